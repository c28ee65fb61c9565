/*
 * Declares an error screen that shows either a generic error screen or a BonusAction error. Both
 * calls run once and are not replayed.
 */
package app.view

import app.checkout.BonusAction
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ErrorView : MvpView, MessageView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorScreen()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: BonusAction)
}
