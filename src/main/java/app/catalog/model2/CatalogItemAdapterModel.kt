package app.catalog.model2

import app.catalog.model.CatalogItem
import app.catalog.model.ItemType

/**
 * The braces in key stay in the text, e.g. id 5 and categoryId 3 give "{5}_{3}". So
 * the same item in two categories gets two keys.
 */
data class CatalogItemAdapterModel(
    val id: Int,
    val categoryId: Int,
    val photo: String?,
    val photos: List<String>,
    val title: String,
    val price: Double,
    val priceBeforeDiscount: Float?,
    val countStep: Double,
    val weight: String,
    val score: Float,
    val scoresCount: Int,
    val scores: List<Int>,
    val rating: Int,
    val hasModifiers: Boolean,
    val tagsPhotos: List<String>,
    val selfDiscountPercent: Int?,
    val cartCount: Int,
    val maxQuantity: Double?,
    override val key: String = "{$id}_{$categoryId}",
    override val itemCategoryId: Int = categoryId,
    override val type: ItemType = ItemType.ITEM
) : CatalogItem
