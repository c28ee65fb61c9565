/*
 * Gson builds a catalog product from JSON by the SerializedName keys, with every nested type read
 * the same way. A product's modifier groups and modifiers arrive as two flat lists, and a modifier
 * is joined to its group through the group's id. promotions holds linked products, each with
 * optional nutrition text in ProductInfoEntity. CatalogEntityMapper.mapCatalog places a product
 * under every category whose id appears in categoryIds. For example, categoryIds [3, 7] lists the
 * product under both categories, and each copy gets that category as its categoryId. A null or
 * empty categoryIds puts the product under no category unless a category lists it among its own
 * items. Prices are Double except oldPrice, which is Float, and weights and nutrition values stay
 * as strings.
 */
package model

import app.dto.TagDto
import com.google.gson.annotations.SerializedName

/**
 * A catalog product as the server sends it (`products` of `menu/catalog` and `menu/search`,
 * `menu/product/{id}`). Modifier groups and modifiers come as two lists linked by group id.
 * Everything but the id may be missing.
 */
data class CartDeliveryPoint(
    @SerializedName("id") val id: Int,
    @SerializedName("category_ids") val categoryIds: List<Int>?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("photos") val photos: List<String>?,
    @SerializedName("weight") val weight: String?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("old_price") val oldPrice: Float?,
    @SerializedName("parent_price") val parentPrice: Double?,
    @SerializedName("selected_price") val selectedPrice: Double?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("score") val score: Float?,
    @SerializedName("scores_count") val scoresCount: Int?,
    @SerializedName("scores") val scores: List<Int>?,
    @SerializedName("is_countable") val isCountable: Boolean?,
    @SerializedName("count_step") val countStep: Double?,
    @SerializedName("max_quantity") val maxQuantity: Double?,
    @SerializedName("additional") val additional: String?,
    @SerializedName("energy_per_100_grams") val energyPer100Grams: String?,
    @SerializedName("protein_per_100_grams") val proteinPer100Grams: String?,
    @SerializedName("fats_per_100_grams") val fatsPer100Grams: String?,
    @SerializedName("carbohydrates_per_100_grams") val carbohydratesPer100Grams: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("modifier_type_text") val modifierTypeText: String?,
    @SerializedName("unavailable_text") val unavailableText: String?,
    @SerializedName("is_available") val isAvailable: Boolean?,
    @SerializedName("max_discount") val maxDiscount: Double?,
    @SerializedName("max_discount_size") val maxDiscountSize: Double?,
    @SerializedName("self_discount_percent") val selfDiscountPercent: Int?,
    @SerializedName("recommendations") val recommendations: List<Int>?,
    @SerializedName("show_mode") val showMode: Int?,
    @SerializedName("is_hit") val isHit: Boolean?,
    @SerializedName("top") val top: Int?,
    @SerializedName("preference") val preference: Int?,
    @SerializedName("default_sort") val defaultSort: Int?,
    @SerializedName("is_parent_product") val isParentProduct: Boolean?,
    @SerializedName("modifier_groups") val modifierGroups: List<ModifierGroupEntity>?,
    @SerializedName("modifiers") val modifiers: List<ModifierEntity>?,
    @SerializedName("combo_ids") val comboIds: List<Int>?,
    @SerializedName("kitchen_comments") val kitchenComments: List<TagDto>?,
    @SerializedName("promotions") val promotions: List<ProductModifierLinkEntity>?,
    @SerializedName("promotions_condition_id") val promotionsConditionId: Int?,
    @SerializedName("tags") val tags: List<Int>?,
) {

    /**
     * type is "simple", "icon" or "combo".
     */
    data class ModifierGroupEntity(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("is_additional") val isAdditional: Boolean?,
        @SerializedName("is_multi_select") val isMultiSelect: Boolean?,
        @SerializedName("min_count") val minCount: Int?,
        @SerializedName("var_title") val varTitle: String?,
        @SerializedName("max_count") val maxCount: Int?,
        @SerializedName("free_count") val freeCount: Int?,
        @SerializedName("add_price") val addPrice: Double?,
        @SerializedName("slug") val slug: String?,
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("combo_group_ids") val comboGroupIds: List<Int>?,
        @SerializedName("exclude_group_ids") val excludeGroupIds: List<Int>?,
        @SerializedName("external_id") val externalId: String?,
        @SerializedName("type") val type: String?,
    )

    // A modifier belongs to the entry in modifierGroups whose id equals groupId. groupId is a
    // non-null Int, so when the key is missing Gson leaves it at 0, and the modifier then matches
    // no group unless some group has id 0. Its id and groupId are the same pair of fields that
    // AddItemRequest.CartItemRequest carries for a chosen modifier. maxQuantity is an Int here,
    // unlike the product's Double, so a fractional max_quantity makes Gson fail to parse the
    // reply.
    data class ModifierEntity(
        @SerializedName("id") val id: Int,
        @SerializedName("group_id") val groupId: Int,
        @SerializedName("product_id") val productId: Int?,
        @SerializedName("photos") val photos: List<String>?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("weight") val weight: String?,
        @SerializedName("price") val price: Double?,
        @SerializedName("old_price") val oldPrice: Double?,
        @SerializedName("selected_price") val selectedPrice: Double?,
        @SerializedName("is_available") val isAvailable: Boolean?,
        @SerializedName("count_step") val countStep: Double?,
        @SerializedName("unit") val unit: String?,
        @SerializedName("additional") val additional: String?,
        @SerializedName("energy_per_100_grams") val energyPer100Grams: String?,
        @SerializedName("protein_per_100_grams") val proteinPer100Grams: String?,
        @SerializedName("fats_per_100_grams") val fatsPer100Grams: String?,
        @SerializedName("carbohydrates_per_100_grams") val carbohydratesPer100Grams: String?,
        @SerializedName("short_description") val shortDescription: String?,
        @SerializedName("slug") val slug: String?,
        @SerializedName("uid") val uid: String?,
        @SerializedName("discount_percent") val discountPercent: Float?,
        @SerializedName("max_quantity") val maxQuantity: Int?,
        @SerializedName("hit") val hit: Int?,
        @SerializedName("show_mode") val showMode: Int?,
        @SerializedName("category_id") val categoryId: Int?,
        @SerializedName("sort") val sort: Int?,
        @SerializedName("max_discount") val maxDiscount: Double?,
        @SerializedName("parent_id") val parentId: Int?,
        @SerializedName("is_hidden") val isHidden: Boolean?,
        @SerializedName("recommendations") val recommendations: List<Int>?,
        @SerializedName("attributes") val attributes: List<String>?,
        @SerializedName("is_default") val isDefault: Boolean?,
    )

    /**
     * A product that comes with this one (a set part or a gift).
     */
    data class ProductModifierLinkEntity(
        @SerializedName("id") val id: Int,
        @SerializedName("photo_url") val photoUrl: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("product_id") val productId: Int?,
        @SerializedName("additional_weight") val additionalWeight: String?,
        @SerializedName("information") val information: ProductInfoEntity?,
    )

    /**
     * Nutrition facts of a linked product, per 100 g and per product, as display text.
     */
    data class ProductInfoEntity(
        @SerializedName("calory_per_100_grams") val caloryPer100Grams: String?,
        @SerializedName("bzhu_per_100_grams") val bzhuPer100Grams: String?,
        @SerializedName("fats_per_100_grams") val fatsPer100Grams: String?,
        @SerializedName("carbohydrates_per_100_grams") val carbohydratesPer100Grams: String?,
        @SerializedName("calory_per_product") val caloryPerProduct: String?,
        @SerializedName("bzhu_per_product") val bzhuPerProduct: String?,
        @SerializedName("fats_per_product") val fatsPerProduct: String?,
        @SerializedName("carbohydrates_per_product") val carbohydratesPerProduct: String?,
        @SerializedName("additional_weight_per_product") val additionalWeightPerProduct: String?,
    )
}
