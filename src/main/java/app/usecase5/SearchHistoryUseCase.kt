/*
 * Loads the user's SearchHistory from the repository as a parameterless use case. It returns the
 * repository Single directly, so any error it emits is not caught here.
 */
package app.usecase5

import app.domain.model.SearchHistory
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class SearchHistoryUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<SearchHistory, Nothing?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Nothing?): Single<SearchHistory> {
        return repository.getSearchHistory()
    }
}
