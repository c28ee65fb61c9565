/*
 * Moxy view contract for a courier route map. It covers route and point display, delivery type,
 * the completed flag, hiding, and the stop list.
 */
package app.view

import app.domain.model.CartItem2
import app.domain.model.CourierRoute
import app.domain.model.Polyline2
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RouteView : MvpView, LoadingView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRouteVisible(isShow: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCompleted(value: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeliveryType(deliveryType: String)

    /**
     * planRoute may be null. The orders points and the routing type arrive together with the
     * route, and only the latest call is replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRoute(route: Polyline2, planRoute: Polyline2?, orders: List<Polyline2.Point2>, type: CourierRoute.RoutingType)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPoint(type: CourierRoute.RoutingType, point: Polyline2.Point2)

    /**
     * One-shot while showRoute and showPoint are stored. After re-attach their latest calls are
     * replayed even if hideRoute ran before.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideRoute()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStopList(stopList: List<CartItem2>)
}
