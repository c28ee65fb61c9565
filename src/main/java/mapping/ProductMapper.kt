/*
 * Turns catalog product and category entities into domain catalog items and fills gaps with
 * defaults. toCatalogItemModel is the main path. It copies scalar fields and hands nested parts to
 * helpers: modifier groups go through toModifierGroups and toModifierGroup down to toModifierItem,
 * promotions through toModifier and toInfoBlock, and tag lists through buildTags and
 * filterCategoryTags. Kitchen comments go to the injected TagMapper. toCategory reuses
 * toCatalogItemModel for every item in a category, and the mapper's only field is that TagMapper.
 */
package mapping

import app.catalog3.CatalogItemModel
import app.domain.model.CatalogCategory2
import app.domain.model.CatalogItem
import app.domain.model.Tag
import app.mapper3.TagMapper
import entity.CartDeliveryItem
import model.CartDeliveryPoint
import entity.CategoryEntity

/**
 * Maps catalog entities to catalog models. Missing strings become "", missing numbers 0 (a
 * missing count step 1.0, a missing modifier parent -1, a missing linked product id the entity's
 * own id) and missing flags false, except isAvailable, which is true.
 */
class ProductMapper(
    private val kitchenCommentEntityMapper: TagMapper
) {

    /**
     * Returns no tags when the item lists no tag ids, without scanning categoryTags. Otherwise the
     * result follows categoryTags order, not the item's id order: item tags [3, 7] against
     * category tags with ids [7, 2, 3] give tags 7 then 3. Ids with no matching category tag are
     * dropped, and a category tag listed twice yields two Tag objects.
     */
    private fun buildTags(catalogItemTags: List<Int>?, categoryTags: List<CartDeliveryItem>): List<Tag> {
        return if (catalogItemTags.isNullOrEmpty()) emptyList() else {
            val matchingTags = filterCategoryTags(catalogItemTags, categoryTags)
            matchingTags.map { toTagItem(it) }
        }
    }

    /**
     * productId falls back to the modifier's own id. attributes and groupId are passed through
     * unchanged, null included, and groupId is the value toModifierGroup has already matched
     * against the group id.
     */
    private fun toModifierItem(entity: CartDeliveryPoint.ModifierEntity): CatalogItem.Modifier {
        return CatalogItem.Modifier(
            id = entity.id,
            productId = entity.productId ?: entity.id,
            photos = entity.photos.orEmpty(),
            title = entity.title ?: "",
            description = entity.description ?: "",
            weight = entity.weight ?: "",
            price = entity.price ?: 0.0,
            oldPrice = entity.oldPrice ?: 0.0,
            selectedPrice = entity.selectedPrice ?: 0.0,
            isAvailable = entity.isAvailable ?: true,
            countStep = entity.countStep ?: 1.0,
            unit = entity.unit ?: "",
            additional = entity.additional ?: "",
            energyPer100Grams = entity.energyPer100Grams ?: "",
            proteinPer100Grams = entity.proteinPer100Grams ?: "",
            fatsPer100Grams = entity.fatsPer100Grams ?: "",
            carbohydratesPer100Grams = entity.carbohydratesPer100Grams ?: "",
            shortDescription = entity.shortDescription ?: "",
            slug = entity.slug ?: "",
            uid = entity.uid ?: "",
            discountPercent = entity.discountPercent ?: 0f,
            maxQuantity = entity.maxQuantity ?: 0,
            hit = entity.hit ?: 0,
            showMode = entity.showMode ?: 0,
            categoryId = entity.categoryId ?: 0,
            sort = entity.sort ?: 0,
            maxDiscount = entity.maxDiscount ?: 0.0,
            parentId = entity.parentId ?: -1,
            isHidden = entity.isHidden ?: false,
            recommendations = entity.recommendations.orEmpty(),
            attributes = entity.attributes,
            groupId = entity.groupId,
            isDefault = entity.isDefault ?: false
        )
    }

    /**
     * A null entity maps to null rather than to an empty Information. A present entity always
     * yields a block, with "" for each missing field.
     */
    private fun toInfoBlock(entity: CartDeliveryPoint.ProductInfoEntity?): CatalogItem.Promotion.Information? {
        return if (entity == null) null else CatalogItem.Promotion.Information(
            caloryPer100Grams = entity.caloryPer100Grams ?: "",
            bzhuPer100Grams = entity.bzhuPer100Grams ?: "",
            fatsPer100Grams = entity.fatsPer100Grams ?: "",
            carbohydratesPer100Grams = entity.carbohydratesPer100Grams ?: "",
            caloryPerProduct = entity.caloryPerProduct ?: "",
            bzhuPerProduct = entity.bzhuPerProduct ?: "",
            fatsPerProduct = entity.fatsPerProduct ?: "",
            carbohydratesPerProduct = entity.carbohydratesPerProduct ?: "",
            additionalWeightPerProduct = entity.additionalWeightPerProduct ?: ""
        )
    }

    private fun toModifierGroups(
        modifierGroupEntities: List<CartDeliveryPoint.ModifierGroupEntity>?,
        availableModifiersEntities: List<CartDeliveryPoint.ModifierEntity>?
    ): List<CatalogItem.ModifierGroup> {
        // Both lists must be non-empty. If either is null or empty, the item gets no groups at
        // all, so two groups with a null modifier list give an empty list rather than two empty
        // groups. Each group then scans the full modifier list, so a modifier lands in more than
        // one group only when those groups share an id.
        return if (modifierGroupEntities.isNullOrEmpty() || availableModifiersEntities.isNullOrEmpty()) emptyList() else
            modifierGroupEntities.map { group ->
            toModifierGroup(group, availableModifiersEntities)
        }
    }

    /**
     * Maps a product link to a Promotion. photoUrl stays nullable, the title and weight default to
     * "", and productId falls back to the link's own id. Nested information goes through
     * toInfoBlock.
     */
    private fun toModifier(entity: CartDeliveryPoint.ProductModifierLinkEntity): CatalogItem.Promotion {
        return CatalogItem.Promotion(
            id = entity.id,
            photoUrl = entity.photoUrl,
            title = entity.title ?: "",
            productId = entity.productId ?: entity.id,
            additionalWeight = entity.additionalWeight ?: "",
            information = toInfoBlock(entity.information)
        )
    }

    /**
     * Only the title gets a default; imageUrl and description are kept as given, including null.
     */
    private fun toTagItem(entity: CartDeliveryItem): Tag {
        return Tag(entity.id, entity.title ?: "", entity.imageUrl, entity.description)
    }

    /**
     * Matches on the tag id. Each category tag is checked against the whole id list, so cost grows
     * with both sizes.
     */
    private fun filterCategoryTags(catalogItemTags: List<Int>, categoryTags: List<CartDeliveryItem>): List<CartDeliveryItem> {
        return categoryTags.filter { it.id in catalogItemTags }
    }

    private fun toModifierGroup(
        modifierGroupEntity: CartDeliveryPoint.ModifierGroupEntity,
        availableModifiersEntities: List<CartDeliveryPoint.ModifierEntity>
    ): CatalogItem.ModifierGroup {
        // A modifier goes into the group whose id equals its groupId. Modifiers matching no group
        // are dropped, and order follows the modifier list.
        val itemIds = availableModifiersEntities.filter { it.groupId == modifierGroupEntity.id }
        // varTitle, comboGroupIds, excludeGroupIds and externalId are passed through without
        // defaults. The raw type value is handed to ModifierGroupType.parse as is.
        return CatalogItem.ModifierGroup(
            id = modifierGroupEntity.id,
            title = modifierGroupEntity.title ?: "",
            description = modifierGroupEntity.description ?: "",
            isAdditional = modifierGroupEntity.isAdditional ?: false,
            isMultiSelect = modifierGroupEntity.isMultiSelect ?: false,
            minCount = modifierGroupEntity.minCount ?: 0,
            varTitle = modifierGroupEntity.varTitle,
            maxCount = modifierGroupEntity.maxCount ?: 0,
            freeCount = modifierGroupEntity.freeCount ?: 0,
            addPrice = modifierGroupEntity.addPrice ?: 0.0,
            modifiers = itemIds.map { toModifierItem(it) },
            slug = modifierGroupEntity.slug ?: "",
            uuid = modifierGroupEntity.uuid ?: "",
            comboGroupIds = modifierGroupEntity.comboGroupIds,
            excludeGroupIds = modifierGroupEntity.excludeGroupIds,
            externalId = modifierGroupEntity.externalId,
            type = CatalogItemModel.ModifierGroupType.parse(modifierGroupEntity.type),
        )
    }


    /**
     * The first of the product's categories is its category. promotions and comboIds stay null
     * when missing, while the other lists default to empty.
     */
    fun toCatalogItemModel(
        entity: CartDeliveryPoint,
        categoryTags: List<CartDeliveryItem>
    ): CatalogItem {
        // Several nullable fields keep null instead of taking a default: photo, oldPrice,
        // parentPrice, maxQuantity, maxDiscount, maxDiscountSize, selfDiscountPercent and
        // promotionsConditionId. categoryIds [12, 40] give categoryId 12, and a null or empty list
        // gives 0. tagIds keeps the raw id list while tags holds only ids found in categoryTags,
        // so the two can differ in length. hit reads the entity's isHit flag.
        return CatalogItem(
            productId = entity.id,
            categoryId = entity.categoryIds?.firstOrNull() ?: 0,
            photo = entity.photo,
            photos = entity.photos.orEmpty(),
            title = entity.title ?: "",
            weight = entity.weight ?: "",
            description = entity.description ?: "",
            price = entity.price ?: 0.0,
            oldPrice = entity.oldPrice,
            parentPrice = entity.parentPrice,
            rating = entity.rating ?: 0,
            score = entity.score ?: 0f,
            scoresCount = entity.scoresCount ?: 0,
            scores = entity.scores.orEmpty(),
            selectedPrice = entity.selectedPrice ?: 0.0,
            isCountable = entity.isCountable ?: false,
            countStep = entity.countStep ?: 1.0,
            maxQuantity = entity.maxQuantity,
            unit = entity.unit ?: "",
            additional = entity.additional ?: "",
            energyPer100Grams = entity.energyPer100Grams ?: "",
            proteinPer100Grams = entity.proteinPer100Grams ?: "",
            fatsPer100Grams = entity.fatsPer100Grams ?: "",
            carbohydratesPer100Grams = entity.carbohydratesPer100Grams ?: "",
            slug = entity.slug ?: "",
            modifierTypeText = entity.modifierTypeText ?: "",
            unavailableText = entity.unavailableText ?: "",
            isAvailable = entity.isAvailable ?: true,
            maxDiscount = entity.maxDiscount,
            maxDiscountSize = entity.maxDiscountSize,
            selfDiscountPercent = entity.selfDiscountPercent,
            recommendations = entity.recommendations.orEmpty(),
            showMode = entity.showMode ?: 0,
            hit = entity.isHit ?: false,
            top = entity.top ?: 0,
            preference = entity.preference ?: 0,
            defaultSort = entity.defaultSort ?: 0,
            isParentProduct = entity.isParentProduct ?: false,
            modifierGroups = toModifierGroups(entity.modifierGroups, entity.modifiers),
            comboIds = entity.comboIds,
            comments = kitchenCommentEntityMapper.mapTags(entity.kitchenComments),
            promotions = entity.promotions?.map { toModifier(it) },
            promotionsConditionId = entity.promotionsConditionId,
            tagIds = entity.tags,
            tags = buildTags(entity.tags, categoryTags)
        )
    }

    /**
     * A null input gives null and an empty list gives an empty list. Each entity is mapped in
     * order by toCategory.
     */
    fun toCategories(entities: List<CategoryEntity>?): List<CatalogCategory2>? {
        return entities?.map { toCategory(it) }
    }

    /**
     * Items are mapped with an empty category tag list, so every item's tags list is empty even
     * when its tagIds are set. The name is lowercased with Kotlin's locale-independent
     * lowercase(), so the title "Pizza" becomes "pizza", and a missing title becomes "".
     */
    fun toCategory(entity: CategoryEntity): CatalogCategory2 {
        return CatalogCategory2(
            items = entity.items.orEmpty().map { toCatalogItemModel(it, emptyList()) },
            name = (entity.title ?: "").lowercase()
        )
    }

}
