/*
 * Moxy view contract for the total screen. The card field state and the total amount are replayed
 * on re-attach, while the nullable payment card is delivered only once.
 */
package app.view

import app.catalog3.PaymentCard
import app.checkout.CardFieldError
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TotalView : MvpView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showState(state: CardFieldError)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentCard(paymentCard: PaymentCard?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTotal(totalAmountClean: Float)
}
