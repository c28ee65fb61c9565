package app.domain.model

/**
 * What a catalog search found: products and categories.
 */
data class SearchResult(
    val products: List<CatalogItem>,
    val categories: List<CartItem3>,
)
