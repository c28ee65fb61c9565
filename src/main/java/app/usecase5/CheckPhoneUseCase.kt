/*
 * Wraps UserRepository.verifyLoginData as a use case. Its String parameter is forwarded as is, and
 * its Boolean result comes straight from the repository.
 */
package app.usecase5

import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class CheckPhoneUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<Boolean, String>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: String): Single<Boolean> {
        return repository.verifyLoginData(params)
    }

}
