/*
 * Combines two repository reads into one Single that emits the sort list first and the current
 * sort second.
 */
package app.filter

import app.domain.model.SortModel
import app.domain.repository.CatalogRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/** Варианты сортировки каталога вместе с текущей сортировкой */
class CouponsUseCase(
    private val repository: CatalogRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Pair<List<SortModel>, SortModel>, Void?>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Void?): Single<Pair<List<SortModel>, SortModel>> {
        // zip waits for both Singles to succeed; an error from either ends the result without a
        // pair being built.
        return Single.zip(repository.getSorts(), repository.getCurrentSort(),
            BiFunction { sorts: List<SortModel>, current: SortModel -> sorts to current })
    }
}
