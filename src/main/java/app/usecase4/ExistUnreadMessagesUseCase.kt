/*
 * Emits the repository's unread-messages flag. Single.just reads the flag when the observable is
 * built, so a write after that is not seen by that Single.
 */
package app.usecase4

import app.domain.repository.SettingsRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class ExistUnreadMessagesUseCase(
    private val repository: SettingsRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, Void?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Void?): Single<Boolean> =
        Single.just(repository.existUnreadMessages)
}
