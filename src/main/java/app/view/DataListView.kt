/*
 * Declares a screen that shows a list of Department, with loading from LoadingView. Only the
 * latest list is replayed.
 */
package app.view

import app.catalog3.Department
import app.view.base.LoadingView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DataListView : MvpView, LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: List<Department>)
}
