/*
 * Asks the user repository to make a card the default and reports the outcome as a Boolean.
 * Success emits true and any error emits false, so observers never receive onError.
 */
package app.usecase.base

import app.domain.repository.UserRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class SetDefaultCard(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
        UseCase<Boolean, SetDefaultCard.SetDefaultCardParams>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: SetDefaultCardParams): Single<Boolean> =
            repository.changeDefaultCard(params.cardId)
                    .toSingleDefault(true)
                    .onErrorReturnItem(false)

    class SetDefaultCardParams(
        val cardId: Int
    )
}
