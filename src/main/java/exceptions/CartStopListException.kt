package exceptions

/**
 * A cart from the server that cannot be mapped (a required modifier without a group); the cart is
 * then reset.
 */
class CartStopListException(message: String?) : RuntimeException(message)
