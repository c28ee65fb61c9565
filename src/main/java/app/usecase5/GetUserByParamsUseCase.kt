/*
 * Fetches InfoPageData for a given InfoPageType through UserRepository.getAuthInfo. The page type
 * is the only input, and the repository's Single is returned without any mapping or error handling
 * here.
 */
package app.usecase5

import account.InfoPageType
import app.domain.model.InfoPageData
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetUserByParamsUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<InfoPageData, InfoPageType>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: InfoPageType): Single<InfoPageData> {
        return repository.getAuthInfo(params)
    }
}
