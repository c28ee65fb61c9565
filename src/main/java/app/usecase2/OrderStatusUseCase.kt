/*
 * Relays every current-order emission from OrderRepository to the given observer on
 * postExecutionScheduler. The caller manages disposal through that observer.
 */
package app.usecase2

import app.domain.model.Order
import app.domain.repository.OrderRepository
import io.reactivex.Observer
import io.reactivex.Scheduler

class OrderStatusUseCase(
    private val repository: OrderRepository,
    private val postExecutionScheduler: Scheduler
) {

    fun execute(observer: Observer<Order>) {
        repository.observeCurrentOrder()
            .observeOn(postExecutionScheduler)
            .subscribe(observer)
    }
}
