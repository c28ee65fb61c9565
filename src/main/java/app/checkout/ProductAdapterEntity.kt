/*
 * Immutable product row with quantity, its limit, and increment/decrement enable flags.
 */
package app.checkout

data class ProductAdapterEntity(
    val productId: Int,
    val name: String,
    val photo: String,
    val quantity: Int,
    val maxQuantity: Int,
    val incrementEnabled: Boolean,
    val decrementEnabled: Boolean,
)
