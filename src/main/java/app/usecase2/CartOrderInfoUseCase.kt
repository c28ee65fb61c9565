/*
 * Watches cart progress and, for each emitted flag, switches to either an order-to-score lookup or
 * a fixed negative pair. Repeated equal pairs are dropped, and results are delivered on
 * postExecutionScheduler. The first element of each pair mirrors hasOrderToScore.
 */
package app.usecase2

import app.domain.model.ScoreOrderInfo2
import app.domain.repository.CartRepository
import app.domain.repository.OrderRepository
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler

class CartOrderInfoUseCase(
    private val repository: CartRepository,
    private val ordersRepository: OrderRepository,
    private val postExecutionScheduler: Scheduler
) {
    fun execute(subscriber: Observer<Pair<Boolean, ScoreOrderInfo2>>) {
        repository
            .observeProgress()
            .switchMap(::fetchScoreOrderInfoIfNotEmpty)
            .distinctUntilChanged()
            .observeOn(postExecutionScheduler)
            .subscribe(subscriber)
    }

    private fun fetchScoreOrderInfoIfNotEmpty(isEmptyCart: Boolean): Observable<Pair<Boolean, ScoreOrderInfo2>> {
        // The repository is queried only when the emitted flag is true. A false flag yields
        // Pair(false, ScoreOrderInfo2(false, null)) without a network call.
        return if (isEmptyCart) {
            ordersRepository.getScoreOrderInfo()
                .map(::wrapOrderInfo)
                .toObservable()
        } else {
            Observable
                .just(Pair(false, ScoreOrderInfo2(false, null)))
        }
    }

    companion object {

        /**
         * For example, hasOrderToScore true gives (true, orderInfo) and false gives (false,
         * orderInfo). The info object is kept in both cases.
         */
        private fun wrapOrderInfo(orderInfo: ScoreOrderInfo2): Pair<Boolean, ScoreOrderInfo2> {
            return if (orderInfo.hasOrderToScore) {
                Pair(true, orderInfo)
            } else {
                Pair(false, orderInfo)
            }
        }
    }
}
