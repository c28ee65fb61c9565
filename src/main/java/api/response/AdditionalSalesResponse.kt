package api.response

import com.google.gson.annotations.SerializedName
import entity.CategoryEntity

/**
 * Reply of menu/recommendedProducts: groups of products offered with the cart, each group
 * carrying its items.
 */
data class AdditionalSalesResponse(
    @SerializedName("groups") val groups: List<CategoryEntity>?
)
