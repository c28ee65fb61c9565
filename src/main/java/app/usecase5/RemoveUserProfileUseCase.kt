/*
 * Deletes the user profile through the repository and reports its Boolean outcome. No parameter is
 * needed, and errors from removeUserProfile are not caught here.
 */
package app.usecase5

import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class RemoveUserProfileUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<Boolean, Nothing?>(
    executionScheduler,
    postExecutionScheduler
) {
    override fun buildUseCaseObservable(params: Nothing?): Single<Boolean> {
        return repository.removeUserProfile()
    }
}
