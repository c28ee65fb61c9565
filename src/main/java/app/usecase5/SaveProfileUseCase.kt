/*
 * Sends the edited User to UserRepository.updateUser and returns the User that the repository
 * emits.
 */
package app.usecase5

import app.domain.model.User
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class SaveProfileUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<User, User>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: User): Single<User> {
        return repository.updateUser(params)
    }
}
