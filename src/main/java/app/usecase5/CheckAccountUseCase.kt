/*
 * Reports, as a Single<Boolean>, whether UserRepository.isUserChanged considers the given User
 * changed; both schedulers go to the base UseCase unchanged.
 */
package app.usecase5

import app.domain.model.User
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class CheckAccountUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, User>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: User): Single<Boolean> {
        return repository.isUserChanged(params)
    }
}
