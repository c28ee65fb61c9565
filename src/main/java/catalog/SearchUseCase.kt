package catalog

import app.domain.model.CatalogItem
import app.domain.repository.CatalogRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/** Поиск блюд по строке запроса */
open class SearchUseCase(
    private val repository: CatalogRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<List<CatalogItem>, String>(executionScheduler, postExecutionScheduler) {

    /**
     * Only the products found are returned; the categories of the answer are dropped.
     */
    override fun buildUseCaseObservable(params: String): Single<List<CatalogItem>> {
        return repository.searchProducts(params).map { it.products }
    }
}
