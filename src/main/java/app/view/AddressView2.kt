/*
 * Declares what an address-selection screen can be told to show: saved addresses, address details
 * with a city time zone, map position, delivery types, stops, banners and errors. A presenter
 * calls these methods and Moxy's view state records them. AddToEndSingle calls keep only their
 * latest arguments and are replayed when the screen reattaches. OneExecution calls run once and
 * are then dropped.
 */
package app.view

import app.catalog3.CartItem
import app.catalog3.CurrentLocation
import app.catalog3.DeliveryAddress
import app.domain.model.Delivery
import app.view.base.LoadingView
import app.view.base.MessageView
import app.view.base.ProgressView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressView2 : MvpView, LoadingView, MessageView, ProgressView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddressList(list: List<DeliveryAddress>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTitle(name: String?)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingState(isLoading: Boolean, isMoving: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMessage(show: Boolean, message: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBanners(showBanners: Boolean)
    /**
     * message defaults to null, so callers can pass only the show flag.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddressError(show:Boolean, message: String? = null)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddressDetails(addressModel: DeliveryAddress, cityTimeZone: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStops(stopList: List<CartItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCity(cityId: Int?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMapLocation(lat: Double, lng: Double, zoom: Float?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTypes(list: List<Delivery.DeliveryType>, current: Delivery.DeliveryType)

    /**
     * Passes only the delivery type's ordinal, with the city id and a nullable current location.
     * Being one-shot, it is not replayed after it has run.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeliveryType(deliveryTypeOrdinal: Int, currentCityId:Int, currentLocation: CurrentLocation?)
}
