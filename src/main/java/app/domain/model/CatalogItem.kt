package app.domain.model

import app.catalog3.CatalogItemModel

/**
 * A catalog product. A parent product (isParentProduct) is sold through the modifiers of its
 * groups, so its price is the lowest price of a modifier of its first non-additional group,
 * unless the server sends parentPrice. tagIds are the raw ids the server sends; tags are the
 * matching catalog tags.
 */
data class CatalogItem(
    val productId: Int,
    val categoryId: Int,
    val photo: String?,
    val photos: List<String>,
    val title: String,
    val weight: String,
    val description: String,
    val price: Double,
    val oldPrice: Float?,
    val parentPrice: Double?,
    val rating: Int,
    val score: Float,
    val scoresCount: Int,
    val scores: List<Int>,
    val selectedPrice: Double,
    val isCountable: Boolean,
    val countStep: Double,
    val maxQuantity: Double?,
    val unit: String,
    val additional: String,
    val energyPer100Grams: String,
    val proteinPer100Grams: String,
    val fatsPer100Grams: String,
    val carbohydratesPer100Grams: String,
    val slug: String,
    val modifierTypeText: String,
    val unavailableText: String,
    val isAvailable: Boolean,
    val maxDiscount: Double?,
    val maxDiscountSize: Double?,
    val selfDiscountPercent: Int?,
    val recommendations: List<Int>,
    val showMode: Int,
    val hit: Boolean,
    val top: Int,
    val preference: Int,
    val defaultSort: Int,
    val isParentProduct: Boolean,
    val modifierGroups: List<ModifierGroup>,
    val comboIds: List<Int>?,
    val comments: List<CartComment>?,
    val promotions: List<Promotion>?,
    val promotionsConditionId: Int?,
    val tagIds: List<Int>?,
    val tags: List<Tag>,
) {

    /**
     * A group of modifiers. An additional group holds extras; the first non-additional group is
     * the main choice (for example the size) and sets a parent product's price.
     */
    data class ModifierGroup(
        val id: Int,
        val title: String,
        val description: String,
        val isAdditional: Boolean,
        val isMultiSelect: Boolean,
        val minCount: Int,
        val varTitle: String?,
        val maxCount: Int,
        val freeCount: Int,
        val addPrice: Double,
        val modifiers: List<Modifier>,
        val slug: String,
        val uuid: String,
        val comboGroupIds: List<Int>?,
        val excludeGroupIds: List<Int>?,
        val externalId: String?,
        val type: CatalogItemModel.ModifierGroupType,
    )

    data class Modifier(
        val id: Int,
        val productId: Int,
        val photos: List<String>,
        val title: String,
        val description: String,
        val weight: String,
        val price: Double,
        val oldPrice: Double,
        val selectedPrice: Double,
        val isAvailable: Boolean,
        val countStep: Double,
        val unit: String,
        val additional: String,
        val energyPer100Grams: String,
        val proteinPer100Grams: String,
        val fatsPer100Grams: String,
        val carbohydratesPer100Grams: String,
        val shortDescription: String,
        val slug: String,
        val uid: String,
        val discountPercent: Float,
        val maxQuantity: Int,
        val hit: Int,
        val showMode: Int,
        val categoryId: Int,
        val sort: Int,
        val maxDiscount: Double,
        val parentId: Int,
        val isHidden: Boolean,
        val recommendations: List<Int>,
        val attributes: List<String>?,
        val groupId: Int,
        val isDefault: Boolean,
    )

    /**
     * A product that comes with this one (a set part or a gift), with its nutrition facts.
     */
    data class Promotion(
        val id: Int,
        val photoUrl: String?,
        val title: String,
        val productId: Int,
        val additionalWeight: String,
        val information: Information?,
    ) {
        data class Information(
            val caloryPer100Grams: String,
            val bzhuPer100Grams: String,
            val fatsPer100Grams: String,
            val carbohydratesPer100Grams: String,
            val caloryPerProduct: String,
            val bzhuPerProduct: String,
            val fatsPerProduct: String,
            val carbohydratesPerProduct: String,
            val additionalWeightPerProduct: String,
        )
    }
}
