/*
 * Moxy view contract for search. It shows results or search history, clears results, removes an
 * item by id and marks a selected id.
 */
package app.view

import app.catalog3.CatalogItemModel
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SearchView : MvpView, MessageView, LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSearchResults(items: List<CatalogItemModel>, isSearchItems: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearSearch()

    /**
     * One-shot, so a removal is not reapplied to a re-attached view. A replayed showSearchResults
     * may still contain the removed id.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun removeItem(id: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSearchHistory(history: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedItem(id: Int)
}
