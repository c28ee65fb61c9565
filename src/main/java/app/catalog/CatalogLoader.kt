/*
 * Turns repository data into a list of catalog categories that is sorted and filtered by tag, and
 * rebuilds it whenever the departments, the sort choice or the per-category tag map change. The
 * department data starts with a fetch for the current cart and then continues with the
 * repository's department stream. In each category, items are sorted by the chosen comparator,
 * reversed for descending order, and then kept only if they carry the tag chosen for that
 * category.
 */
package app.catalog

import app.domain.model.CatalogCategory
import app.domain.model.CatalogItem
import app.domain.model.SortModel
import app.domain.repository.CartRepository
import app.domain.repository.CatalogRepository
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * executionScheduler is where observeCatalog subscribes its combined stream.
 */
class CatalogLoader(
    private val catalogRepository: CatalogRepository,
    private val cartRepository: CartRepository,
    private val executionScheduler: Scheduler
) {

    // Lowest modifier price of the first non-additional group.
    private fun findLowestPrice(groups: List<CatalogItem.ModifierGroup>): Double? {
        // Only the first non-additional group counts; with none, the caller falls back to
        // item.price.
        val requiredGroup = groups.firstOrNull { !it.isAdditional } ?: return null
        // An empty modifier list gives null, so the caller falls back to item.price.
        return requiredGroup.modifiers.minOfOrNull { it.price }
    }

    /**
     * parentPrice wins over the modifier minimum, which wins over item.price; items that are not
     * parent products always use item.price. Example: no parentPrice, modifiers 4.0 and 2.5 give
     * 2.5.
     */
    private fun getEffectivePrice(item: CatalogItem): Double {
        if (!item.isParentProduct) return item.price

        // A parentPrice of 0.0 still wins, because only null falls through to the modifier
        // minimum.
        item.parentPrice?.let { return it }
        val minVariantPrice = findLowestPrice(item.modifierGroups)
        if (minVariantPrice != null) return minVariantPrice

        return item.price
    }

    private fun comparatorFor(sortModel: SortModel): Comparator<CatalogItem> = when (sortModel.type) {
        SortModel.SortType.PRICE -> Comparator { a, b ->
            getEffectivePrice(a).compareTo(getEffectivePrice(b))
        }
        SortModel.SortType.NEWS -> Comparator { a, b -> a.title.compareTo(b.title) }
        SortModel.SortType.TOP -> Comparator { a, b -> a.top.compareTo(b.top) }
        SortModel.SortType.RATING -> Comparator { a, b -> a.rating.compareTo(b.rating) }
        SortModel.SortType.PREFERENCE -> Comparator { a, b -> a.preference.compareTo(b.preference) }
        SortModel.SortType.DEFAULT -> Comparator { a, b -> a.defaultSort.compareTo(b.defaultSort) }
    }

    private fun sortItems(items: List<CatalogItem>, sortModel: SortModel): List<CatalogItem> {
        // sortedWith is stable, so items with equal keys keep their repository order; for DESC,
        // reversing the list afterwards also flips the order of those tied items.
        val sortedItems = items.sortedWith(comparatorFor(sortModel))
        return if (sortModel.direction == SortModel.SortDirection.DESC) {
            sortedItems.reversed()
        } else {
            sortedItems
        }
    }

    /**
     * Items whose tagIds is null never match a selected tag, so choosing a tag can leave a
     * category with no items.
     */
    private fun filterBySubcategoryTag(
        items: List<CatalogItem>,
        subcategoryTagId: Int?
    ): List<CatalogItem> =
        if (subcategoryTagId == null) items
        else items.filter { it.tagIds?.contains(subcategoryTagId) == true }

    fun observeCatalog(): Observable<Triple<List<CatalogCategory>, SortModel, Map<Int, Int>>> {
        // Reads the cart and fetches departments for its type and department key; through
        // startWith, this result is emitted before observeDepartments is subscribed.
        val freshDepartments = cartRepository.getCart().toObservable()
            .flatMapSingle { cart ->
                catalogRepository.getDeliveryDepartments(cart.type, cart.departmentKey)
            }
            .share()

        // combineLatest emits nothing until departments, sort and the tag map have each emitted at
        // least once, and after that it rebuilds the list on every change.
        return Observable.combineLatest(
            catalogRepository.observeDepartments().startWith(freshDepartments),
            catalogRepository.observeSort(),
            catalogRepository.getItemQuantities()
        ) { departments, sortModel, subcategorySortMap ->
            val result = departments.map { category ->
                val sortedItems = sortItems(category.items, sortModel)
                // Categories missing from the map get null here and keep all their sorted items.
                val selectedTagId = subcategorySortMap[category.id]
                val filteredItems = filterBySubcategoryTag(sortedItems, selectedTagId)
                category.copy(items = filteredItems)
            }
            // toMap puts a new map copy into the Triple instead of the map instance that came from
            // the repository.
            Triple(result, sortModel, subcategorySortMap.toMap())
        }.subscribeOn(executionScheduler)
    }
}
