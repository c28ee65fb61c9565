package request

import com.google.gson.annotations.SerializedName

/**
 * Body of cart/ingredientChangeApproval: the id of the accepted substitution.
 */
data class IngredientApprovalRequest(
    @SerializedName("id") val id: Int
)
