/*
 * Loads orders with limit and offset both set to 0, then keeps only eligible ones. An order is
 * eligible when it is neither canceled nor rejected, and when it is either of type "delivery" or
 * has an orderItem id other than 30.
 */
package app.usecase2

import app.domain.model.Order
import app.domain.repository.OrderRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetDeliveryOrdersUseCase(
    private val repository: OrderRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<List<Order>, Unit>(
    executionScheduler,
    postExecutionScheduler
){
    private fun filterDeliverableOrders(orders: List<Order>): List<Order> {
        return orders.filter { order ->
            isEligibleOrder(order)
        }
    }

    private fun isEligibleOrder(order: Order): Boolean {
        // For example, a non-delivery order passes this check when orderItem is null (null != 30)
        // or has any id other than 30.
        val meetsReceptionScheduleCriteria = order.deliveryType == "delivery" ||
                order.orderItem?.id != 30
        // Both flags must be false for the order to be kept.
        val isNotCanceled = !order.isCanceled && !order.isRejected
        return meetsReceptionScheduleCriteria && isNotCanceled
    }

    override fun buildUseCaseObservable(params: Unit): Single<List<Order>> {
        return repository
            .getOrders(0, 0)
            .map { filterDeliverableOrders(it.orders) }
    }
}
