/*
 * Exposes the repository's list of available login channels as a parameterless use case. The two
 * schedulers go straight to UseCase, and the repository Single is returned unchanged.
 */
package app.usecase5

import account.ContactChannel
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class AvailableLoginTypesUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<List<ContactChannel>, Nothing?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Nothing?): Single<List<ContactChannel>> {
        return repository.getAvailableLoginTypes()
    }
}
