package mapping

import app.domain.model.CatalogCategory2
import app.domain.model.CatalogItem
import app.domain.model.Tag
import app.mapper3.TagMapper
import entity.CartDeliveryItem
import entity.CartDeliveryPoint
import entity.CategoryEntity

/**
 * Maps delivery-point entities to catalog models. Missing strings become "", a missing rating
 * becomes -1f and a missing weight becomes 0.0.
 */
class ProductMapper(
    private val kitchenCommentEntityMapper: TagMapper
) {

    /**
     * Tags come out in categoryTags order, not in the item's id order. For example, ids [3, 5]
     * checked against category tags with ids 5, 7, 3 give tags 5 then 3. Null or empty ids give no
     * tags.
     */
    private fun buildTags(catalogItemTags: List<Int>?, categoryTags: List<CartDeliveryItem>): List<Tag> {
        return if (catalogItemTags.isNullOrEmpty()) emptyList() else {
            val matchingTags = filterCategoryTags(catalogItemTags, categoryTags)
            matchingTags.map { toTagItem(it) }
        }
    }

    /**
     * For weight items (G() true), amount is always 1.0 and i() is ignored. hasInfo is true only
     * when w() is non-null and non-empty.
     */
    private fun toModifierItem(entity: CartDeliveryPoint.ModifierEntity): CatalogItem.ItemVariant {
        return CatalogItem.ItemVariant(
            id = entity.o(),
            groupId = entity.f(),
            modifierTags = entity.s().orEmpty(),
            moveToGroupAutomatically = entity.E(),
            shortName = entity.h() ?: "",
            name = entity.j() ?: "",
            imageUrl = entity.u(),
            image = entity.v(),
            default = entity.p(),
            isWeight = entity.G(),
            amount = if (entity.G()) 1.toDouble() else entity.i(),
            quantityStep = entity.F(),
            calories = entity.b(),
            actionType = entity.x(),
            oldPrice = entity.k(),
            barcode = entity.d(),
            pluCode = entity.c(),
            pricePerKg = entity.y(),
            price = entity.l(),
            itemId = entity.e(),
            rating = entity.A()?.toFloat() ?: -1f,
            labels = entity.B(),
            energyValue = entity.m(),
            mealRecognitionGrams = entity.q(),
            category = entity.a(),
            containsAdditives = entity.z(),
            itemWeightGrams = entity.t()?.toDouble() ?: 0.0,
            nutrition = entity.C(),
            hasInfo = entity.w().isNullOrEmpty().not(),
            unit = entity.D(),
            kitchenComments = kitchenCommentEntityMapper.mapTags(entity.g()),
            nutritionType = entity.r(),
            allergens = entity.n(),
            containsPreservatives = entity.H() ?: false
        )
    }

    /**
     * Null stays null. Otherwise every missing text field becomes "", so callers cannot tell a
     * missing field from an empty one.
     */
    private fun toInfoBlock(entity: CartDeliveryPoint.ProductInfoEntity?): CatalogItem.ProductInfo? {
        return if (entity == null) null else CatalogItem.ProductInfo(
            bannerPicture = entity.i() ?: "",
            composition = entity.a() ?: "",
            grammsBelka = entity.g() ?: "",
            grammsFat = entity.e() ?: "",
            grammsCarbs = entity.c() ?: "",
            storageTemperature = entity.b() ?: "",
            expiredDate = entity.h() ?: "",
            glutenFree = entity.f() ?: "",
            fitnessLevel = entity.d() ?: ""
        )
    }

    private fun toModifierGroups(
        modifierGroupEntities: List<CartDeliveryPoint.ModifierGroupEntity>?,
        availableModifiersEntities: List<CartDeliveryPoint.ModifierEntity>?
    ): List<CatalogItem.ItemGroup> {
        // A product with groups but no modifiers, or with modifiers but no groups, gets no groups
        // at all.
        return if (modifierGroupEntities.isNullOrEmpty() || availableModifiersEntities.isNullOrEmpty()) emptyList() else
            modifierGroupEntities.map { group ->
            toModifierGroup(group, availableModifiersEntities)
        }
    }

    private fun toModifier(entity: CartDeliveryPoint.ProductModifierLinkEntity): CatalogItem.ModifierSlot {
        return CatalogItem.ModifierSlot(
            name = entity.c(),
            groupId = entity.f(),
            productInfo = entity.b(),
            id = entity.e(),
            productName = entity.a(),
            productInfoModel = toInfoBlock(entity.d())
        )
    }

    private fun toTagItem(entity: CartDeliveryItem): Tag {
        // The fifth Tag argument is always empty here.
        return Tag(entity.b(), entity.c(), entity.d(), entity.a(), "")
    }

    /**
     * Matches on b(), the same value passed as the first Tag argument. Each category tag is
     * checked against the whole id list, so cost grows with both sizes.
     */
    private fun filterCategoryTags(catalogItemTags: List<Int>, categoryTags: List<CartDeliveryItem>): List<CartDeliveryItem> {
        return categoryTags.filter { it.b() in catalogItemTags }
    }

    private fun toModifierGroup(
        modifierGroupEntity: CartDeliveryPoint.ModifierGroupEntity,
        availableModifiersEntities: List<CartDeliveryPoint.ModifierEntity>
    ): CatalogItem.ItemGroup {
        // A modifier goes into the group whose f() equals its n(). Modifiers matching no group are
        // dropped, and order follows the modifier list.
        val itemIds = availableModifiersEntities.filter { it.n() == modifierGroupEntity.f() }
        return CatalogItem.ItemGroup(
            id = modifierGroupEntity.f(),
            name = modifierGroupEntity.k(),
            gender = modifierGroupEntity.j(),
            coast = modifierGroupEntity.n(),
            modifierName = modifierGroupEntity.o(),
            range = modifierGroupEntity.m(),
            minimumToRequire = modifierGroupEntity.c(),
            type = CatalogItem.ModifierGroupType.parse(modifierGroupEntity.l()),
            warning = modifierGroupEntity.b(),
            color = modifierGroupEntity.a(),
            items = itemIds.map { toModifierItem(it) },
            serviceModifier = modifierGroupEntity.h() ?: 0,
            defaultModifier = modifierGroupEntity.i() ?: 0,
            comment = modifierGroupEntity.d() ?: "",
            label = modifierGroupEntity.e() ?: "",
            fixedQuantity = modifierGroupEntity.g(),
        )
    }


    /**
     * allergens stays null when H() is null, while the other lists default to empty.
     */
    fun toProduct2(
        entity: CartDeliveryPoint,
        categoryTags: List<CartDeliveryItem>
    ): CatalogItem {
        return CatalogItem(
            id = entity.n(),
            name = entity.f(),
            unit = entity.t(),
            categoryIds = entity.u().orEmpty(),
            isWeight = entity.K(),
            labels = entity.h() ?: "",
            labelPicture = entity.j() ?: "",
            isHit = entity.w(),
            isNew = entity.y(),
            size = entity.x(),
            amount = entity.p(),
            amountMin = entity.o(),
            amountMax = entity.M(),
            quantityStep = entity.i(),
            minimumSales = entity.L(),
            labels1 = entity.a(),
            calories = entity.A(),
            isFavourite = entity.k(),
            discountPrice = entity.c(),
            staticRate = entity.b(),
            oldPrice = entity.B(),
            picture = entity.l(),
            category1 = entity.d(),
            rating = entity.D()?.toFloat() ?: -1f,
            supplierId = entity.E(),
            itemIds = entity.F().orEmpty(),
            services = entity.C(),
            itemWeightGrams = entity.v()?.toDouble() ?: 0.0,
            minimumToRequire6 = entity.I(),
            hasInfo = entity.z().isNullOrEmpty().not(),
            mealRecognitionGrams = entity.m(),
            modifierGroups = toModifierGroups(entity.q(), entity.r()),
            moveToGroupAutomatically = entity.J(),
            kitchenComments = kitchenCommentEntityMapper.mapTags(entity.g()),
            nutritionType = entity.s(),
            allergens = entity.H()?.map { toModifier(it) },
            tags = buildTags(entity.J(), categoryTags),
            lastChangeWeight = entity.G()
        )
    }

    /**
     * A null input gives null, not an empty list.
     */
    fun toCategories(entities: List<CategoryEntity>?): List<CatalogCategory2>? {
        return entities?.map { toCategory(it) }
    }

    fun toCategory(entity: CategoryEntity): CatalogCategory2 {
        // Products built here get no category tags, so every product's tags list is empty.
        // lowercase() is locale-invariant, so the name does not depend on the device language.
        return CatalogCategory2(
            items = entity.a().map { toProduct2(it, emptyList()) },
            name = entity.b().lowercase()
        )
    }

}
