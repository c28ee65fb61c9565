/*
 * Drives a map screen that follows a courier. start() marks the presenter active, then either
 * loads the current order (when an order number was set) or loads the courier route. For orders
 * whose type is not DELIVERY, it also shows the matching department's point. startTracking() polls
 * loadCourierRoute every 30 seconds on the main thread until stopTracking() disposes the timer.
 * Each route response becomes a short track ending at the courier's newest location plus a path
 * from there through the pending points, and both are turned into polylines through
 * osmRouteUseCase before reaching the view. lastPoint and routeTime carry state from one poll to
 * the next, and route loads return at once until start() has been called.
 */
package ru.obterel.android.presenter

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import app.domain.model.City2
import app.domain.model.CourierRoute
import app.domain.model.Delivery
import app.domain.model.Order
import app.domain.model.Polyline2
import moxy.InjectViewState
import app.usecase2.GetCurrentOrderUseCase
import app.domain.usecase.GetByIdUseCase
import app.domain.usecase.GetRouteUseCase
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import app.usecase.base.GetCities
import app.view.RouteView

@InjectViewState
class CourierPositionPresenter(
    private val courierRouteUseCase: GetByIdUseCase,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val getDepartmentsInfoUseCase: GetCities,
    private val osmRouteUseCase: GetRouteUseCase
) :
    BasePresenter<RouteView>() {

    /**
     * Gate checked by loadNearestCafe and loadCourierRoute, so timer ticks before start() load
     * nothing.
     */
    private var started = false

    private var orderNumber: String? = null
    private var currentOrder: Order? = null

    private var timer: Disposable? = null
    /**
     * Newest courier location from an earlier poll; used to join the new track to the old one and
     * for the staleness check.
     */
    private var lastPoint: CourierRoute.Location2? = null
    /**
     * Sent as the parameter of each route request; starts at 0 and becomes the newest point's time
     * plus one.
     */
    private var routeTime: Long = 0

    /**
     * Passes the order's cityId parsed as Int, or null when there is no order or it is not
     * numeric. If several departments match the order's departmentId the last wins; if none match,
     * nothing is shown.
     */
    private fun loadNearestCafe(showProgress: Boolean) {
        if (!started) return
        if (showProgress) viewState.setLoadingVisible(true)
        getDepartmentsInfoUseCase.execute(object : DisposableSingleObserver<List<City2>>() {
            override fun onSuccess(res: List<City2>) {
                viewState.setLoadingVisible(false)
                var cafe: Polyline2.Point2? = null

                for (dept in res) {
                    if (currentOrder?.departmentId == dept.id) {
                        cafe = Polyline2.Point2(dept.latitude, dept.longitude)
                    }
                }
                cafe?.let {
                    viewState.showPoint(CourierRoute.RoutingType.CAFE, it)
                    viewState.setRouteVisible(true)
                }
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
            }
        }, currentOrder?.cityId?.toIntOrNull())
    }

    private fun loadCourierRoute(showProgress: Boolean) {
        if (!started) return
        if (showProgress) viewState.setLoadingVisible(true)
        courierRouteUseCase.execute(object : DisposableSingleObserver<CourierRoute>() {
            override fun onSuccess(res: CourierRoute) {
                viewState.setLoadingVisible(false)
                val pendingPoints = res.pendingLocations
                // No pending locations: the route is hidden and the polling timer is disposed, so
                // no further polls run until startTracking is called again.
                if (pendingPoints.isEmpty()) {
                    viewState.setCompleted(false)
                    viewState.setRouteVisible(false)
                    viewState.hideRoute()
                    timer?.let { if (!it.isDisposed) it.dispose() }
                    return
                }
                val size = res.courierLocations.size
                // No courier locations in this response: only the staleness flag is recomputed,
                // from the lastPoint kept by an earlier poll.
                if (size == 0) {
                    updateStaleState(res.serverTime)
                    return
                }

                val lastCourierPoint: CourierRoute.Location2 = res.courierLocations[size - 1]

                val trackRoutePoints: MutableList<Polyline2.Point2> = ArrayList()

                // 122 seconds. For example, with a newest point at 1000, 1000 - 122 = 878; a
                // previous point at 900 is later than that and is prepended, but one at 800 is
                // not. Without an earlier point the track is a single point.
                val TIME_PADDING_S: Long = 2 * 61
                val previousPoint = lastPoint
                // The point kept from the previous poll takes priority over the second-to-last
                // point of this response.
                if (previousPoint != null && lastCourierPoint.time!! - TIME_PADDING_S < previousPoint.time!!) {
                    trackRoutePoints.add(Polyline2.Point2(previousPoint.latitude, previousPoint.longitude))
                } else if (size > 1 && lastCourierPoint.time!! - TIME_PADDING_S < res.courierLocations[size - 2].time!!) {
                    trackRoutePoints.add(
                        Polyline2.Point2(
                            res.courierLocations[size - 2].latitude,
                            res.courierLocations[size - 2].longitude
                        )
                    )
                }

                trackRoutePoints.add(Polyline2.Point2(lastCourierPoint.latitude, lastCourierPoint.longitude))

                // Starts at the courier's newest position, then the pending points in order, so
                // the size is pending + 1.
                val toDeliveryRoutePoints: MutableList<Polyline2.Point2> = ArrayList(pendingPoints.size + 1)

                if (pendingPoints.isNotEmpty()) {
                    toDeliveryRoutePoints.add(Polyline2.Point2(lastCourierPoint.latitude, lastCourierPoint.longitude))

                    for (point in pendingPoints) {
                        toDeliveryRoutePoints.add(Polyline2.Point2(point!!.latitude, point.longitude))
                    }
                }

                // Updated before updateStaleState so staleness is judged on the newest point.
                lastPoint = lastCourierPoint
                routeTime = lastCourierPoint.time!! + 1

                updateStaleState(res.serverTime)

                buildRoute(res.routingUrl, res.routingType, trackRoutePoints, toDeliveryRoutePoints)
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
            }
        }, routeTime)
    }

    /**
     * Sends null as the parameter. currentOrder is set before loadNearestCafe runs because that
     * method reads the order's city and department.
     */
    private fun loadCurrentOrder() {
        getCurrentOrderUseCase.execute(object : DisposableSingleObserver<Order>() {
            override fun onSuccess(res: Order) {
                viewState.setLoadingVisible(false)
                currentOrder = res
                if (res.deliveryType != Delivery.DeliveryType.DELIVERY.toString()) {
                    loadNearestCafe(true)
                }
                viewState.showDeliveryType(res.deliveryType)
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
            }
        }, null)
    }

    /**
     * A single-point track skips routing and is wrapped with one 0.0 value. Otherwise the track is
     * routed first, and url!! throws if routingUrl is null.
     */
    private fun buildRoute(
        url: String?,
        routingType: CourierRoute.RoutingType,
        route: List<Polyline2.Point2>,
        finalPath: List<Polyline2.Point2>
    ) {
        if (route.size == 1) {
            showRouteOnMap(url, routingType, Polyline2(route, listOf(0.0)), finalPath)
        }else{
            osmRouteUseCase.execute(object : DisposableSingleObserver<Polyline2>() {
                override fun onSuccess(res: Polyline2) {
                    viewState.setLoadingVisible(false)
                    showRouteOnMap(url, routingType, res, finalPath)
                }
    
                override fun onError(e: Throwable) {
                    viewState.setLoadingVisible(false)
                }
            }, GetRouteUseCase.Params(url!!, route))
        }
    }

    /**
     * Second request, for the path through the pending points. The view is updated only after both
     * requests succeed, and either failure just hides the loading indicator.
     */
    private fun showRouteOnMap(
        url: String?,
        routingType: CourierRoute.RoutingType, partialRoute: Polyline2,
        finalPath: List<Polyline2.Point2>
    ){
        osmRouteUseCase.execute(object : DisposableSingleObserver<Polyline2>() {
            override fun onSuccess(resRoute: Polyline2) {
                viewState.setLoadingVisible(false)
                viewState.showRoute(partialRoute,resRoute, finalPath, routingType)
                viewState.setRouteVisible(true)
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
            }
        }, GetRouteUseCase.Params(url!!, finalPath))
    }

    private fun refreshData() {
        if (orderNumber != null) {
            loadCurrentOrder()
        } else {
            loadCourierRoute(true)
        }
    }

    /**
     * Example: point time 1000, server time 1400, 1400 - 300 = 1100, 1000 < 1100, so completed is
     * true. Nothing happens when no point has been seen yet.
     */
    private fun updateStaleState(currentTime: Long) {
        lastPoint?.let {
            viewState.setCompleted(it.time!! < currentTime - STALE_LOCATION_PERIOD_S)
        }
    }

    /**
     * Must be called before start() for refreshData to take the order branch.
     */
    fun setOrderNumber(orderNumber: String?) {
        this.orderNumber = orderNumber
    }

    /**
     * Stops any earlier timer so only one interval runs. The initial delay of 0 makes the first
     * poll immediate, and ticks are handled on the main thread.
     */
    fun startTracking() {
        stopTracking()
        timer = Observable.interval(0, UPDATE_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Обновление каждые 30 сек.
                loadCourierRoute(false)
            }
    }

    fun stopTracking() {
        timer?.let {
            if (!it.isDisposed) {
                it.dispose()
                timer = null
            }
        }
    }

    fun start() {
        started = true
        refreshData()
    }

    companion object {
        /**
         * Интервал тайм-аута обновления.
         */
        private val UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30)

        /**
         * Период в секундах, в течение которого считается, что координаты курьера устарели.
         * (5 минут = 300 сек)
         */
        @JvmField
        val STALE_LOCATION_PERIOD_S = TimeUnit.MINUTES.toSeconds(5)
    }
}
