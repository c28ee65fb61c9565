package app.domain.model

/**
 * An ingredient of a cart product; checked means it is available. A product with an unavailable
 * ingredient blocks the order until the change is approved.
 */
data class IngredientChange(
    val id: Int,
    val name: String?,
    val checked: Boolean
) {
    val isAvailable: Boolean
        get() = checked

    fun text() = name

    fun data() = id
}
