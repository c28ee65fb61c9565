package app.domain.model

/**
 * A named group of products, as the recommended-products list sends it.
 */
data class CatalogCategory2(
    val items: List<CatalogItem>,
    val name: String,
)
