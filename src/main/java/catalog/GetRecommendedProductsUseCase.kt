package catalog

import app.domain.model.CatalogCategory2
import app.domain.repository.CatalogRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Рекомендуемые блюда (допродажи), сгруппированные по категориям. The search screen shows them
 * before a query, the cart offers them as additional sales.
 */
open class GetRecommendedProductsUseCase(
    private val repository: CatalogRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<List<CatalogCategory2>, Void?>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Void?): Single<List<CatalogCategory2>> {
        return repository.getCategories()
    }
}
