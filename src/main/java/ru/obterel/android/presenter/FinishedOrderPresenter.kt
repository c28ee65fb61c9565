/*
 * Backs the screen shown after an order is placed. onFirstViewAttach loads the order for the
 * stored orderId, so setOrderId has to come before attach; otherwise the id 0 is requested. A
 * successful load stores the order, shows its products that are not removed along with the extras,
 * and then fetches the cached payment type. repeatOrder rebuilds the cart from the stored order. A
 * stop-list error saves the blocked items, so a later call with isRemoveItems can leave them out.
 */
package ru.obterel.android.presenter

import io.reactivex.observers.DisposableSingleObserver
import app.cart.usecase.GetCartCacheUseCase
import app.cart.usecase.ReplaceOrderItemsUseCase
import app.domain.model.Cart
import app.domain.model.CartItem
import app.domain.model.CartItem2
import app.domain.model.Order
import app.domain.model.PaymentType
import errors.CartStopListError
import app.mapper.AdditionalsMapper
import app.mapper.EntityMapper
import moxy.InjectViewState
import app.usecase2.GetOrderUseCase
import cart2.CachedPaymentType
import app.view.OrderRatingView

/**
 * Сообщение об успешном создании заказа.
 */
@InjectViewState
class FinishedOrderPresenter(
    private val getOrderByIdUseCase: GetOrderUseCase,
    private val repeatUseCase: ReplaceOrderItemsUseCase,
    private val additionalsMapper: AdditionalsMapper,
    private val productMapper: EntityMapper,
    private val getPaymentType: GetCartCacheUseCase
) : BasePresenter<OrderRatingView>() {
    /**
     * Stays 0 until setOrderId is called; rateOrder ignores ratings while this is not positive.
     */
    private var orderId = 0
    private var order: Order? = null
    /**
     * Stop-listed cart items from the last failed repeat; the list stays empty until a
     * CartStopListError arrives.
     */
    private var items: List<CartItem2> = ArrayList()
    /**
     * Stays UNDEFINED until loadPaymentType succeeds, so showPayment does nothing before then.
     */
    private var paymentType = PaymentType.DeliveryType.UNDEFINED

    /**
     * Errors are ignored and leave paymentType unchanged. showRatingLoading is sent only when the
     * cached type is ONLINE and the order reports it can be paid online.
     */
    private fun loadPaymentType(order: Order) {
        getPaymentType.execute(object : DisposableSingleObserver<CachedPaymentType>() {
            override fun onSuccess(paymentType: CachedPaymentType) {
                this@FinishedOrderPresenter.paymentType = paymentType.type
                if (paymentType.type == PaymentType.DeliveryType.ONLINE) {
                    if (order.isOnlinePayable) {
                        viewState.showRatingLoading()
                    }
                }
            }

            override fun onError(e: Throwable) {}
        }, null)
    }

    private fun loadOrder() {
        viewState.setLoadingVisible(true)
        getOrderByIdUseCase.execute(object : DisposableSingleObserver<Order>() {
            override fun onSuccess(order: Order) {
                this@FinishedOrderPresenter.order = order
                val list = ArrayList<Order.OrderProduct>()
                for (product in order.products) {
                    // The value is compared with true, so a null isRemoved keeps the product.
                    if (product.isRemoved != true) {
                        list.add(product)
                    }
                }
                val theOrderProducts = list
                viewState.showOrderMap(order, productMapper.mapEntities(theOrderProducts))
                viewState.setLoadingVisible(false)
                // The payment type is fetched only after the order arrives, because the online
                // check needs the order.
                loadPaymentType(order)
                showItems(order.cartItems)
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
                viewState.setLoadingVisible(false)
            }
        }, GetOrderUseCase.GetOrderParams(orderId, true, true))
    }

    private fun showItems(items: List<CartItem>) {
        val additionals = additionalsMapper.mapAdditionals(items)
        viewState.showAdditionals(additionals)
    }

    fun setOrderId(orderId: Int) {
        this.orderId = orderId
    }

    /**
     * Повтор заказа; при isRemoveItems позиции из стоп-листа не передаются.
     */
    fun repeatOrder(isReplaceCart: Boolean, isRemoveItems: Boolean = false) {
        // Returns silently until loadOrder has stored an order.
        val order = order ?: return
        viewState.setLoadingVisible(true)
        // Matching ids are removed from this copy while the loop walks the original list, so
        // nothing is removed from the list being iterated. For example, products with ids 1, 2 and
        // 3 and a stop item with id 2 leave 1 and 3.
        val list = ArrayList(order.products)
        if (isRemoveItems) {
            for (orderProduct in order.products) {
                for (stopItem in items) {
                    if (orderProduct.productId == stopItem.id) {
                        list.remove(orderProduct)
                    }
                }
            }
            // The shortened list replaces the stored order's products; the request below carries
            // only the order id and the replace flag.
            order.products = list
        }
        repeatUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                viewState.setLoadingVisible(false)
                viewState.hideRating()
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                // A stop-list error keeps its items for the next repeatOrder call with
                // isRemoveItems set to true.
                if (e is CartStopListError) {
                    items = e.items
                    viewState.showOrderStops(items)
                } else {
                    viewState.showError(e)
                }
            }
        }, ReplaceOrderItemsUseCase.ReplaceOrderItemsParams(isReplaceCart, order.id.toString()))
    }

    /**
     * При онлайн-оплате передаёт данные заказа во view.
     */
    fun showPayment() {
        val order = order ?: return
        when (paymentType) {
            PaymentType.DeliveryType.ONLINE -> {
                // The phone falls back to an empty string when contacts or phone is null; other
                // payment types show nothing.
                viewState.showOrderFinished(
                    order.id,
                    order.price,
                    order.contacts?.phone ?: "",
                    true
                )
            }
            else -> {}
        }
    }

    fun rateOrder(rating: Float) {
        // The rating is forwarded only when a positive order id has been set.
        if (orderId > 0) {
            viewState.showRating(orderId, rating)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadOrder()
    }
}
