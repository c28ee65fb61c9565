/*
 * Turns a domain catalog category into adapter models for a catalog screen: one category header,
 * its subcategories and its items. It also turns an adapter item back into a cart entry.
 * mapCatalog drives the path, handing each subcategory the parent category id and sort map, and
 * each item the current cart list. The mapper keeps no state.
 */
package app.mapper2

import app.catalog.model2.CatalogCategoryAdapterModel
import app.catalog.model2.CatalogItemAdapterModel
import app.catalog.model2.CatalogSubcategoryAdapterModel
import app.domain.model.CartItem2
import app.domain.model.CatalogCategory
import app.domain.model.CatalogItem
import app.domain.model.Tag

class CatalogMapper {

    /**
     * Subcategories and items keep their domain order, and empty domain lists give empty lists.
     */
    fun mapCatalog(
        domain: CatalogCategory,
        subcategorySort: Map<Int, Int>,
        cartItems: List<CartItem2>
    ) = Triple(
        toCategory(domain),
        domain.subcategories.map {
            toSubcategory(
                domain = it,
                categoryId = domain.id,
                subcategorySort = subcategorySort
            )
        },
        domain.items.map {
            toCatalogItem(domain = it, cartItems = cartItems)
        }
    )

    private fun toCategory(domain: CatalogCategory) =
        CatalogCategoryAdapterModel(domain.id, domain.title)

    private fun toCatalogItem(domain: CatalogItem, cartItems: List<CartItem2>): CatalogItemAdapterModel {
        return CatalogItemAdapterModel(
            domain.productId,
            domain.categoryId,
            domain.photo,
            domain.photos,
            domain.title,
            domain.getPrice(),
            domain.oldPrice,
            domain.countStep,
            domain.weight,
            domain.score,
            domain.scoresCount,
            domain.scores,
            domain.rating,
            domain.isParentProduct,
            domain.tags.mapNotNull { it.imageUrl },
            domain.selfDiscountPercent,
            getCartQuantity(domain.productId, cartItems),
            domain.maxQuantity
        )
    }

    /**
     * A subcategory is flagged when its id equals subcategorySort's value for this category; for
     * example, map {5 to 12} with categoryId 5 flags only tag 12, and a category absent from the
     * map flags none.
     */
    private fun toSubcategory(
        domain: Tag,
        categoryId: Int,
        subcategorySort: Map<Int, Int>
    ) = CatalogSubcategoryAdapterModel(
        domain.id,
        categoryId,
        domain.title,
        domain.id == subcategorySort[categoryId]
    )

    /**
     * Fields the adapter item lacks are filled with null, zero, false or empty lists.
     */
    fun toCartItem(catalogItem: CatalogItemAdapterModel) =
        CartItem2(
            catalogItem.id,
            catalogItem.photo,
            catalogItem.title,
            catalogItem.weight,
            catalogItem.price,
            catalogItem.priceBeforeDiscount,
            null,
            0.0,
            false,
            catalogItem.countStep,
            catalogItem.cartCount,
            false,
            null,
            catalogItem.maxQuantity,
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            null,
            emptyList()
        )

    // With modifiers the price comes from the modifiers, else from the cheapest variant of the required group
    private fun CatalogItem.getPrice(): Double {
        // parentPrice wins over the modifier minimum, and the item's own price is the last
        // fallback when both are null.
        return if (isParentProduct) {
            parentPrice
                ?: modifierGroups.findMinOptionPrice()
                ?: price
        } else price
    }

    private fun getCartQuantity(itemId: Int, cartItems: List<CartItem2>): Int {
        // The first cart line with a matching id wins, and no match gives 0.
        return cartItems.find { it.id == itemId }?.quantity?.toInt() ?: 0
    }

    private fun List<CatalogItem.ModifierGroup>.findMinOptionPrice(): Double? {
        // Only the first required group is used. No required group or an empty variants list
        // gives null.
        val group = find { !it.isAdditional }
        return group?.modifiers?.minOfOrNull {
            it.price
        }
    }
}
