/*
 * Catalog list entry for one category, wrapping its category, subcategories and items as a Triple;
 * it reports type NEW and takes its category id and key from the category.
 */
package app.catalog.model

import app.catalog.model2.CatalogCategoryAdapterModel
import app.catalog.model2.CatalogItemAdapterModel
import app.catalog.model2.CatalogSubcategoryAdapterModel

data class CatalogHorizontalModel(
    val catalog: Triple<CatalogCategoryAdapterModel, List<CatalogSubcategoryAdapterModel>, List<CatalogItemAdapterModel>>,
    val isNewCategory: Boolean,
    override val itemCategoryId: Int = catalog.first.id
) : CatalogItem {

    override val type: ItemType
        get() = ItemType.NEW
    /**
     * The key is the category id as text, for example "42" for id 42.
     */
    override val key: String
        get() = catalog.first.id.toString()
}
