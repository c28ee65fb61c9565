package mapping

import app.domain.model.CatalogCategory
import app.domain.model.Tag
import entity.CartDeliveryItem
import entity.CategoryEntity
import model.CartDeliveryPoint

/**
 * Joins the catalog the server sends as three lists (categories, a flat product list, tags) into
 * categories that hold their products.
 */
class CatalogEntityMapper(
    private val productMapper: ProductMapper
) {

    private fun toSubcategory(entity: CartDeliveryItem): Tag =
        Tag(entity.id, entity.title ?: "", entity.imageUrl, entity.description)

    /**
     * A product is listed in every category it names, in the order of the product list, with that
     * category as its categoryId; a category's own items come first. Categories keep the server
     * order, empty ones included. Null lists count as empty.
     */
    fun mapCatalog(
        categories: List<CategoryEntity>?,
        products: List<CartDeliveryPoint>?,
        tags: List<CartDeliveryItem>?
    ): List<CatalogCategory> {
        val catalogTags = tags.orEmpty()
        return categories.orEmpty().map { category ->
            val linked = products.orEmpty().filter { it.categoryIds?.contains(category.id) == true }
            CatalogCategory(
                id = category.id,
                title = category.title ?: "",
                items = (category.items.orEmpty() + linked).map {
                    productMapper.toCatalogItemModel(it, catalogTags).copy(categoryId = category.id)
                },
                subcategories = category.subcategories.orEmpty().map { toSubcategory(it) }
            )
        }
    }

    /**
     * The gifts a cart offers come as a small catalog of their own; its tags are the promotions.
     */
    fun mapGifts(
        categories: List<CategoryEntity>?,
        products: List<CartDeliveryPoint>?,
        promotions: List<CartDeliveryItem>
    ): List<CatalogCategory> = mapCatalog(categories, products, promotions)
}
