package app.domain.model

/**
 * A category a catalog search found, with the number of its products.
 */
data class CartItem3(
    val id: Int,
    val title: String,
    val count: Int,
)
