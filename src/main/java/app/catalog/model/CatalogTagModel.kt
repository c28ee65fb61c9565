/*
 * List entry holding a category's subcategory tags, reported as type SUBCATEGORY.
 */
package app.catalog.model

import app.catalog.model2.CatalogSubcategoryAdapterModel

data class CatalogTagModel(
    private val categoryId: Int,
    val tags: List<CatalogSubcategoryAdapterModel>,
    override val itemCategoryId: Int = categoryId) : CatalogItem {

    override val type: ItemType
        get() = ItemType.SUBCATEGORY
    /**
     * Id and tag count are joined with no separator, so category 12 with 3 tags gives "123".
     */
    override val key: String
        get() = "$categoryId${tags.size}"
}
