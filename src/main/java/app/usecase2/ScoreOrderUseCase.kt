/*
 * Submits an order rating, made up of per-product ratings and an OrderPromo score, and emits the
 * updated Order. A successful rating then triggers a user-profile call.
 */
package app.usecase2

import app.domain.model.Order
import app.domain.model.RatingProduct
import app.domain.repository.OrderRepository
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class ScoreOrderUseCase(
    private val repository: OrderRepository,
    private val userRepository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Order, ScoreOrderUseCase.Params>(
    executionScheduler,
    postExecutionScheduler
) {

    override fun buildUseCaseObservable(params: Params): Single<Order> {
        return repository
            .rateOrder(
                id = params.orderId,
                map = params.ratingProducts,
                score = params.orderScore
            )
            .doOnSuccess(::refreshUserInfo)
    }

    private fun refreshUserInfo(order: Order) {
        // Started with subscribe() and nothing else: its result is discarded, and the Order is
        // emitted without waiting for this call to finish.
        userRepository.hasUserProfile().subscribe()
    }

    /**
     * As a data class, Params gets value-based equals and copy.
     */
    data class Params(
        val orderId: Int,
        val ratingProducts: List<RatingProduct>,
        val orderScore: Order.OrderPromo
    )
}
