/*
 * Cancels an order through OrderRepository and emits the repository's Boolean result. The UseCase
 * base class receives both schedulers. CancelOrderParams bundles the order id, an optional reason
 * and a confirmation flag, which are passed on by name.
 */
package app.usecase2

import app.domain.repository.OrderRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class CancelOrderUseCase(
    private val repository: OrderRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, CancelOrderUseCase.CancelOrderParams>(
    executionScheduler,
    postExecutionScheduler
) {

    override fun buildUseCaseObservable(params: CancelOrderParams): Single<Boolean> {
        return repository.cancelOrder(
            id = params.orderId,
            reason = params.reason,
            cancelConfirm = params.cancelConfirm
        )
    }

    /**
     * reason may be null and is forwarded unchanged.
     */
    class CancelOrderParams(
        val orderId: Int,
        val reason: String?,
        val cancelConfirm: Boolean
    )
}
