/*
 * Serves catalog data from the catalog cache and falls back to the remote catalog, which is
 * written into the cache before it is returned. The chosen sort is held both in currentSort and in
 * a BehaviorSubject, and setSort updates them together so late subscribers see the latest choice.
 * A second, lazily created BehaviorSubject holds a mutable map from category id to tag id.
 * selectCategory edits that map in place and re-emits the same instance.
 */
package app.repository

import app.catalog2.CatalogModule
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import app.domain.model.CatalogCategory
import app.domain.model.CatalogCategory2
import app.domain.model.CatalogItem
import app.domain.model.Delivery
import app.domain.model.SearchResult
import app.domain.model.SortModel

class CatalogRepository(
    private val factory: CatalogModule
) : app.domain.repository.CatalogRepository {

    private val defaultSort = SortModel(SortModel.SortType.DEFAULT, SortModel.SortDirection.ASK)

    /**
     * The sort list is built on the first getSorts call and reused after that.
     */
    private val sortOptionsLazy = lazy {
            listOf(
                SortModel(SortModel.SortType.TOP, SortModel.SortDirection.DESC),
                SortModel(SortModel.SortType.PRICE, SortModel.SortDirection.ASK),
                SortModel(SortModel.SortType.PRICE, SortModel.SortDirection.DESC),
                SortModel(SortModel.SortType.RATING, SortModel.SortDirection.DESC)
            )
        }
    private var currentSort: SortModel? = defaultSort
    /**
     * Starts with a value equal to defaultSort, so getCurrentSort has a value before any setSort
     * call.
     */
    private val sortSubject = BehaviorSubject.createDefault(SortModel(SortModel.SortType.DEFAULT, SortModel.SortDirection.ASK))
    /**
     * Subscribers receive the same map instance each time, so a held reference reflects later
     * edits.
     */
    private val subcategorySortLazy = lazy { BehaviorSubject.createDefault<MutableMap<Int, Int>>(mutableMapOf()) }

    private val sortOptions
        get() = sortOptionsLazy.value

    private val subcategorySortSubject
        get() = subcategorySortLazy.value

    private fun fetchCatalog(
        deliveryType: Delivery.DeliveryType,
        departmentKey: String
    ): Single<List<CatalogCategory>> {
        // The remote list is returned only after cacheCatalog succeeds, so a cache write failure
        // fails the whole load.
        return factory.getCatalogRepository().getCatalog()
            .flatMap { deps ->
                factory.getCatalogCache().cacheCatalog(deliveryType, departmentKey, deps)
                    .map { deps }
            }
    }

    override fun getSorts(): Single<List<SortModel>> {
        return Single.just(sortOptions)
    }

    override fun setSort(sort: SortModel): Single<Boolean> {
        return Single.fromCallable {
            // Choosing the active sort again switches back to the default one.
            var sortTemp = sort
            // Compared by equals: with TOP DESC active, setSort(TOP DESC) selects defaultSort,
            // while setSort(PRICE ASK) selects PRICE ASK.
            if (currentSort == sortTemp) {
                sortTemp = defaultSort
            }
            currentSort = sortTemp
            sortSubject.onNext(sortTemp)
            true
        }
    }

    override fun observeSort(): Subject<SortModel> {
        return sortSubject
    }

    override fun getItem(itemId: Int): Single<CatalogItem> {
        return factory.getCatalogCache().getCatalogItem(itemId)
    }

    override fun getItemQuantities(): BehaviorSubject<MutableMap<Int, Int>> {
        // Returns the same category-to-tag subject that selectCategory updates.
        return subcategorySortSubject
    }

    override fun searchProducts(search: String): Single<SearchResult> {
        return factory.getCatalogRepository().searchCatalog(search)
    }

    override fun getCategories(): Single<List<CatalogCategory2>> {
        return factory.getCatalogRepository().getAdditionalSales()
    }

    override fun getCurrentSort(): Single<SortModel> {
        // The default value guarantees the subject has a value here.
        return Single.just(sortSubject.value)
    }

    override fun selectCategory(categoryId: Int, tagId: Int?): Completable {
        return Completable.fromAction {
            // The value is never null here, because the subject is created with an empty map. For
            // example, selectCategory(5, 12) stores 5→12, and selectCategory(5, null) removes key
            // 5.
            subcategorySortSubject.value?.let {
                if (tagId != null) {
                    it[categoryId] = tagId
                } else {
                    it.remove(categoryId)
                }
                subcategorySortSubject.onNext(it)
            }
        }
    }

    override fun loadItem(itemId: Int): Single<CatalogItem> {
        // The cached tags are read first and passed along with the remote item request.
        return factory.getCatalogCache().getTags().flatMap { tags ->
            factory.getCatalogRepository().getCatalogItem(itemId, tags)
        }
    }

    override fun getDeliveryDepartments(
        deliveryType: Delivery.DeliveryType,
        departmentKey: String
    ): Single<List<CatalogCategory>> {
        // An empty local catalog is loaded from the remote side and stored first.
        return factory.getCatalogCache().getCatalogByDelivery(deliveryType, departmentKey).flatMap {
            if (it.isEmpty()) {
                fetchCatalog(deliveryType, departmentKey)
            } else {
                Single.just(it)
            }
        }
    }

    override fun observeDepartments(): Subject<List<CatalogCategory>> {
        // The stream comes from the catalog cache, so it reflects writes made through
        // fetchCatalog.
        return factory.getCatalogCache().getCatalogStream()
    }
}
