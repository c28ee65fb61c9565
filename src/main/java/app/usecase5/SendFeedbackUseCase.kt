/*
 * Sends user feedback built from a FeedbackRequest, imported as SendFeedbackParams, and reports
 * success as a Single<Boolean>.
 */
package app.usecase5

import request.FeedbackRequest as SendFeedbackParams
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class SendFeedbackUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<Boolean, SendFeedbackParams>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: SendFeedbackParams): Single<Boolean> {
        // Emits true once sending completes. Unlike ExitUseCase, no onErrorReturn is applied, so a
        // failure arrives as an error rather than as false.
        return with(params) { repository.sendFeedback(rating, name, text, ids).toSingleDefault(true) }
    }
}
