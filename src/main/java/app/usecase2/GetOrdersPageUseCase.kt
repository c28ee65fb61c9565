/*
 * Turns a page index into a limit-and-offset request of MAX_ITEMS_PER_PAGE orders. params must be
 * a Number and is truncated with toInt.
 */
package app.usecase2

import app.domain.model.OrdersPage
import app.domain.repository.OrderRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetOrdersPageUseCase(
    private val repository: OrderRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<OrdersPage, Any>(
    executionScheduler,
    postExecutionScheduler
){
    override fun buildUseCaseObservable(params: Any): Single<OrdersPage> {
        return getOrdersPage((params as Number).toInt())
    }

    fun getOrdersPage(params: Int): Single<OrdersPage> {
        // The offset is index times page size. For example, page 0 gives getOrders(20, 0) and page
        // 2 gives getOrders(20, 40).
        return repository.getOrders(MAX_ITEMS_PER_PAGE, (params * MAX_ITEMS_PER_PAGE))
    }

    companion object {
        private const val MAX_ITEMS_PER_PAGE = 20
    }
}
