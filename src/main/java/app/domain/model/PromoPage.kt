/*
 * Immutable value for a promo page: an id, a title and an optional image.
 */
package app.domain.model

data class PromoPage(
    val id: Int,
    val image: String?,
    val title: String,
)
