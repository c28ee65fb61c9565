/*
 * Declares a screen that shows a cleaned amount as a Float together with a list of Int banknotes.
 * The amount is replayed on reattach, while showBanknotes runs once.
 */
package app.view

import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CleanAmountView : MvpView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCleanAmount(amountClean: Float, banknotes: List<Int>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBanknotes()
}
