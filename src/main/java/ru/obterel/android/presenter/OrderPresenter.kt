/*
 * Drives an order details screen. On first attach it loads settings and finds the order id, either
 * the id passed in or the one from the current order, then subscribes to updates for that id; if
 * the subscription fails, it falls back to a single load. Every order that arrives goes through
 * applyOrder. applyOrder renders products, additional items and the bonus summary, stops the
 * subscription once the order is closed, and otherwise loads statuses. The status code then
 * decides whether to draw the courier route, show the department point, or hide the map. Route and
 * department loading do nothing until start() has been called, and lastRoutePoint with
 * routeTimestamp carry route state from one refresh to the next.
 */
package ru.obterel.android.presenter

import analytics.CompositeEventReporter
import analytics.ReportButton
import app.cart.usecase.ReplaceOrderItemsUseCase
import settings.Settings3
import app.dialog.injection.NewUpdateHomeDialog
import errors.CartStopListError
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import app.mapper.AdditionalsMapper
import app.mapper.EntityMapper
import app.mapper.TypeMapper
import app.domain.model.Cart
import app.domain.model.CartItem2
import app.domain.model.City2
import app.domain.model.CourierRoute
import app.domain.model.Order
import app.domain.model.CartItem as OrderAdditional
import app.domain.model.Polyline2
import moxy.InjectViewState
import callback.Callback
import app.usecase2.CheckLocationOrdersUseCase
import app.usecase2.GetCurrentOrderUseCase
import app.usecase2.GetOrderItemsUseCase
import app.usecase2.GetOrderUseCase
import app.usecase2.OrderByIdUseCase
import app.catalog3.OrderState
import app.domain.usecase.GetByIdUseCase
import app.domain.usecase.GetRouteUseCase
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.view.fragment.OrderFragmentRemake
import app.usecase5.SettingsUseCase
import app.usecase.base.GetCities
import app.view.OrderDetailsView

/**
 * Every collaborator is injected, and each one reports results through callbacks or an Observer,
 * so view updates happen only inside those callbacks.
 */
@InjectViewState
class OrderPresenter(
    private val analyticsUtility: CompositeEventReporter,
    private val appCache: AppCache,
    private val currentOrder: GetCurrentOrderUseCase,
    private val byIdUseCase: GetOrderUseCase,
    private val getStatusesUseCase: GetOrderItemsUseCase,
    private val courierRouteUseCase: GetByIdUseCase,
    private val getDepartmentsInfoUseCase: GetCities,
    private val sendSelfCarArrivedUseCase: CheckLocationOrdersUseCase,
    private val osmRouteUseCase: GetRouteUseCase,
    private val paymentMapper: TypeMapper,
    private val productMapper: EntityMapper,
    private val additionalMapper: AdditionalsMapper,
    private val getSettingsUseCase: SettingsUseCase,
    private val repeatUseCase: ReplaceOrderItemsUseCase,
    private val ordersSubject: OrderByIdUseCase
) : BasePresenter<OrderDetailsView>() {
    
    companion object {
        /**
         * Fifteen seconds expressed in milliseconds, which is 15000.
         */
        private val TIMEOUT_MILLIS: Long = TimeUnit.SECONDS.toMillis(15)
    }

    /**
     * While this is false, applyOrder also runs the rate-dialog date check in checkDeliveryDate.
     */
    private var pushNotificationEnabled: Boolean = false
    /**
     * Set when onOrderIdReceived gets Int.MIN_VALUE; if settings then require an update,
     * updateSettingsState hides the details and reports the screen.
     */
    private var needsRefresh: Boolean = false
    /**
     * Null means "use the current order": withOrderId and loadOrder both choose their request from
     * this.
     */
    private var orderId: Int? = null
    /**
     * The last active status from loadStatuses; refreshRoute only proceeds when its code is 20.
     */
    private var currentStatus: Order.OrderItem? = null
    /**
     * Assigned by withOrderId or applyOrder, and read by getOrderNumber, showCourierOrderInfo,
     * repeatOrder and loadDepartments, which throw UninitializedPropertyAccessException if called
     * before either has run.
     */
    private lateinit var order: Order
    private var routeSubscription: Disposable? = null
    /**
     * Handle of the order-updates stream, kept so disposeSubscription can stop it when the order
     * closes.
     */
    private var subscription: Disposable? = null
    private var started: Boolean = false
    /**
     * Passed to each courier route request, then set to the newest point's time plus one; a point
     * at time 500 makes it 501.
     */
    private var routeTimestamp: Long = 0
    /**
     * Newest courier location already drawn, used to join the next segment and to judge whether
     * the position is stale.
     */
    private var lastRoutePoint: CourierRoute.Location2? = null
    /**
     * Items rejected by the last CartStopListError, which repeatOrder removes when asked.
     */
    private var excludedItems: List<CartItem2> = listOf()
    
    /**
     * Settings and the order id are resolved independently; the subscription starts at once if
     * orderId is already known, or else after the current order has been fetched.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSettings()
        withOrderId(::initSubscribeToOrder)
    }

    /**
     * Only called from loadStatuses, so the route is refreshed once per status load, not on a
     * timer.
     */
    private fun refreshRoute() {
        if (!started) {
            return
        }

        if (currentStatus?.code != 20) {
            return
        }

        courierRouteUseCase.execute(object : Callback<CourierRoute>() {
            override fun onSuccess(t: CourierRoute) {
                val pending: List<CourierRoute.Location2> = t.pendingLocations
                // No pending locations means there is nothing left to drive, so the map and the
                // delayed flag are cleared.
                if (pending.isEmpty()) {
                    viewState.setRouteVisible(false)
                    viewState.setCompleted(false)

                    if (routeSubscription != null && !routeSubscription!!.isDisposed) {
                        routeSubscription!!.dispose()
                    }
                    return
                }

                val courierLocations: List<CourierRoute.Location2> = t.courierLocations
                val index: Int = courierLocations.size

                // With no courier locations, only the delayed flag is refreshed, using the
                // previously stored lastRoutePoint.
                if (index == 0) {
                    updateRouteStatus(t.serverTime)
                    return
                }

                val newPoint: CourierRoute.Location2 = courierLocations[index - 1]

                // The path starts from an earlier point only when the new point follows it closely
                val points: MutableList<Polyline2.Point2> = mutableListOf<Polyline2.Point2>()
                // Example: newPoint.time 1000 and lastRoutePoint.time 900 gives 878 < 900, so the
                // segment starts at the stored point; if the stored time were 850 instead, the
                // check falls through to the second-to-last location in this response.
                if (lastRoutePoint != null
                        && newPoint.time!! - 122 < lastRoutePoint!!.time!!) {
                    points.add(Polyline2.Point2(lastRoutePoint!!.latitude, lastRoutePoint!!.longitude))
                } else if (index > 1
                        && newPoint.time!! - 122 < t.courierLocations[index - 2].time!!) {
                    val latitude: Double = t.courierLocations[index - 2].latitude
                    val longitude: Double = t.courierLocations[index - 2].longitude
                    points.add(Polyline2.Point2(latitude, longitude))
                }
                points.add(Polyline2.Point2(newPoint.latitude, newPoint.longitude))

                // The remaining path always begins at the courier's current position, followed by
                // the pending locations in their given order.
                val pendingPoints: MutableList<Polyline2.Point2> = mutableListOf<Polyline2.Point2>()
                pendingPoints.add(Polyline2.Point2(newPoint.latitude, newPoint.longitude))
                pending.forEach {
                    pendingPoints.add(Polyline2.Point2(it.latitude, it.longitude))
                }

                // State is updated before the route requests, so updateRouteStatus already judges
                // delay from the new point.
                lastRoutePoint = newPoint
                routeTimestamp = newPoint.time!! + 1

                updateRouteStatus(t.serverTime)
                requestRoute(t.routingUrl, t.routingType, points, pendingPoints)
            }

            // Errors are ignored, so whatever route was drawn before stays on screen.
            override fun onError(e: Throwable) = Unit
        }, routeTimestamp)
    }

    private fun loadCurrentOrder() {
        currentOrder.execute(object : Callback<Order>() {
            override fun onSuccess(order: Order) = applyOrder(order)

            override fun onError(throwable: Throwable) {
                viewState.setLoadingVisible(false)
            }
        }, null)
    }

    fun getOrderNumber(): String? = order.number

    /**
     * Shows the loader; applyOrder or an error callback hides it. When orderId is known, c runs
     * without any fetch, and order is not assigned here.
     */
    private fun withOrderId(c: (Int) -> Unit) {
        viewState.setLoadingVisible(true)
        orderId?.let { c(it) } ?: currentOrder.execute(object : Callback<Order>() {
            override fun onSuccess(t: Order) {
                orderId = t.id
                order = t
                c(t.id)
            }

            override fun onError(t: Throwable) {
                viewState.setLoadingVisible(false)
            }
        }, null)
    }

    /**
     * Needs orderId to be non-null; loadOrder only calls this in that case.
     */
    private fun loadOrderById() {
        byIdUseCase.execute(object : Callback<Order>() {
            override fun onSuccess(order: Order) = applyOrder(order)

            override fun onError(throwable: Throwable) {
                viewState.setLoadingVisible(false)
            }
        }, GetOrderUseCase.GetOrderParams(orderId!!, showComponents = false, showAdditionalProducts = true))
    }

    private fun loadStatuses(c: Order) {

        getStatusesUseCase.execute(object : Callback<List<Order.OrderItem>>() {
            override fun onSuccess(t: List<Order.OrderItem>) {

                // The last active item wins; when none is active, the order's lastStatus is used,
                // then "" and -1 as the final fallbacks.
                currentStatus = t.findLast { it.isActive }
                val statusName: String = currentStatus?.name ?: c.lastStatus?.name
                ?: ""
                val statusStep: Int = currentStatus?.code ?: c.lastStatus?.code
                ?: -1

                viewState.showOrderStatus(statusName, statusStep, t)

                // Code 20 draws the courier route, while code 80 on an order that is not
                // "delivery" shows the department point; every other case hides the map.
                if (currentStatus?.code == 20) {
                    refreshRoute()
                } else if (c.type != "delivery" && currentStatus?.code == 80) {
                    loadDepartments(false)
                } else {
                    viewState.setRouteVisible(false)
                }
            }

            override fun onError(t: Throwable) = Unit
        }, orderId!!)
    }

    /**
     * A single point needs no routing, so it is wrapped directly with a one-element list [0.0];
     * two or more points are routed through baseUrl, which must be non-null.
     */
    private fun requestRoute(
        baseUrl: String?,
        routingType: CourierRoute.RoutingType,
        route: List<Polyline2.Point2>,
        e: List<Polyline2.Point2>
    ) {

        if (route.size == 1) {
            val p: List<Double> = listOf(0.0)
            val f: Polyline2 = Polyline2(route, p)
            showRoute(baseUrl, routingType, f, e)
        } else {
            osmRouteUseCase.execute(object : Callback<Polyline2>() {
                override fun onSuccess(b1: Polyline2) {
                    showRoute(baseUrl, routingType, b1, e)
                }

                override fun onError(t: Throwable) = Unit
            }, GetRouteUseCase.Params(baseUrl!!, route))
        }
    }

    /**
     * Makes a second routing request for the remaining path d, and the view receives both the
     * travelled polyline c and the routed remainder.
     */
    private fun showRoute(
        baseUrl: String?,
        routingType: CourierRoute.RoutingType,
        c: Polyline2,
        d: List<Polyline2.Point2>
    ) {
        osmRouteUseCase.execute(object : Callback<Polyline2>() {
            override fun onSuccess(f2: Polyline2) {
                viewState.showRoute(c, f2, d, routingType)
                viewState.setRouteVisible(true)
            }

            override fun onError(t: Throwable) = Unit
        }, GetRouteUseCase.Params(baseUrl!!, d))
    }

    private fun loadSettings() {
        getSettingsUseCase.execute(object : Callback<Settings3>() {
            override fun onSuccess(t: Settings3) = updateSettingsState(t)

            override fun onError(t: Throwable) {
                viewState.showMessage(t.message)
            }
        }, null)
    }

    fun showCourierOrderInfo() {
        val metainfo = order.metainfo

        // Without metainfo, the promo's payment types are shown; both promo and the mapped list
        // are asserted non-null.
        if (metainfo != null)
            viewState.showOrderInfo(order.id, metainfo)
        else {
            val promo = order.promo

            viewState.showOrderTypes(
                order.id,
                paymentMapper.mapTypesFromEntities(promo!!.paymentTypes)!!
            )
        }
    }

    private fun initSubscribeToOrder(id: Int) {
        // Each emission is rendered through applyOrder, and the Disposable is kept in both
        // disposables and subscription.
        ordersSubject.execute(object : Observer<Order> {
            override fun onNext(t: Order) = applyOrder(t)

            // Falls back to a one-shot load, which does not resubscribe.
            override fun onError(e: Throwable) {
                // something went wrong on subscribing
                loadOrder()
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
                subscription = d
            }

            override fun onComplete() {}
        }, id)
    }

    private fun loadOrder() {
        if (orderId == null) {
            loadCurrentOrder()
        } else {
            loadOrderById()
        }
    }

    private fun applyOrder(order: Order) {
        viewState.setLoadingVisible(false)
        this.order = order

        orderId = order.id

        applyOrderDetails(order)

        // A closed order stops updates and clears the state before statuses or the date check run.
        if (order.isClosed) {
            disposeSubscription()
            viewState.clearOrderState()

            return
        }

        loadStatuses(order)

        if (!pushNotificationEnabled) {
            checkDeliveryDate(order.deliveryDate)
        }
    }

    private fun showItems(items: List<OrderAdditional>) {
        viewState.showAdditionalProducts(
            additionalMapper.mapAdditionals(items)
        )
    }

    private fun requestOrderSettings(order: Order) {
        // A value of 0F becomes null, while any other value such as 12.5 passes through unchanged.
        val bonusesSpent: Float? = if (order.bonusesSpent == 0F) {
            null
        } else {
            order.bonusesSpent
        }

        getSettingsUseCase.execute(object : Callback<Settings3>() {
            override fun onSuccess(settings: Settings3) {
                // Earned bonuses are dropped only when bonusSettings exists and is disabled; a
                // null bonusSettings keeps them.
                val bonusesEarned: Float? =
                    if (settings.bonusSettings?.isEnabled == false) null else order.bonusesEarned
                viewState.showBonusSummary(bonusesSpent, bonusesEarned, order)
            }

            override fun onError(t: Throwable) = viewState.showDefaultError()

        }, null)
    }

    private fun applyOrderDetails(order: Order) {
        this.order = order

        // Only products whose isExcluded is exactly true are dropped; null counts as included.
        val productsWithoutExcluded =
            order.products - order.products.filter { it.isExcluded == true }

        requestOrderSettings(order)

        viewState.showOrderProducts(
            order, productMapper.mapEntities(productsWithoutExcluded),
            appCache.isAppRateNeeded
        )

        showItems(order.cartItems)
    }

    /**
     * The click is reported whenever the call succeeds, whether the returned flag is true or
     * false.
     */
    fun sendSelfCarArrived() {
        sendSelfCarArrivedUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(success: Boolean) {
                analyticsUtility.reportButtonClick(ReportButton.ORDER_SELF_CAR_ARRIVED)
                if (!success) {
                    viewState.showDefaultError()
                }
                else viewState.showOrderLoading()
            }

            override fun onError(e: Throwable) = viewState.showDefaultError()
        }, Unit)
    }

    /**
     * Only reports a screen event; nothing here changes the shown screen.
     */
    private fun navigateToOrderFragment() {
        analyticsUtility.reportShowScreen(
            NewUpdateHomeDialog::class.java.canonicalName,
            OrderFragmentRemake::class.java.canonicalName,
            false
        )
    }

    private fun trackBannerShown() {
        analyticsUtility.reportButtonClick(
            ReportButton.UPDATE_APP,
            mapOf(
                "viewType" to CompositeEventReporter.PopupType.BANNER.name,
                "source_screen_name" to OrderFragmentRemake::class.java.canonicalName
            )
        )
    }

    fun onUpdateAppClicked() {
        trackBannerShown()
    }

    /**
     * The point's time and serverTime are compared directly, so both must use the same unit as
     * STALE_LOCATION_PERIOD_S.
     */
    private fun updateRouteStatus(currentTime: Long) {
        if (lastRoutePoint != null) {
            val isDelayed: Boolean =
                (lastRoutePoint!!.time!! < currentTime - CourierPositionPresenter.STALE_LOCATION_PERIOD_S)
            viewState.setCompleted(isDelayed)
        }
    }

    private fun updateSettingsState(settings: Settings3) {
        // The first match wins: a required update, then rating the app, then Unavailable.
        val projectState: OrderState = when {
            settings.isUpdateRequired -> {
                if (needsRefresh) {
                    viewState.hideOrderDetails()
                    navigateToOrderFragment()
                }

                OrderState.UpdateAvailable
            }
            appCache.isAppRateNeeded -> OrderState.RateTheApp
            else -> OrderState.Unavailable
        }
        viewState.showOrderState(projectState)
    }

    private fun disposeSubscription() {
        subscription?.dispose()
        subscription = null
    }

    private fun loadDepartments(isFirst: Boolean) {
        if (!started) return
        getDepartmentsInfoUseCase.execute(
            object : Callback<List<City2>>() {
                override fun onSuccess(list: List<City2>) {
                    // The scan covers every city, so the last one matching departmentId wins; with
                    // no match, nothing is shown.
                    var point: Polyline2.Point2? = null

                    list.forEach { info ->
                        if (order.departmentId == info.id) {
                            point = Polyline2.Point2(info.latitude, info.longitude)
                        }
                    }

                    point?.let { safePoint ->
                        viewState.showPoint(
                            CourierRoute.RoutingType.CAFE, safePoint
                        )
                        viewState.setRouteVisible(true)
                    }
                }

                override fun onError(throwable: Throwable) { }
            }, order.departmentKey?.toIntOrNull()
        )
    }

    /**
     * Meant to be called again with isRemoveItems after a stop-list error; the removal is written
     * back into order.products, so it also affects later calls.
     */
    fun repeatOrder(isReplaceCart: Boolean, isRemoveItems: Boolean = false) {
        val products = order.products
        // Removal works on a copy so that iterating order.products is not disturbed.
        val newProds = ArrayList(products)

        if (isRemoveItems) {
            order.products.forEach { product ->
                excludedItems.forEach { item ->
                    if (product.id == item.id) newProds.remove(product)
                }
            }

            order.products = newProds
        }

        repeatUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) = viewState.hideRoute()

            override fun onError(error: Throwable) {
                // The rejected items are saved so the next call with isRemoveItems can drop them.
                if (error is CartStopListError) {
                    excludedItems = error.items
                    viewState.showStopList(excludedItems)
                } else viewState.showError(error)
            }
        }, ReplaceOrderItemsUseCase.ReplaceOrderItemsParams(isReplaceCart, order.id.toString()))
    }

    /**
     * Int.MIN_VALUE means no id, so orderId stays null and the current order is used.
     * onFirstViewAttach reads orderId, so an id set after it only affects later loads.
     */
    fun onOrderIdReceived(id: Int, enabledPushNotification: Boolean) {
        if (id != Int.MIN_VALUE) {
            orderId = id
        } else {
            needsRefresh = true
        }

        setPushNotificationEnabled(enabledPushNotification)
    }

    fun setPushNotificationEnabled(enabled: Boolean) {
        pushNotificationEnabled = enabled
    }

    /**
     * The first order with a date stores that date plus 30 days: an order delivered on day 0
     * stores day 30. A later order delivered after day 30 shows the rate dialog once, if the cache
     * still allows it.
     */
    private fun checkDeliveryDate(date: Date?) {
        if (date == null) {
            return
        }

        val needShowDate: Date? = appCache.getShowNotificationDay()

        if (needShowDate == null) {
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(date)
            calendar.add(Calendar.DATE, 30)
            appCache.setShowNotificationDay(calendar.getTime())
        } else if (date.after(needShowDate) && appCache.isPossibleShowNotification) {
            viewState.showRateDialog()
            appCache.disableNotificationPrompt()
        }
    }

    /**
     * Status loads that arrive before this call do not retry their route or department loading.
     */
    fun start() {
    	started = true
	}
}
