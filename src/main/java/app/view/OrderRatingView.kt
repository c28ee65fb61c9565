/*
 * Declares an order rating screen: loading, a rating for an order, the finished order with its
 * final price, contacts and a cancel flag, stops, an order map and additionals. Loading, map and
 * additionals keep their latest call for replay; the other calls run once.
 */
package app.view

import app.catalog3.AdditionalProduct
import app.catalog3.MapItem
import app.domain.model.CartItem2
import app.domain.model.Order
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrderRatingView : MvpView, LoadingView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRatingLoading()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRating(orderId: Int, rating: Float)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideRating()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderFinished(orderId: Int, finalPrice: Float, contacts: String, isOrderCanceled: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderStops(stopList: List<CartItem2>)
    
    /**
     * Needs the Order together with its MapItem list. A later call replaces the stored one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrderMap(data: Order, map: List<MapItem>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAdditionals(additionals: List<AdditionalProduct>)
}
