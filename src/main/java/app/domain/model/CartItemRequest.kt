package app.domain.model

/**
 * The gifts chosen for one promo event: id is the promo event, quantity the chosen products.
 */
data class CartItemRequest(
    val id: Int,
    val quantity: List<Item>
) {
    data class Item(
        val productId: Int,
        val quantity: Int
    )
}
