package app.catalog.model2

import app.catalog.model.CatalogItem
import app.catalog.model.ItemType

/**
 * key defaults to id as text, e.g. id 7 gives "7".
 */
data class CatalogCategoryAdapterModel(
    val id: Int,
    val title: String,
    override val key: String = id.toString(),
    override val itemCategoryId: Int = id,
    override val type: ItemType = ItemType.CATEGORY
) : CatalogItem
