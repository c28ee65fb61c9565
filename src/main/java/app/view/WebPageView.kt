/*
 * Moxy view contract for a web page. Both openUrl and close are stored, so a recreated view
 * replays the last URL and the close.
 */
package app.view

import app.view.base.LoadingView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface WebPageView : MvpView, LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun openUrl(url: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun close()
}
