package app.catalog3

/**
 * A product row of an order's receipt: the name and photo, the price with the price before the
 * discount, the quantity text, the products of a set (options) and the caption under the name.
 */
data class MapItem(
    val id: Int,
    val name: String,
    val image: String?,
    val price: Double,
    val weight: String?,
    val isAvailable: Boolean,
    val priceBeforeDiscount: Double?,
    val quantity: String,
    val options: List<Entry>?,
    val isCountable: Boolean,
    val links: List<Link>,
    val discount: Double?,
    val label: Caption?,
) {
    data class Entry(
        val productId: Int,
        val name: String,
        val photo: String,
        val quantity: String,
    )

    data class Caption(
        val text: String,
    )

    data class Link(
        val title: String,
        val url: String,
        val type: String?,
        val position: Int,
    )
}
