/*
 * Moxy view contract for payment items. The latest item list and its update indexes are replayed
 * on re-attach.
 */
package app.view

import app.catalog3.PaymentType
import app.catalog3.PaymentTypeModel
import app.domain.model.Delivery
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PaymentItemsView : MvpView, LoadingView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePaymentItems(paymentItems: List<PaymentType>, indexUpdate: List<Int>)

    /**
     * One-shot, and both arguments may be null, so the view must handle a missing payment or
     * delivery type.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPaymentType(paymentType: PaymentTypeModel?, deliveryType: Delivery.DeliveryType?)
}
