package errors

import app.data.cart.CartError
import dto.CartResponse
import dto.ProductItem
import java.util.Date

/**
 * The chosen delivery time is taken (error_code "not_free"). date is the nearest free time, time the
 * server's message about it.
 */
class CartNotFreeError(
    val date: Date?,
    val dateTo: Date?,
    message: String?,
    response: CartResponse?,
    errorCode: String?,
    stopList: List<ProductItem>?,
) : CartError(message, response, errorCode, stopList) {
    val time: String?
        get() = message
}
