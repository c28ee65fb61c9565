/*
 * Moxy view contract for the delivery screen. It shows delivery details and departments, reports
 * stop-list state along with whether the cart is empty, and closes.
 */
package app.view

import app.catalog3.CartItem
import app.domain.model.Department
import app.view.base.MessageView
import cart2.DeliveryClosestSelf
import java.util.Date
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DeliveryView : MvpView, MessageView {
    /**
     * Every argument except the department list may be null, so the view has to handle a missing
     * option, time or address.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDelivery(
        self: DeliveryClosestSelf?,
        deliveryTime: Date?,
        deliveryAddress: String?,
        department: List<Department>
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStopsState(stopList: List<CartItem>, isCartEmpty: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
