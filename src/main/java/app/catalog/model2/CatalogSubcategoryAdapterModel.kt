/*
 * Describes a selectable subcategory entry in the catalog list, whose default key and type set it
 * apart from items.
 */
package app.catalog.model2

import app.catalog.model.CatalogItem
import app.catalog.model.ItemType

/**
 * With default keys, id 4 and categoryId 2 give "{4}_{2}_subcat", so it differs from the item key
 * "{4}_{2}".
 */
data class CatalogSubcategoryAdapterModel(
    val id: Int,
    val categoryId: Int,
    val title: String,
    val isSelected: Boolean,
    override val key: String = "{$id}_{$categoryId}_subcat",
    override val itemCategoryId: Int = categoryId,
    override val type: ItemType = ItemType.SUBCATEGORY
) : CatalogItem
