package app.checkout

/**
 * Display state for one cart row, with button flags precomputed by the mapper.
 */
data class ProductAdapterEntity(
    val id: Int,
    val name: String,
    val photo: String,
    val count: Int,
    val maxQuantity: Int,
    val incrementEnabled: Boolean,
    val decrementEnabled: Boolean,
)
