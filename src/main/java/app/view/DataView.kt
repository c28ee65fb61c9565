/*
 * Moxy view contract for an info page. Only the latest InfoPageData passed to showData is replayed
 * to a re-attached view.
 */
package app.view

import app.domain.model.InfoPageData
import app.view.base.LoadingView
import app.view.base.ProgressView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DataView : MvpView, LoadingView, ProgressView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: InfoPageData)
}
