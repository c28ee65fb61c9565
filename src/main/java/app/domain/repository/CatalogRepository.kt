/*
 * Declares catalog access for the domain layer: departments, categories, sorting, search and
 * single items. One-shot reads return Singles, while departments, sort and item quantities are
 * exposed as Subjects that callers can keep observing.
 */
package app.domain.repository

import app.domain.model.CatalogCategory
import app.domain.model.CatalogCategory2
import app.domain.model.CatalogItem
import app.domain.model.Delivery
import app.domain.model.SearchResult
import app.domain.model.SortModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

interface CatalogRepository {
    fun observeDepartments(): Subject<List<CatalogCategory>>
    /**
     * tagId is nullable. The Completable signals only success or failure and carries no data.
     */
    fun selectCategory(categoryId: Int, tagId: Int?): Completable
    fun getCategories(): Single<List<CatalogCategory2>>
    fun getCurrentSort(): Single<SortModel>
    fun getSorts(): Single<List<SortModel>>
    /**
     * Returns a Boolean result for the given sort.
     */
    fun setSort(sort: SortModel): Single<Boolean>
    fun observeSort(): Subject<SortModel>
    fun searchProducts(search: String): Single<SearchResult>
    fun getItem(itemId: Int): Single<CatalogItem>
    /**
     * A BehaviorSubject replays its latest value to each new subscriber. The map holds Int keys to
     * Int values and is a mutable type.
     */
    fun getItemQuantities(): BehaviorSubject<MutableMap<Int, Int>>
    /**
     * Takes both a delivery type and a department key string.
     */
    fun getDeliveryDepartments(deliveryType: Delivery.DeliveryType, departmentKey: String): Single<List<CatalogCategory>>
    fun loadItem(itemId: Int): Single<CatalogItem>
}
