package request

import com.google.gson.annotations.SerializedName

/**
 * Body of cart/sendKitchenComments: the chosen comment ids for one product.
 */
data class KitchenCommentsRequest(
    @SerializedName("product_id") val productId: Int,
    @SerializedName("comments") val comments: List<Int>
)
