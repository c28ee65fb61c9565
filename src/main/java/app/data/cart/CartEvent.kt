package app.data.cart

/**
 * Cart failures that happen on the device, reported on the cart error stream.
 */
sealed class CartEvent(message: String?) : RuntimeException(message) {

    /**
     * The item would go over its maximum quantity; carries the item name for the message.
     */
    class MaxQuantityException(val maxQuantity: String?) : CartEvent(maxQuantity) {
        val limit: String?
            get() = maxQuantity
    }

    class AddToCartFailed(val name: String?) : CartEvent(name)

    class LocalCartUpdateError(val text: String?) : CartEvent(text)
}
