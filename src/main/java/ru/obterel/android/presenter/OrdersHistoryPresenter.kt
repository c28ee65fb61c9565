package ru.obterel.android.presenter

import io.reactivex.observers.DisposableSingleObserver
import app.cart.usecase.ReplaceOrderItemsUseCase
import app.domain.model.Cart
import app.domain.model.Order
import app.domain.model.OrdersPage
import app.domain.model.CartItem2 as StopListItem
import errors.CartStopListError
import app.usecase2.GetOrdersPageUseCase
import app.usecase2.OrderStatusUseCase
import app.view.OrderListView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import moxy.InjectViewState

@InjectViewState
class OrdersHistoryPresenter(
    private val getOrdersPageUseCase: GetOrdersPageUseCase,
    private val repeatUseCase: ReplaceOrderItemsUseCase,
    private val orderSubject: OrderStatusUseCase
) : BasePresenter<OrderListView>() {

    private var pageNumber = 0
    private var loading = false
    private var allLoaded = false
    /**
     * Keyed by order id, so a page or a status update for an order already held replaces it rather
     * than adding a duplicate. mutableMapOf keeps insertion order.
     */
    private val orders = mutableMapOf<Int, Order>()
    private var unavailableItems: List<StopListItem> = ArrayList()

    private fun showVisibleOrders() {
        // Only active or completed orders are listed. While none qualify, the loading state stays
        // on instead of an empty list.
        val visible = orders.values.filter { it.isActive || it.isCompleted }
        if (visible.isEmpty()) {
            viewState.showOrdersLoading()
        } else {
            viewState.showOrders(visible)
        }
    }

    fun loadFirstPage() {
        getOrdersPageUseCase.execute(
            object : DisposableSingleObserver<OrdersPage>() {
                override fun onError(e: Throwable) {
                    viewState.showError(e)
                    viewState.setProgressVisible(true)
                }

                override fun onSuccess(ordersPage: OrdersPage) {
                    orders.putAll(ordersPage.orders.associateBy { it.id })
                    // All pages are loaded once the distinct orders held reach the server total.
                    // For example, totalCount 25 with 20 + 5 held orders. Orders merged in from
                    // status updates also count.
                    allLoaded = ordersPage.totalCount <= orders.size
                    viewState.setFilterVisible(!allLoaded)
                    showVisibleOrders()
                    viewState.setProgressVisible(false)
                }
            },
            0
        )
    }

    fun loadNextPage() {
        // Blocks overlapping requests from repeated scroll triggers, and requests past the last
        // page.
        if (loading || allLoaded) {
            return
        }
        loading = true
        viewState.setRefreshing(true)
        // Asks for pageNumber + 1. loadFirstPage fetches page 0 without touching the counter.
        getOrdersPageUseCase.execute(
            object : DisposableSingleObserver<OrdersPage>() {
                override fun onError(e: Throwable) {
                    loading = false
                    viewState.showError(e)
                    viewState.setRefreshing(false)
                }

                override fun onSuccess(ordersPage: OrdersPage) {
                    orders.putAll(ordersPage.orders.associateBy { it.id })
                    allLoaded = ordersPage.totalCount <= orders.size
                    if (allLoaded) {
                        viewState.setFilterVisible(false)
                    }
                    showVisibleOrders()
                    viewState.setRefreshing(false)
                    // The counter moves only on success, so the next call asks for a failed page
                    // again.
                    pageNumber++
                    loading = false
                }
            },
            pageNumber + 1
        )
    }

    fun repeatOrder(orderId: Int, isReplaceCart: Boolean,isRemoveItems:Boolean=false) {
        viewState.setLoadingVisible(false)
        val order = orders[orderId] ?: return
        // Works on a copy so items can be removed while the original list is iterated.
        var products= ArrayList(order.orderProducts)
        // unavailableItems is filled only by an earlier CartStopListError, so isRemoveItems has no
        // effect before such an error.
        if(isRemoveItems){
            // Drop the products that are on the stop list before repeating the order
            for( product in order.orderProducts)
                for(item in unavailableItems){
                    if(product.productId==item.id)
                        products.remove(product)
                }
            order.products = products
        }
        repeatUseCase.execute(
            object : DisposableSingleObserver<Cart>() {
                override fun onError(e: Throwable) {
                    viewState.setLoadingVisible(false)
                    when (e) {
                        is CartStopListError -> {
                            // Kept so a repeat with isRemoveItems can leave these products out.
                            unavailableItems = e.items
                            viewState.showOrderStops(orderId, unavailableItems)
                        }
                        else -> viewState.showError(e)
                    }
                }

                override fun onSuccess(cart: Cart) {
                    viewState.setLoadingVisible(false)
                    viewState.showEmptyOrders()
                }
            },
            ReplaceOrderItemsUseCase.ReplaceOrderItemsParams(
                isReplaceCart,
                order.id.toString()
            )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFirstPage()
        orderSubject.execute(
            object : Observer<Order> {
                override fun onComplete() = Unit

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: Order) {
                    // A status update replaces the stored order with the same id, or adds it if
                    // unknown.
                    orders[t.id] = t
                    showVisibleOrders()
                }

                override fun onError(e: Throwable) = Unit
            }
        )
    }

    fun scrollToOrder(orderId: Int) {
        // The index follows the map's insertion order.
        val index = orders.values.indexOfFirst { it.id == orderId }
        if (index >= 0) {
            viewState.selectOrder(index)
        }
    }
}
