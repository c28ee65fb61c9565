/*
 * Declares the order details screen contract, which also includes RouteView: loading, order info
 * and state, a status list, a bonus summary, products and additional products, payment types and a
 * rate dialog. Lasting content such as state, status and products keeps its latest call for
 * replay. Info, additional products, payment types, hiding and the rate dialog run once.
 */
package app.view

import app.domain.model.Order
import app.view.base.LoadingView
import app.view.base.MessageView
import app.catalog3.AdditionalProduct
import app.catalog3.MapItem
import app.catalog3.OrderState
import app.catalog3.PaymentTypeModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrderDetailsView : MvpView, LoadingView, MessageView, RouteView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrderLoading()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideOrderDetails()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderInfo(orderId: Int, info: Order.OrderInfo)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrderState(state: OrderState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrderStatus(statusTitle: String, statusId: Int, statuses: List<Order.OrderItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBonusSummary(allDiscount: Float?, bonusesGained: Float?, order: Order)


    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrderProducts(order: Order, products: List<MapItem>, appRatePossible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAdditionalProducts(products: List<AdditionalProduct>)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderTypes(orderId: Int, types: List<PaymentTypeModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRateDialog()

    /**
     * AddToEndSingle, so a later clearOrderState replaces an earlier one in the replay queue. It
     * does not remove stored showOrderState calls, since those are kept separately per method.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearOrderState()

}
