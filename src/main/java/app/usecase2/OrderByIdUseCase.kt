/*
 * Streams a single order, picked by id, out of the repository's orders stream. Emissions are
 * delivered on postExecutionScheduler, and the lookup runs there too.
 */
package app.usecase2

import app.domain.model.Order
import app.domain.repository.OrderRepository
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler

class OrderByIdUseCase(
    private val repository: OrderRepository,
    private val postExecutionScheduler: Scheduler
) {

    fun execute(observer: Observer<Order>, id: Int) {
        repository.observeOrders()
            .observeOn(postExecutionScheduler)
            .flatMap { findOrderById(id, it) }
            .subscribe(observer)
    }

    companion object {
        /**
         * Each emitted list is searched for its first order with a matching id. If none matches,
         * the stream errors with "order not found", which ends the subscription even if a later
         * list would have contained the order.
         */
        private fun findOrderById(id: Int, orders: List<Order>): Observable<Order> {
            val order = orders.firstOrNull { it.id == id }
            return if (order == null) {
                Observable.error(Throwable("order not found"))
            } else {
                Observable.just(order)
            }
        }
    }

}
