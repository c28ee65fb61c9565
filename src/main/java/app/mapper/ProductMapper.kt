/*
 * Turns catalog items into CatalogItemModel objects and builds cart lines and combo options back
 * from those models. mapProducts sends each item through mapProduct, which copies the fields by
 * position and computes a display price with effectivePrice. It also converts the modifier groups,
 * putting a header row first when a group has a varTitle. It marks the item's comments selected
 * when the cart already holds them and derives an icon tag and an image tag list from the same
 * tags. The cart is only read.
 */
package app.mapper

import app.catalog3.CatalogItemModel
import app.catalog3.Comment
import app.domain.model.Cart
import app.domain.model.CartComment
import app.domain.model.CartItem2
import app.domain.model.CatalogItem
import app.domain.model.Tag

class ProductMapper {

    // Lowest modifier price of the first non-additional group
    private fun List<CatalogItem.ModifierGroup>.minGroupPrice(): Double? =
        find { !it.isAdditional }?.modifiers?.minOfOrNull { it.price }

    /**
     * Non-parent items use their own price. Parent items use parentPrice, then the lowest modifier
     * price of the first non-additional group, then price. Example: modifiers at 120.0 and 95.0
     * give 95.0. If that group has no modifiers, price is used.
     */
    private fun CatalogItem.effectivePrice(): Double {
        if (!isParentProduct) return price
        return parentPrice ?: modifierGroups.minGroupPrice() ?: price
    }

    /**
     * Arguments are positional and must follow CatalogItemModel.Modifier's order. The slot after
     * recommendations always gets an empty list, and isDefault fills both of the last two slots.
     * priceItem receives the modifier's own price from toModifierGroup.
     */
    private fun toModifier(
        entity: CatalogItem.Modifier,
        priceItem: Double,
    ): CatalogItemModel.Modifier = CatalogItemModel.Modifier(
        entity.id,
        entity.productId,
        entity.photos,
        entity.title,
        entity.description,
        entity.weight,
        priceItem,
        entity.oldPrice,
        entity.selectedPrice,
        entity.isAvailable,
        entity.countStep,
        entity.unit,
        entity.additional,
        entity.energyPer100Grams,
        entity.proteinPer100Grams,
        entity.fatsPer100Grams,
        entity.carbohydratesPer100Grams,
        entity.shortDescription,
        entity.slug,
        entity.uid,
        entity.discountPercent,
        entity.maxQuantity,
        entity.hit,
        entity.showMode,
        entity.categoryId,
        entity.sort,
        entity.maxDiscount,
        entity.parentId,
        entity.isHidden,
        entity.recommendations,
        emptyList(),
        entity.attributes,
        entity.groupId,
        entity.isDefault,
        entity.isDefault,
    )

    private fun toModifierGroup(
        entity: CatalogItem.ModifierGroup,
        priceItem: Double,
    ): CatalogItemModel.ModifierGroup {
        // Each modifier keeps its own price; the list is made mutable so that a header can be
        // inserted at index 0.
        val list = entity.modifiers.map { toModifier(it, it.price) }.toMutableList()

        // The header puts the group's id in the groupId slot and sets the second-to-last flag to
        // true. Its last flag is true only when no modifier in the group is default, so a group
        // with one default modifier gives false.
        if (!entity.varTitle.isNullOrEmpty()) {
            // Header row of the group, placed before its modifiers
            list.add(
                0,
                CatalogItemModel.Modifier(
                    0,
                    0,
                    emptyList(),
                    entity.varTitle!!,
                    "",
                    "",
                    0.0,
                    0.0,
                    0.0,
                    false,
                    0.0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    0f,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0.0,
                    -1,
                    false,
                    emptyList(),
                    emptyList(),
                    null,
                    entity.id,
                    true,
                    entity.modifiers.none { it.isDefault },
                )
            )
        }

        // The modifier list passed here starts with the header row whenever varTitle is set.
        return CatalogItemModel.ModifierGroup(
            entity.id,
            entity.title,
            entity.description,
            entity.isAdditional,
            entity.isMultiSelect,
            entity.minCount,
            entity.varTitle,
            entity.maxCount,
            entity.freeCount,
            entity.addPrice,
            list,
            entity.slug,
            entity.uuid,
            entity.comboGroupIds,
            entity.excludeGroupIds,
            entity.externalId,
            entity.type,
        )
    }

    /**
     * Builds the item's selectable comments, each marked selected when the matching cart line
     * already carries it.
     */
    private fun cartOptions(item: CatalogItem, cart: Cart?): List<Comment> {
        // An item without comments yields an empty list, whatever the cart holds.
        val options = item.comments ?: return emptyList()

        // Comments already chosen for this product in the cart
        val selected = cart
            ?.items
            ?.find { it.id == item.productId }
            ?.tags
            .orEmpty()

        // Only the first cart line with this product id is consulted, and with no cart or no such
        // line nothing is selected. Example: options 1 and 2 with cart tags [2] give false and
        // true.
        return options.map { option ->
            val isSelected = selected.any { it.id == option.id }
            Comment(option.id, option.name, isSelected)
        }
    }

    /**
     * Copies the promotion; information stays null when absent, and otherwise every nutrition
     * field is copied.
     */
    private fun toPromotion(obj: CatalogItem.Promotion): CatalogItemModel.Promotion = CatalogItemModel.Promotion(
        id = obj.id,
        photoUrl = obj.photoUrl,
        title = obj.title,
        productId = obj.productId,
        additionalWeight = obj.additionalWeight,
        information = obj.information?.let {
            CatalogItemModel.PromotionInformation(
                caloryPer100Grams = it.caloryPer100Grams,
                bzhuPer100Grams = it.bzhuPer100Grams,
                fatsPer100Grams = it.fatsPer100Grams,
                carbohydratesPer100Grams = it.carbohydratesPer100Grams,
                caloryPerProduct = it.caloryPerProduct,
                bzhuPerProduct = it.bzhuPerProduct,
                fatsPerProduct = it.fatsPerProduct,
                carbohydratesPerProduct = it.carbohydratesPerProduct,
                additionalWeightPerProduct = it.additionalWeightPerProduct
            )
        }
    )

    /**
     * Returns the first tag that is an icon and has a non-empty image URL, or null when no tag
     * qualifies.
     */
    private fun firstNonEmptyComment(entity: List<Tag>): CatalogItemModel.Tag? {
        val tag = entity.firstOrNull { it.isIcon && !it.imageUrl.isNullOrEmpty() }
        return if (tag == null) {
            null
        } else CatalogItemModel.Tag(
            tagName = tag.title,
            data = tag.description,
            isPersonalIcon = tag.isIcon,
            personalIconUrl = tag.imageUrl.orEmpty(),
        )
    }

    /**
     * Empty input gives null, which mapProduct turns into an empty list. Otherwise every tag with
     * a non-empty image URL is kept, icon or not, so the result can still be empty.
     */
    private fun tagsV2(entity: List<Tag>): List<CatalogItemModel.Tag>? {
        if (entity.isEmpty()) return null
        return entity
            .filterNot { it.imageUrl.isNullOrEmpty() }
            .map {
                CatalogItemModel.Tag(
                    tagName = it.title,
                    data = it.description,
                    isPersonalIcon = it.isIcon,
                    personalIconUrl = it.imageUrl.orEmpty(),
                )
            }
    }

    fun mapProducts(items: List<CatalogItem>?, cart: Cart?): List<CatalogItemModel> {
        // Null and empty input give an empty list; the same cart is used for every item.
        if (items.isNullOrEmpty()) return listOf()
        return items.map { mapProduct(it, cart) }
    }

    /**
     * Both the raw price and effectivePrice are passed, and the raw tags are passed beside the two
     * lists derived from them. Null comboIds become an empty list, while null promotions stay
     * null. Arguments are positional, so reordering either side changes which fields they fill.
     */
    fun mapProduct(
        item: CatalogItem,
        cart: Cart?,
    ) = CatalogItemModel(
        item.productId,
        item.categoryId,
        item.photo,
        item.photos,
        item.title,
        item.weight,
        item.description,
        item.price,
        item.oldPrice,
        item.rating,
        item.effectivePrice(),
        item.selectedPrice,
        item.isCountable,
        item.countStep,
        item.unit,
        item.additional,
        item.energyPer100Grams,
        item.proteinPer100Grams,
        item.fatsPer100Grams,
        item.carbohydratesPer100Grams,
        item.slug,
        item.modifierTypeText,
        item.unavailableText,
        item.isAvailable,
        item.maxDiscount,
        item.maxQuantity,
        item.recommendations,
        item.showMode,
        item.maxDiscountSize,
        item.hit,
        item.isParentProduct,
        item.modifierGroups.map { toModifierGroup(it, item.price) },
        item.comboIds ?: emptyList(),
        cartOptions(item, cart),
        item.promotions?.map { toPromotion(it) },
        firstNonEmptyComment(item.tags),
        item.tags,
        tagsV2(item.tags) ?: emptyList(),
        item.promotionsConditionId,
        item.score,
    )

    /**
     * Starts a cart line from a catalog model with total price 0.0, no hit flag, no combos and no
     * stop-list entries. The old price comes from priceBeforeDiscount, and modifiers and comments
     * default to empty lists.
     */
    fun toCartItem(
        model: CatalogItemModel,
        modifiers: List<CartItem2.CartModifier> = listOf(),
        comment: List<CartComment> = listOf(),
    ) = CartItem2(
        productId = model.productId,
        productPhoto = model.photo,
        productTitle = model.title,
        productMiniTitle = model.weight,
        productPrice = model.price,
        productOldPrice = model.priceBeforeDiscount,
        productChildsGroups = null,
        productTotalPrice = 0.0,
        isCountable = model.isCountable,
        countStep = model.countStep,
        productSelectedPrice = model.selectedPrice,
        productHit = false,
        maxDiscount = null,
        maxQuantity = model.maxQuantity,
        modifiers = modifiers,
        combos = listOf(),
        comments = comment,
        typeService = null,
        nomenclatureAddUnitCode = null,
        stopListEntries = emptyList(),
    )

    /**
     * Copies a modifier into a combo option and renames the nutrition fields; isFullSize always
     * starts false.
     */
    fun toModifierOption(model: CatalogItemModel.Modifier) = CatalogItemModel.ComboModifierModel(
        id = model.id,
        photos = model.photos,
        title = model.title,
        consist = model.consist,
        price = model.price,
        description = model.description,
        calories100 = model.calty100Grams,
        proteins100 = model.bzhu100Grams,
        weight = model.weight,
        fats100 = model.fats100Grams,
        carbohydrates100 = model.carbs100Grams,
        slug = model.slug,
        productModifierIds = model.productModifierIds,
        groupId = model.groupId,
        isSelected = model.isSelected,
        isFullSize = false,
    )
}
