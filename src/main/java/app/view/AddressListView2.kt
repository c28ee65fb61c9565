/*
 * Moxy view contract for the address list: the latest showAddresses call is kept and replayed when
 * the view reattaches, while a removal notice is delivered once.
 */
package app.view

import app.domain.model.Address
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressListView2 : MvpView, LoadingView, MessageView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddresses(addresses: List<Address>, updatePosition: Int?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddressRemoved(position: Int)

}
