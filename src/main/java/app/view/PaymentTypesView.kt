/*
 * Moxy view contract for choosing a payment type. Only the type list with its nullable current
 * type is replayed to a re-attached view. Opening an order, opening a payment URL and showing a
 * request each run once.
 */
package app.view

import app.domain.model.PaymentType
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PaymentTypesView : LoadingView, MessageView, MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTypes(types: List<PaymentType>, currentType: PaymentType?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrder(orderId: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPaymentUrl(url: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRequest(request: String)
}
