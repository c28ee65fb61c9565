/*
 * Loads one order's details through OrderRepository. GetOrderParams carries the order id and two
 * flags that say whether components and additional products are requested.
 */
package app.usecase2

import app.domain.model.Order
import app.domain.repository.OrderRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetOrderUseCase(
    private val repository: OrderRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Order, GetOrderUseCase.GetOrderParams>(
    executionScheduler,
    postExecutionScheduler
) {
    override fun buildUseCaseObservable(params: GetOrderParams): Single<Order> {
        // Each field is passed to getOrderDetails by name, so reordering the repository's
        // parameters cannot mix up the two Boolean flags.
        return repository.getOrderDetails(
            id = params.orderId,
            showComponents = params.showComponents,
            showAdditionalProducts = params.showAdditionalProducts
        )
    }

    class GetOrderParams(
        val orderId: Int,
        val showComponents: Boolean,
        val showAdditionalProducts: Boolean
    )
}
