package errors

import app.domain.model.CartItem2

/**
 * The cart could not be changed because these products are in the stop list.
 */
class CartStopListError(message: String?, val items: List<CartItem2>) : RuntimeException(message)
