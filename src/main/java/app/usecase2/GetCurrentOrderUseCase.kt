/*
 * A thin use case that returns OrderRepository's current order. The Void? params are ignored, and
 * threading is left to the UseCase base class.
 */
package app.usecase2

import app.domain.model.Order
import app.domain.repository.OrderRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetCurrentOrderUseCase(
    private val repository: OrderRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Order, Void?>(
    executionScheduler,
    postExecutionScheduler
) {
    override fun buildUseCaseObservable(params: Void?): Single<Order> {
        return repository.getCurrentOrder()
    }
}
