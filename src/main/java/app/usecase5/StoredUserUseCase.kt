/*
 * Returns the Single exposed by the repository's user property, with no parameter. This differs
 * from UserUseCase, which calls refreshUser instead.
 */
package app.usecase5

import app.domain.model.User
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class StoredUserUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<User, Nothing?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Nothing?): Single<User> {
        return repository.user
    }
}
