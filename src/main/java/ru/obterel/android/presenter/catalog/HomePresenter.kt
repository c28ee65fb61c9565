/*
 * Drives the catalog home screen: it merges the sorted catalog with the live cart, loads stories,
 * app settings, orders and unread-message state, and pushes results to a Moxy CatalogView. Each
 * one-shot load acquires its LoadingKind in loadingState and releases it on both success and
 * error. The controller's onDone hook calls hideProgress, which runs the next action queued in
 * progressController. Cart emissions pass through updateCart, which compares against lastCart to
 * decide whether to refetch the delivery address or re-render delivery time. The user stream
 * reloads orders when a token appears and clears them on logout. Order status updates then keep
 * the orders map in sync.
 */
package ru.obterel.android.presenter.catalog

import app.catalog.model2.CatalogCategoryAdapterModel
import app.catalog.model2.CatalogItemAdapterModel
import app.catalog.model2.CatalogSubcategoryAdapterModel
import analytics.CompositeEventReporter
import android.util.Log
import app.usecase6.GetBannersUseCase
import app.cart.usecase.DecrementCartItemUseCase
import app.cart.usecase.IncrementCartItemUseCase
import app.cart.usecase.ObserveCartItems
import app.catalog.CatalogLoader
import app.catalog.SubcategorySortUseCase
import app.usecase.GetCityNameUseCase
import settings.Settings3
import app.usecase.base.GetRestaurantById
import app.tracking.AnalyticsTracker
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import app.mapper2.CatalogMapper
import app.util.ui.toModel
import app.usecase4.ExistUnreadMessagesUseCase
import app.domain.model.Address
import app.domain.model.BannersResult
import app.domain.model.PromoPage
import app.domain.model.Cart
import app.domain.model.CartItem2 as CartItem
import app.domain.model.Delivery
import app.domain.model.Department
import app.domain.model.Order
import app.domain.model.ScoreOrderInfo2
import app.domain.model.User
import moxy.InjectViewState
import callback.Callback
import observers.CartSubscriber
import app.usecase2.CartOrderInfoUseCase
import app.usecase2.GetDeliveryOrdersUseCase
import app.usecase2.OrderStatusUseCase
import app.usecase5.SettingsUseCase
import app.common.queue.ActionQueue
import app.common.queue.LoadingController
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.BasePresenter
import ru.obterel.android.view.fragment.HomeFragment
import rxext.addTo
import rxext.applySchedulers
import rxext.observe
import rxext.subscribeBy
import rxutil.CatalogFilter
import rxutil.DisposableBag
import app.view.base.BaseFragment
import subjects.CartSubject
import app.domain.repository.UserRepository
import app.view.CatalogView
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Moxy presenter that fans out to many use cases. Network and stream callbacks only reach the view
 * through viewState, so results arriving while no view is attached are replayed by the view state.
 */
@InjectViewState
class HomePresenter(
    private val appCache: AppCache,
    private val flagCache: AnalyticsTracker,
    private val analyticsUtility: CompositeEventReporter,
    private val catalogAdapterMapper: CatalogMapper,
    private val cartSubject: CartSubject,
    private val addCartItemUseCase: IncrementCartItemUseCase,
    private val removeCartItemUseCase: DecrementCartItemUseCase,
    private val getStoriesUseCase: GetBannersUseCase,
    private val getSettingsUseCase: SettingsUseCase,
    private val getDepartmentByIdUseCase: GetRestaurantById,
    private val visibilityOrderScoreSubject: CartOrderInfoUseCase,
    private val existUnreadMessagesUseCase: ExistUnreadMessagesUseCase,
    private val getCurrentOrdersUseCase: GetDeliveryOrdersUseCase,
    private val orderSubject: OrderStatusUseCase,
    private val userRepo: UserRepository,
    private val sortedCatalogSubject: CatalogLoader,
    private val catalogSubcategorySortUseCase: SubcategorySortUseCase,
    private val getCityNameByIdUseCase: GetCityNameUseCase,
    private val stopListSubject: ObserveCartItems
) :
    BasePresenter<CatalogView>() {

    /**
     * Category and item to select once the catalog is ready. Either one being non-null holds back
     * hideProgress, so queued actions are not run.
     */
    private var pendingCategoryId: Int? = null
    private var pendingItemId: Int? = null

    /**
     * Stop-list subscription, held only between subscribeSortedCatalog and unsubscribeCatalog.
     */
    private var catalogSubscription: CartSubscriber<List<CartItem>>? = null
    /**
     * Previous cart seen by updateCart. It is null until the first combined catalog emission, so
     * that first cart counts as changed in every field compared against it.
     */
    private var lastCart: Cart? = null
    /**
     * Last stories received. showPages reads their ids, so it does nothing until handleStories has
     * stored a non-null list.
     */
    private var stories: List<PromoPage> = emptyList()

    /**
     * Holds only the score-info subscription, so processScoreOrder can end it without touching the
     * other streams.
     */
    private val scoreDisposables = DisposableBag()
    /**
     * Current order-status subscription. observeOrders disposes the old one before storing a new
     * one, because loadOrders can run more than once.
     */
    private var ordersDisposable: Disposable? = null
    private val catalogFilter by lazy { CatalogFilter() }

    /**
     * Runs once for the first attached view. It starts every long-lived stream and one-shot load.
     * Orders load here only when a token is already cached; otherwise the user stream triggers
     * them later.
     */
    override fun onFirstViewAttach() {
        checkCityAndCart()
        observeCatalog()
        loadStories()
        checkAppUpdate()
        observeUser()
        observeOrderVisibility()

        if (appCache.token != null) {
            loadOrders()
        }
    }

    override fun attachView(view: CatalogView) {
        // Unlike the loads above, the unread-messages check runs again on every view attach.
        super.attachView(view)
        observeUnreadMessages()
    }

    private fun loadOrders() {
        loadingState.acquire(LoadingKind.ORDERS)

        getCurrentOrdersUseCase.execute(
            object : Callback<List<Order>>() {
                override fun onSuccess(orders: List<Order>) = handleOrders(orders)

                override fun onError(error: Throwable) = handleOrdersError(error)
            },
            Unit
        )
    }

    private fun handleOrders(orders: List<Order>) {
        // An empty result leaves the map and view untouched but still subscribes to status updates
        // below.
        if (orders.isNotEmpty()) {
            this.orders.putAll(orders.associateBy { it.id })
            refreshOrders()
        }
        loadingState.release(LoadingKind.ORDERS)
        // Status updates are subscribed only after the initial list arrives. A failed load
        // therefore never starts observeOrders.
        observeOrders()
    }

    private fun handleOrdersError(error: Throwable) {
        loadingState.release(LoadingKind.ORDERS)
        viewState.showError(error)
    }

    private fun observeUnreadMessages() {
        existUnreadMessagesUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(exist: Boolean) = viewState.showUnreadMessages(exist)

            override fun onError(error: Throwable) = Unit
        }, null)
    }

    private fun requestDeliveryAddress(
        deliveryType: Delivery.DeliveryType,
        deliveryAddress: Address?,
        departmentId: Int?,
        cityId: Int?
    ) {
        // The city name is fetched first so both branches can show it. On lookup failure the
        // action still runs, with an empty city name.
        requestCityName(cityId) {
            when (deliveryType) {
                Delivery.DeliveryType.DELIVERY -> {
                    // Nothing is shown for DELIVERY without an address. The fields keep whatever
                    // was displayed before.
                    if (deliveryAddress != null) {
                        displayAddress(
                            deliveryAddress.street.orEmpty(),
                            deliveryAddress.house.toString(),
                            it
                        )
                    }
                }
                Delivery.DeliveryType.SELF -> {
                    if (departmentId != null) loadDepartmentAddress(departmentId, it)
                }
                else -> Log.e(
                    "getDeliveryAddress",
                    "Delivery Type is incorrect " + deliveryType.name
                )
            }
        }
    }

    private fun requestCityName(cityId: Int?, action: (String) -> Unit) {
        loadingState.acquire(LoadingKind.CITY_NAME)

        getCityNameByIdUseCase.execute(object : Callback<String>() {
            override fun onSuccess(result: String) = handleCityName(result, action)

            override fun onError(error: Throwable) = handleCityNameError(action)
        }, cityId ?: -1)
    }

    private fun handleCityName(result: String, action: (String) -> Unit) {
        action(result)
        loadingState.release(LoadingKind.CITY_NAME)
    }

    private fun handleCityNameError(action: (String) -> Unit) {
        // The empty string lets the address still render when the city lookup fails.
        action("")
        loadingState.release(LoadingKind.CITY_NAME)
    }

    private fun displayAddress(street: String, house: String, cityName: String) {
        viewState.showAddressFields(street, house, cityName)
    }

    private fun loadDepartmentAddress(departmentId: Int, cityName: String) {
        loadingState.acquire(LoadingKind.DEPARTMENT_ADDRESS)

        getDepartmentByIdUseCase.execute(
            object : Callback<Department>() {
                override fun onSuccess(department: Department) =
                    handleDepartmentAddress(department, cityName)

                override fun onError(error: Throwable) = handleDepartmentAddressError()
            },
            departmentId
        )
    }

    private fun handleDepartmentAddress(
        department: Department,
        cityName: String
    ) {
        // The department's address is a single string, split into street and house by
        // parseAddress.
        department.address.parseAddress(cityName)
        loadingState.release(LoadingKind.DEPARTMENT_ADDRESS)
    }

    private fun handleDepartmentAddressError() {
        loadingState.release(LoadingKind.DEPARTMENT_ADDRESS)
    }

    // Splits the address at its first comma into street and house number
    private fun String.parseAddress(cityName: String) {
        // The result is null when there is no comma. For "Lenina, 5" the split gives ["Lenina", "
        // 5"], so the house part keeps its leading space.
        val parts = split(',', limit = 2).zipWithNext().firstOrNull()
        if (parts != null) {
            displayAddress(parts.first, parts.second, cityName)
        } else {
            // Without a comma the whole string becomes the street, and both house and city are
            // passed as empty.
            displayAddress(this, "", "")
        }
    }

    private fun checkAppUpdate() {
        loadingState.acquire(LoadingKind.UPDATE_APP)

        getSettingsUseCase.execute(
            object : Callback<Settings3>() {
                override fun onSuccess(settings: Settings3) = handleAppUpdate(settings)

                override fun onError(error: Throwable) = handleAppUpdateError(error)
            },
            null
        )
    }

    private fun handleAppUpdate(settings: Settings3) {
        loadingState.release(LoadingKind.UPDATE_APP)
        // isAppOld() feeds checkNewVersion, which only acts when the result is true.
        settings.isAppOld().checkNewVersion()
    }

    private fun handleAppUpdateError(error: Throwable) {
        loadingState.release(LoadingKind.UPDATE_APP)
        viewState.showMessage(error.message)
    }

    private fun loadStories() {
        loadingState.acquire(LoadingKind.STORIES)

        getStoriesUseCase.execute(
            object : Callback<BannersResult>() {
                override fun onSuccess(data: BannersResult) =
                    handleStories(data)

                override fun onError(error: Throwable) =
                    handleStoriesError(error)
            },
            null
        )
    }

    private fun handleStories(data: BannersResult) {
        // A null stories list leaves both the field and the view unchanged, but the STORIES kind
        // is still released.
        data.stories?.let {
            stories = it
            viewState.showStories(it)
        }
        loadingState.release(LoadingKind.STORIES)
    }

    private fun handleStoriesError(error: Throwable) {
        loadingState.release(LoadingKind.STORIES)
        viewState.showError(error)
    }

    private fun checkCityAndCart() {
        // An action is queued here when the update modal is not due and the catalog was already
        // shown. It hides catalog loading and records the modal as shown.
        if (!flagCache.isUpdateModalDue() && appCache.isCatalogShown()) {
            progressController.enqueue(SUSPEND_TO_WAIT_FRESH) {
                viewState.hideCatalogLoading()
                flagCache.markUpdateModalShown()
            }
        }

        if (!appCache.isCatalogShown()) {
            // On the first showing, the current cart's delivery time is queued for display and the
            // catalog is then marked shown. This changes the isCatalogShown() check in renderCart.
            progressController.enqueue(SUSPEND_TO_WAIT_MODAL) {
                showCurrentCart()
                appCache.markCatalogShown()
            }
        }

        if (hasPendingSelection()) {
            // The pending selection goes straight to the view without waiting for the queue.
            viewState.selectProduct(pendingCategoryId, pendingItemId)
        }
    }

    private fun Boolean.checkNewVersion() {
        // Both conditions must hold. trackScreenOpen is reported only in this branch.
        if (this && appCache.isAppRateNeeded) {
            progressController.enqueue(SUSPEND_TO_WAIT_RATE_APP) {
                viewState.showEmpty()
            }
            trackScreenOpen()
        }
    }

    private fun clearOrders() {
        orders.clear()
        viewState.showOrders(emptyList())
    }

    private fun observeOrders() {
        orderSubject.execute(object : Observer<Order> {
            override fun onNext(order: Order) = processOrder(order)

            override fun onSubscribe(d: Disposable) {
                // loadOrders can run from onFirstViewAttach and again from the user stream.
                // Disposing the previous subscription keeps a single status observer live.
                ordersDisposable?.dispose()
                ordersDisposable = d
                disposables.add(d)
            }

            override fun onComplete() = Unit

            override fun onError(error: Throwable) {
                viewState.showError(error)
            }
        })
    }

    private fun processOrder(order: Order) {
        // Visible orders are inserted or replaced by id, and others are removed. The view is
        // refreshed either way.
        if (isOrderVisible(order)) {
            orders[order.id] = order
        } else {
            orders.remove(order.id)
        }

        refreshOrders()
    }

    /**
     * An order is hidden once cancelled or completed. For example, type "pickup" with payment id
     * 30 is hidden, while type "delivery" with the same payment id stays visible.
     */
    private fun isOrderVisible(order: Order) =
        (order.type == "delivery" || order.paymentInfo?.id != 30)
                && !order.isCancelled && !order.isCompleted

    private fun observeUser() {
        userRepo.subscribeUser(object : Observer<User> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(user: User) = handleUser(user)
            override fun onError(e: Throwable) = Unit
            override fun onComplete() = Unit
        })
    }

    private fun handleUser(user: User) {
        // Any emission with a token reloads orders, which also resubscribes to order status.
        if (user.token != null) loadOrders()
        else clearOrders()
    }

    private fun observeOrderVisibility() {
        visibilityOrderScoreSubject.execute(object : Observer<Pair<Boolean, ScoreOrderInfo2>> {
            override fun onSubscribe(d: Disposable) {
                scoreDisposables.add(d)
            }

            override fun onNext(orderScore: Pair<Boolean, ScoreOrderInfo2>) =
                processScoreOrder(orderScore)

            override fun onError(error: Throwable) = Unit

            override fun onComplete() = Unit
        })
    }

    private fun processScoreOrder(orderScore: Pair<Boolean, ScoreOrderInfo2>) {
        val visible = orderScore.first
        val info = orderScore.second

        if (visible) {
            // Showing score info waits its turn in progressController, behind any queued modal
            // actions.
            progressController.enqueue {
                viewState.showScoreInfo(info.scoreInfo!!)
            }
        } else {
            // A non-visible flag disposes the score subscription, so no later score updates are
            // processed.
            scoreDisposables.dispose()
        }
    }

    private fun updateCart(cart: Cart) {
        viewState.showCart(cart)

        // Only address or department changes trigger the city and address lookups. Date or type
        // changes alone do not.
        val deliveryChanged = isDeliveryChanged(lastCart, cart)
        if (deliveryChanged) {
            requestDeliveryAddress(cart.type, cart.address, cart.selectedDepartmentId, cart.cityId)
        }

        val cartChanged = isCartChanged(lastCart, cart)
        // renderCart must run before lastCart is overwritten below, because isMinDeliveryMoved
        // compares against the previous cart's date.
        if (cartChanged) renderCart(cart)

        lastCart = cart
    }

    private fun renderCart(cart: Cart) {
        viewState.setDeliveryTime(cart.type, cart.deliveryDate, cart.minimumDeliveryTime)

        // minimumDeliveryTime is read as seconds. For example, 6000 s is 100 min, above the
        // 90-minute threshold, so delivery counts as long. 5400 s is exactly 90 min, so it does
        // not.
        val longDelivery = cart.minimumDeliveryTime.isLongDelivery()
        if (appCache.isCatalogShown() && longDelivery) {
            // The view is updated a second time only when both dates exist and the new one is
            // strictly later.
            val movedMinDelivery = isMinDeliveryMoved(lastCart?.deliveryDate, cart.deliveryDate)
            if (movedMinDelivery) {
                viewState.updateDeliveryTime(
                    cart.type,
                    cart.deliveryDate,
                    cart.minimumDeliveryTime
                )
            }
        }
    }

    private fun isDeliveryChanged(lastCart: Cart?, cart: Cart) =
        cart.address != lastCart?.address || cart.selectedDepartmentId != lastCart?.selectedDepartmentId

    private fun isCartChanged(lastCart: Cart?, cart: Cart) =
        cart.type != lastCart?.type
                || cart.deliveryDate != lastCart?.deliveryDate
                || cart.minimumDeliveryTime != lastCart?.minimumDeliveryTime

    private fun isMinDeliveryMoved(lastMinuteDelivery: Date?, newDelivery: Date?) =
        lastMinuteDelivery != null && newDelivery != null &&
                lastMinuteDelivery.time < newDelivery.time

    private fun Int?.isLongDelivery() =
        this != null && TimeUnit.SECONDS.toMinutes(this.toLong()) > MIN_FAST_DELIVERY_MINUTES

    private fun observeCatalog() {
        loadingState.acquire(LoadingKind.CATALOG)

        // combineLatest emits only after both the catalog and the cart have emitted once. It then
        // re-emits on any change to either, remapping every category with the current cart items.
        Observable.combineLatest(
            sortedCatalogSubject.observeCatalog(),
            cartSubject.cart(),
            BiFunction { (categories, _, tags), cart ->
                categories.map {
                    catalogAdapterMapper.mapCatalog(it, tags, cart.items)
                } to cart
            }
        )
            .applySchedulers()
            .subscribeBy(
                onError = {
                    loadingState.finish()
                    viewState.showError(it)
                },
                onNext = { (catalog, cart) ->
                    renderCatalog(catalog, cart)

                    if (loadingState.isLoading()) loadingState.release(LoadingKind.CATALOG)
                }
            )
            .addTo(disposables)
    }

    private fun renderCatalog(
        catalog: List<Triple<CatalogCategoryAdapterModel, List<CatalogSubcategoryAdapterModel>, List<CatalogItemAdapterModel>>>,
        cart: Cart
    ) {
        updateCart(cart)

        viewState.showCatalog(catalog)
        // Category headers are the first element of each mapped triple.
        viewState.showCategories(catalog.mapTo(ArrayList()) { it.first })
    }

    fun showPages(pageId: Int) {
        if (stories.isEmpty()) return
        // The requested page id is passed with every story id, in list order.
        viewState.showPages(pageId, stories.map { it.id }.toIntArray())
    }

    private fun trackScreenOpen() {
        analyticsUtility.reportShowScreen(
            BaseFragment::class.java.canonicalName,
            HomeFragment::class.java.canonicalName,
            false
        )
    }

    /**
     * Disposes every stream and the filter, resets loading, then restarts all onFirstViewAttach
     * work. The per-attach unread check is not rerun here.
     */
    fun reset() {
        disposables.dispose()
        scoreDisposables.dispose()
        catalogFilter.dispose()
        loadingState.reset()
        onFirstViewAttach()
    }

    fun removeFromCart(item: CatalogItemAdapterModel) {
        val cartItem = catalogAdapterMapper.toCartItem(item)
        removeCartItemUseCase.execute(
            object : Callback<Cart>() {
                // The returned cart is not used. Success only reports analytics, with the item's
                // countStep as the quantity.
                override fun onSuccess(cart: Cart) = trackRemoveFromCart(
                    item.id,
                    item.countStep,
                    item.price,
                    item.title
                )

                override fun onError(error: Throwable) = viewState.showError(error)
            },
            cartItem
        )
    }

    fun setPendingSelection(categoryId: Int?, itemId: Int?) {
        // Int.MIN_VALUE means "leave unchanged", while null clears the value. For example,
        // (MIN_VALUE, 7) keeps the category and sets the item to 7.
        if (categoryId != Int.MIN_VALUE) pendingCategoryId = categoryId
        if (itemId != Int.MIN_VALUE) pendingItemId = itemId
    }

    fun showCurrentCart() {
        // Does nothing until a cart has passed through updateCart.
        val cart = lastCart ?: return
        viewState.updateDeliveryTime(cart.type, cart.deliveryDate, cart.minimumDeliveryTime)
    }

    fun hideProgress() {
        if (!hasPendingSelection()) {
            // The next queued action runs only when no selection is pending.
            progressController.runNext()
        }
    }

    fun filterCatalog(
        categoryId: Int,
        tagId: Int?
    ) {
        // Each sort request is added to catalogFilter, which reset disposes.
        catalogFilter.add(catalogSubcategorySortUseCase.setCatalogSubcategorySort(categoryId, tagId).observe())
    }

    fun subscribeSortedCatalog() {
        catalogSubscription = stopListSubject.subscribeWith(object : CartSubscriber<List<CartItem>>() {
            override fun onNext(catalog: List<CartItem>) = showStops(catalog)

            override fun onComplete() = Unit

            override fun onError(error: Throwable) = Unit
        })
    }

    fun unsubscribeCatalog() {
        catalogSubscription?.dispose()
        catalogSubscription = null
    }

    private fun showStops(catalog: List<CartItem>) {
        // Each stopped cart item is converted with toModel before being handed to the view.
        val catalogAdapterModels = catalog.mapTo(ArrayList()) { it.toModel() }

        viewState.showStops(catalogAdapterModels)
    }

    fun addToCart(item: CatalogItemAdapterModel) {
        val cartItem = catalogAdapterMapper.toCartItem(item)
        addCartItemUseCase.execute(
            object : Callback<Cart>() {
                // As in removeFromCart, only analytics run on success, and the cart itself is
                // ignored.
                override fun onSuccess(cart: Cart) = trackAddToCart(
                    item.id,
                    item.countStep,
                    item.price,
                    item.title
                )

                override fun onError(error: Throwable) = viewState.showError(error)
            },
            cartItem
        )
    }

    private fun trackRemoveFromCart(id: Int, quantity: Double, price: Double, name: String) {
        // The arguments are reordered: the reporter takes name before price and quantity.
        analyticsUtility.reportCartItemRemoved(
            id,
            name,
            price,
            quantity,
            HomeFragment::class.java.canonicalName ?: ""
        )
    }

    private fun trackAddToCart(id: Int, quantity: Double, price: Double, name: String) {
        analyticsUtility.reportCartItemAdded(
            id,
            name,
            price,
            quantity,
            HomeFragment::class.java.canonicalName ?: ""
        )
    }

    private fun hasPendingSelection() = pendingCategoryId != null || pendingItemId != null

    /**
     * The hooks switch the view between blocking and refreshable states. onDone also runs
     * hideProgress, so queued actions continue once loading ends.
     */
    private val loadingState: LoadingController<LoadingKind> by lazy {
        LoadingController(
            onStart = {
                viewState.setBlocking(true)
                viewState.showRefresh(false)
            },
            onDone = {
                viewState.setBlocking(false)
                hideProgress()
            },
            onFinish = {
                viewState.showRefresh(true)
                progressController.clear()
            }
        )
    }

    /**
     * Actions queued here run one at a time, through runNext in hideProgress. onFinish clears it.
     */
    private val progressController: ActionQueue by lazy {
        ActionQueue()
    }

    /**
     * One kind per loader, so releasing one load never releases another.
     */
    private enum class LoadingKind {
        CATALOG,
        DEPARTMENT_ADDRESS,
        UPDATE_APP,
        STORIES,
        ORDERS,
        CITY_NAME
    }

    /**
     * Orders keyed by id, so a status update replaces the earlier copy instead of duplicating it.
     */
    private val orders = HashMap<Int, Order>()

    private fun refreshOrders() = orders.process()

    private fun Map<Int, Order>.process() {
        // Values are shown in HashMap iteration order, which is not sorted.
        viewState.showOrders(values.toList())
    }


    companion object {
        /**
         * The SUSPEND values are passed as the first argument to progressController.enqueue.
         */
        private const val SUSPEND_TO_WAIT_RATE_APP = 10
        private const val SUSPEND_TO_WAIT_MODAL = 5
        private const val SUSPEND_TO_WAIT_FRESH = 8
        /**
         * Threshold in minutes used by isLongDelivery. The comparison is strict, so exactly 90
         * minutes is not long.
         */
        private const val MIN_FAST_DELIVERY_MINUTES = 90
    }
}
