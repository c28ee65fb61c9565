/*
 * Declares a delivery-time screen that receives a minimum Date plus start and end times as
 * strings. The range is replayed on reattach, while dismiss runs once.
 */
package app.view

import app.view.base.MessageView
import java.util.Date
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DeliveryTimeView : MvpView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeliveryTimeRange(
        minimumDeliveryTime: Date,
        startTime: String,
        endTime: String
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismiss()

}
