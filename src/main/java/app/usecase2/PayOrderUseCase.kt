/*
 * Pays an order through OrderRepository.payOrder and emits a TipsResultEntity, imported here as
 * PaymentResult. The UseCase base class applies the two schedulers.
 */
package app.usecase2

import app.domain.model.PaymentCard
import payment.TipsResultEntity as PaymentResult
import app.domain.repository.OrderRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class PayOrderUseCase(
    private val repository: OrderRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<PaymentResult, PayOrderUseCase.PayOrderParams>(
    executionScheduler,
    postExecutionScheduler
) {
    override fun buildUseCaseObservable(params: PayOrderParams): Single<PaymentResult> {
        // The fields are forwarded by name and unchecked: amount is passed as the given Int, and a
        // null token or card reaches the repository as null.
        return repository.payOrder(
            orderId = params.orderId,
            amount = params.amount,
            token = params.token,
            paymentCard = params.paymentCard
        )
    }


    /**
     * token and paymentCard are each nullable, so callers may supply either one, both or neither.
     */
    class PayOrderParams(
        val orderId: Int,
        val amount: Int,
        val token: String?,
        val paymentCard: PaymentCard?
    )
}
