/*
 * Declares a screen that shows or hides a reload message, with loading, messages and progress from
 * the base views. Both calls run once and are not replayed.
 */
package app.view

import app.view.base.LoadingView
import app.view.base.MessageView
import app.view.base.ProgressView
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ReloadView : MvpView, LoadingView, MessageView, ProgressView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReloadMessage()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideReloadMessage()
}
