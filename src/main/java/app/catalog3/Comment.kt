package app.catalog3

/**
 * A kitchen comment a product offers ("без лука"); selected when the cart line already has it.
 */
data class Comment(
    val id: Int,
    val text: String,
    val isSelected: Boolean,
)
