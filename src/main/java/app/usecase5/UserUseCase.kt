/*
 * Refreshes the current User through repository.refreshUser() as a parameterless use case. This
 * contrasts with StoredUserUseCase, which reads the repository's user property without a refresh.
 */
package app.usecase5

import app.domain.model.User
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class UserUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<User, Nothing?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Nothing?): Single<User> {
        return repository.refreshUser()
    }
}
