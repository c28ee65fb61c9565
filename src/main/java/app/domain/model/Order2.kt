package app.domain.model

import java.util.Date

/**
 * The result of placing the cart as an order. On success it carries the order, or the payment page
 * to open first; on failure the error type, the server's message and the cart as it is now.
 */
data class Order2(
    val orderId: Int?,
    val cart: Cart?,
    val status: String?,
    val total: Float?,
    val createdAt: Date?,
    val deliveryType: String?,
    val shopName: String?,
    val paymentMethod: String?,
    val deliveryAddress: String?,
    val comment: String?,
    val products: List<CartItem2>?,
    val isClosestSelf: Boolean,
    val isSuccess: Boolean = true,
    val error: ErrorType? = null,
    val message: String? = null,
    val stopList: List<CartItem2>? = null,
    val orderNumber: String? = null,
    val paymentUrl: String? = null,
    val paymentId: String? = null,
    val returnUrl: String? = null,
) {
    enum class ErrorType {
        STOP_LIST,
        INGREDIENT_CHANGE,
        TIME_CHANGE
    }
}
