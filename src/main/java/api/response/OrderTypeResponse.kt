package api.response

import com.google.gson.annotations.SerializedName
import dto.ProductItem
import entity.CategoryEntity
import model.CartDeliveryPoint
import dto.CartResponse as Cart

/**
 * Reply of cart/delivery: the cart for the new delivery method, its stop list (items) and the
 * gift catalog (categories and products). A failed change may still carry the cart.
 */
data class OrderTypeResponse(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("error_message") val errorMessage: String?,
    @SerializedName("error_code") val errorCode: String?,
    @SerializedName("cart") val cart: Cart?,
    @SerializedName("items") val items: List<ProductItem>?,
    @SerializedName("categories") val categories: List<CategoryEntity>?,
    @SerializedName("products") val products: List<CartDeliveryPoint>?
)
