/*
 * Fetches a list of Order.OrderItem for a numeric id through repository.getOrderComments.
 * buildUseCaseObservable requires params to be a Number and truncates it with toInt. Callers that
 * already hold an Int can call getOrderItems directly.
 */
package app.usecase2

import app.domain.model.Order
import app.domain.repository.OrderRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetOrderItemsUseCase(
    private val repository: OrderRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<List<Order.OrderItem>, Any>(
    executionScheduler,
    postExecutionScheduler
){
    override fun buildUseCaseObservable(params: Any): Single<List<Order.OrderItem>> {
        return getOrderItems((params as Number).toInt())
    }

    fun getOrderItems(params: Int): Single<List<Order.OrderItem>> {
        return repository.getOrderComments(params)
    }
}
