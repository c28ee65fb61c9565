package app.catalog2

import app.domain.model.CatalogCategory
import app.domain.model.CatalogItem
import app.domain.model.Delivery
import app.domain.model.Tag
import io.reactivex.Single
import ru.obterel.android.data.cache.AppCache
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
Класс реализации системы кэширования каталога.
 */
class CatalogCacheImpl(private val cache: AppCache) : CatalogCache {
    // Объект для хранения данных каталога
    private var snapshot: CatalogSnapshot? = null

    // Кэшированный список тегов
    private var localTags: List<Tag>? = null

    // Stream для оповещения об изменениях в каталоге
    private val catalogSubject: Subject<List<CatalogCategory>> = PublishSubject.create()

    override fun getTags(): Single<List<Tag>> = Single.just(localTags ?: listOf())

    /**
     * Single.create runs the lookup on each subscription, so it searches the snapshot that is
     * current when subscribed.
     */
    override fun getCatalogItem(itemId: Int): Single<CatalogItem> = Single.create { emitter ->
        // Находим требуемый позицию в каталоге по идентификатору
        val catalogItem = snapshot?.cacheCategory
            ?.flatMap { it.items }
            ?.find { it.productId == itemId }

        // Возвращаем или кидаем ошибку в случае отсутствия позиции
        when (catalogItem) {
            // An id missing from every category, or no snapshot yet, ends in an error rather than
            // an empty result.
            null -> emitter.onError(Throwable("CatalogItem not found"))
            else -> emitter.onSuccess(catalogItem)
        }
    }

    override fun getCatalogByDelivery(
        deliveryType: Delivery.DeliveryType, departmentKey: String
    ): Single<List<CatalogCategory>> = Single.fromCallable {
        // A snapshot for another delivery type or department gives an empty list, the same as when
        // nothing is cached yet.
        if (snapshot?.deliveryType == deliveryType
            && snapshot?.departmentKey == departmentKey
        ) {
            snapshot?.cacheCategory ?: listOf()
        } else listOf()
    }

    override fun getCatalogStream(): Subject<List<CatalogCategory>> = catalogSubject

    /**
     * Only one snapshot is kept, and each call replaces it. Nothing is stored until the returned
     * Single is subscribed.
     */
    override fun cacheCatalog(
        deliveryType: Delivery.DeliveryType, departmentKey: String, catalogWithTags: List<CatalogCategory>
    ): Single<Boolean> = Single.fromCallable {
        // Сохраняем снимок каталога и генерируем событие обновления кэша.
        snapshot = CatalogSnapshot(deliveryType, departmentKey, catalogWithTags)
        // The snapshot is replaced before listeners are notified, so a listener that reads the
        // cache on this event sees the new catalog.
        catalogSubject.onNext(catalogWithTags)
        true
    }

    /**
    Вспомогательный класс для хранения данных.
     */
    inner class CatalogSnapshot(
        val deliveryType: Delivery.DeliveryType,
        val departmentKey: String,
        val cacheCategory: List<CatalogCategory>
    )
}
