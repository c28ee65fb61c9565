package app.domain.model

/**
 * A catalog category with its products and its subcategory chips.
 */
data class CatalogCategory(
    val id: Int,
    val title: String,
    val items: List<CatalogItem>,
    val subcategories: List<Tag>,
)
