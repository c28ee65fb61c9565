package request

import com.google.gson.annotations.SerializedName

/**
 * Body of cart/product. quantity is the new absolute quantity of the product in the cart; offerId,
 * agreedToTaxi and kitchenComments may be null.
 */
data class AddItemRequest(
    @SerializedName("id") val id: Int,
    @SerializedName("offerId") val offerId: Int?,
    @SerializedName("quantity") val quantity: Double,
    @SerializedName("modifiers") val modifiers: List<CartItemRequest>,
    @SerializedName("agreedToTaxi") val agreedToTaxi: Boolean?,
    @SerializedName("kitchenComments") val kitchenComments: List<Int>?
) {
    /**
     * A chosen modifier of the product.
     */
    data class CartItemRequest(
        @SerializedName("id") val id: Int,
        @SerializedName("quantity") val quantity: Int = 1,
        @SerializedName("groupId") val groupId: Int
    )
}
