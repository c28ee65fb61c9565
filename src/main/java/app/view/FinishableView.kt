/*
 * Declares a screen that can be finished, or told a final price and phone number. Both calls run
 * once and are not replayed after running.
 */
package app.view

import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FinishableView : MvpView, LoadingView, MessageView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finish()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFinalPrice(finalPrice: Float, phoneNumber: String)
}
