package app.filter

import app.domain.model.SortModel
import app.domain.repository.CatalogRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/** Выбирает сортировку каталога */
class StoreUseCase(
    private val repository: CatalogRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, SortModel>(executionScheduler, postExecutionScheduler) {

    /**
     * Choosing the sort already active switches back to the default one; the catalog observers get
     * the new sort either way.
     */
    override fun buildUseCaseObservable(params: SortModel): Single<Boolean> {
        return repository.setSort(params)
    }
}
