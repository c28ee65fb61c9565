package app.domain.model

/**
 * A kitchen comment that can be added to a product ("без лука", "острее").
 */
data class CartComment(
    val id: Int,
    val name: String
)
