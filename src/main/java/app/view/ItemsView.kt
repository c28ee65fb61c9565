/*
 * Declares a screen for AdditionalProductsModel items: the full list, updates by index, an empty
 * state that runs once, and hiding.
 */
package app.view

import model.AdditionalProductsModel
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ItemsView : MvpView, LoadingView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<AdditionalProductsModel>)
    /**
     * Receives only the indexes to update. Only the latest index list is replayed, not every
     * earlier one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateItems(updateIndex: List<Int>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyItems()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideItems()
}
