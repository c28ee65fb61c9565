/*
 * Declares a screen that lists DeliveryAddress entries, with messages from MessageView. Only the
 * latest list is replayed when the screen reattaches.
 */
package app.view

import app.catalog3.DeliveryAddress
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressListView : MvpView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddresses(addresses: List<DeliveryAddress>)
}
