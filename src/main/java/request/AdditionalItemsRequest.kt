package request

import com.google.gson.annotations.SerializedName

/**
 * Body of cart/additionalProducts: product id to quantity for the free extras.
 */
data class AdditionalItemsRequest(
    @SerializedName("items") val items: Map<Int, Int>
)
