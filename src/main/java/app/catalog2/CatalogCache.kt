/*
 * Declares a catalog cache read through RxJava Singles: tags, one item by id, and the categories
 * for a delivery type and department key. cacheCatalog stores categories under those two keys, and
 * getCatalogStream returns a Subject to observe.
 */
package app.catalog2

import app.domain.model.CatalogCategory
import app.domain.model.Delivery
import app.domain.model.Tag
import app.domain.model.CatalogItem
import io.reactivex.Single
import io.reactivex.subjects.Subject

interface CatalogCache {

    fun getTags(): Single<List<Tag>>

    fun getCatalogItem(itemId: Int): Single<CatalogItem>

    fun getCatalogByDelivery(
        deliveryType: Delivery.DeliveryType,
        departmentKey: String
    ): Single<List<CatalogCategory>>

    fun getCatalogStream(): Subject<List<CatalogCategory>>

    fun cacheCatalog(
        deliveryType: Delivery.DeliveryType,
        departmentKey: String,
        catalogWithTags: List<CatalogCategory>
    ): Single<Boolean>
}
