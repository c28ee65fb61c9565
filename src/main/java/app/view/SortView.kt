/*
 * Declares a sort selection screen that signals loading and then shows a list of SortModel along
 * with the current one.
 */
package app.view

import app.domain.model.SortModel
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SortView : MvpView, MessageView {
    /**
     * Once this has run, a recreated screen does not see the loading call again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSortLoading()
    /**
     * Only the latest list and selection are replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSortList(sortList: List<SortModel>, currentSortModel: SortModel)
}
