package app.domain.model

/**
 * A catalog tag: a subcategory chip of a category, or a badge on a product (then imageUrl is its
 * icon and description explains it in the tags dialog).
 */
data class Tag(
    val id: Int,
    val title: String,
    val imageUrl: String?,
    val description: String?,
) {
    /**
     * A tag with an image is drawn as an icon on the product card.
     */
    val isIcon: Boolean
        get() = !imageUrl.isNullOrEmpty()
}
