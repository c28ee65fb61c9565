/*
 * Loads one catalog item by id through the repository's loadItem, not through getItem as the local
 * use case does.
 */
package catalog

import app.domain.model.CatalogItem
import app.domain.repository.CatalogRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/** Блюдо по id с сервера */
open class GetCatalogItemFromRemoteUseCase(
    private val repository: CatalogRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<CatalogItem, Int>(executionScheduler, postExecutionScheduler) {

    /**
     * params is the item id, and errors from loadItem pass through unchanged.
     */
    override fun buildUseCaseObservable(params: Int): Single<CatalogItem> {
        return repository.loadItem(params)
    }
}
