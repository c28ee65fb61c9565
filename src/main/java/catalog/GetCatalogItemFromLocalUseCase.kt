package catalog

import app.domain.model.CatalogItem
import app.domain.repository.CatalogRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/** Блюдо по id из сохранённого каталога */
open class GetCatalogItemFromLocalUseCase(
    private val repository: CatalogRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<CatalogItem, Int>(executionScheduler, postExecutionScheduler) {

    /**
     * Fails when the saved catalog has no such product; callers then ask the server.
     */
    override fun buildUseCaseObservable(params: Int): Single<CatalogItem> {
        return repository.getItem(params)
    }
}
