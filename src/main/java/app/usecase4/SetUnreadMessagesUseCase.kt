/*
 * Stores params as the repository's unread-messages flag, read back by ExistUnreadMessagesUseCase.
 * fromCallable runs the write on each subscription and then emits Unit.
 */
package app.usecase4

import app.domain.repository.SettingsRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class SetUnreadMessagesUseCase(
    private val repository: SettingsRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Unit, Boolean>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Boolean): Single<Unit> = Single.fromCallable {
        repository.existUnreadMessages = params
    }
}
