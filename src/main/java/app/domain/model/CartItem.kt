package app.domain.model

/**
 * A group of extras offered with the cart (sauces, sticks): its products, the price of each extra
 * product and a comment for the group.
 */
data class CartItem(
    val groupId: String,
    val items: List<CartEntry>,
    val title: String?,
    val price: Float,
    val comment: String
) {
    val id: String
        get() = groupId

    val name: String
        get() = title.orEmpty()

    val entries: List<CartEntry>
        get() = items

    val giftList: List<CartEntry>
        get() = items

    /**
     * What the chosen products of this group cost.
     */
    val totalPrice: Double
        get() = items.sumOf { it.price.toDouble() * it.quantity }
}
