package app.catalog3

/**
 * One gift row of a promo in the cart list: what is given, how many, and whether it closes the
 * promo's block of rows.
 */
data class GiftItem(
    val title: String?,
    val imageUrl: String?,
    val quantity: Int,
    val isLast: Boolean,
)
