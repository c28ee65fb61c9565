/*
 * Fetches a TipsReceipt for a numeric id through OrderRepository. buildUseCaseObservable requires
 * params to be a Number and truncates it with toInt. fetchTipsReceipt accepts an Int directly.
 */
package app.usecase2

import payment.TipsReceipt
import app.domain.repository.OrderRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetTipsReceiptUseCase(
    private val repository: OrderRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<TipsReceipt, Any>(
    executionScheduler,
    postExecutionScheduler
){
    override fun buildUseCaseObservable(params: Any): Single<TipsReceipt> {
        return fetchTipsReceipt((params as Number).toInt())
    }

    fun fetchTipsReceipt(params: Int): Single<TipsReceipt> {
        return repository.getTipsReceipt(params)
    }
}
