package request

import com.google.gson.annotations.SerializedName

/**
 * Body of cart/products: new absolute quantities of several products (0 removes one); isReplace
 * replaces the whole cart with these items.
 */
data class AddItemsRequest(
    @SerializedName("items") val items: List<ItemRequest?>,
    @SerializedName("isReplace") val isReplace: Boolean
) {
    data class ItemRequest(
        @SerializedName("id") val id: Int,
        @SerializedName("quantity") val quantity: Double,
        @SerializedName("options") val options: List<AddItemRequest.CartItemRequest>
    )
}
