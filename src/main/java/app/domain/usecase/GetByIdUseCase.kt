/*
 * Turns an id into a CourierRoute by delegating to the order repository, run on the schedulers
 * given to UseCase.
 */
package app.domain.usecase

import app.domain.model.CourierRoute
import app.domain.repository.OrderRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetByIdUseCase(
    private val repo: OrderRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    UseCase<CourierRoute, Long?>(executionScheduler, postExecutionScheduler) {

    public override fun buildUseCaseObservable(params: Long?): Single<CourierRoute> {
        // The id may be null and is passed through unchecked.
        return repo.getDeliveryTime(params)
    }
}
