/*
 * Kinds of catalog list entries that a CatalogItem reports through its type.
 */
package app.catalog.model

enum class ItemType {
    CATEGORY,
    ITEM,
    NEW,
    HORIZONTAL,
    SUBCATEGORY
}
