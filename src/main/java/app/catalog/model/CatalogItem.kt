/*
 * Shared contract for catalog list entries: a type, a category id and a key.
 */
package app.catalog.model

interface CatalogItem {

    val type: ItemType
    val itemCategoryId: Int
    val key: String
}
