/*
 * Declares an order info screen: status items, a titled component list and the components
 * themselves, the order id, visibility, and a code with an optional creation date and a delivery
 * flag. Components and date are replayed on reattach; the other calls run once.
 */
package app.view

import app.view.base.LoadingView
import app.view.base.MessageView
import cart.CartComponent
import java.util.ArrayList
import java.util.Date
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.domain.model.Order

interface OrderInfoView : MvpView, MessageView, LoadingView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderItems(list: List<Order.OrderStatusItem>)

    /**
     * Takes a concrete java.util.ArrayList rather than a List, so callers must pass that type.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showComponentsTitle(componentsParentTitle:String, components:ArrayList<CartComponent>)// Заголовок списка ингредиентов
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrderComponents(list: List<CartComponent>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderId(orderId: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderVisibility(show: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrderDate(orderCode: String, orderCreationDate: Date?, isWasDelivery: Boolean)
}
