package app.data.cart

import app.domain.model.CancelledPromoEvent
import dto.CartResponse
import dto.ProductItem

/**
 * A cart call the server refused. response is the cart the server sent back with the refusal,
 * stopList the products that are not available. The cart repository attaches the promo events the
 * server cancelled.
 */
open class CartError(
    message: String?,
    val response: CartResponse?,
    val errorCode: String?,
    val stopList: List<ProductItem>? = null,
) : RuntimeException(message) {

    var events: List<CancelledPromoEvent>? = null

    val cancelledEvents: List<CancelledPromoEvent>?
        get() = events

    val promoEvents: List<CancelledPromoEvent>?
        get() = events

    val cart: CartResponse?
        get() = response

    enum class PromoErrorType(val code: String) {
        INVALID_DEPARTMENT_DELIVERY("INVALID_DEPARTMENT_DELIVERY")
    }
}
