/*
 * Declares an order list screen: refresh state, loading, an empty state, the orders, per-order
 * stops, the selected index and filter visibility. Every call except the empty state and the stops
 * keeps its latest value for replay.
 */
package app.view

import app.domain.model.Order
import app.domain.model.CartItem2
import app.view.base.LoadingView
import app.view.base.MessageView
import app.view.base.ProgressView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrderListView : MvpView, MessageView, ProgressView, LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRefreshing(value:Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrdersLoading()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyOrders()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrders(list: List<Order>)
    /**
     * Stops arrive together with their orderId. The call runs once, so the stops are not shown
     * again after reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderStops(orderId:Int, stopList: List<CartItem2>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun selectOrder(orderIndex: Int)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFilterVisible(isAdd: Boolean)
}
