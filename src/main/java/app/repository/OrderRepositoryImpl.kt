/*
 * Wraps the order API and the socket gateway, mapping responses with ProductMapper and
 * TransportMapper. Two subjects carry order updates. orderSubject is a PublishSubject that
 * receives single orders, both from socket updates and from successful getOrderDetails,
 * getCurrentOrder and rateOrder calls. ordersSubject is a BehaviorSubject that receives each full
 * socket update. The socket subscriptions start as soon as the repository is constructed and are
 * kept in disposables.
 */
package app.repository

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import app.mapper3.ProductMapper
import app.mapper3.TransportMapper
import app.domain.model.CourierRoute
import app.domain.model.Order
import app.domain.model.OrdersPage
import app.domain.model.PaymentCard
import app.domain.model.RatingProduct
import app.domain.model.ScoreOrderInfo2
import app.di.ApiRepository
import payment.TipsResultEntity as PaymentResult
import payment.TipsReceipt

class OrderRepository(
    private val factory: ApiRepository,
    private val mapper: ProductMapper,
    private val routeMapper: TransportMapper
) : app.domain.repository.OrderRepository {

    /**
     * Holds the two socket subscriptions created in init.
     */
    private val disposables = CompositeDisposable()
    private val orderSubject = PublishSubject.create<Order>()
    /**
     * Starts with an empty list, so observeOrders subscribers get a value immediately, before any
     * socket update.
     */
    private val ordersSubject = BehaviorSubject.createDefault<List<Order>>(emptyList())

    init {
        // Every order of an update is pushed on its own, the whole list goes to the list subject.
        disposables.add(factory.getSocketGateway().getUpdates()
            .subscribe { orders -> orders.forEach { orderSubject.onNext(it) } }
        )
        // This is a separate subscription to getUpdates from the one above.
        disposables.add(factory.getSocketGateway().getUpdates()
            .subscribe { orderState -> ordersSubject.onNext(orderState) }
        )
    }

    override fun payOrder(
        orderId: Int,
        amount: Int,
        token: String?,
        paymentCard: PaymentCard?
    ): Single<PaymentResult> {
        return factory.getOrderApi().payTips(orderId, amount, token, paymentCard)
            .map(mapper::mapPaymentResult)
    }

    override fun getOrders(count: Int, offset: Int): Single<OrdersPage> {
        // The page keeps the requested count and offset next to the server total; for example,
        // getOrders(20, 40) yields a page with count 20, offset 40 and the total from the
        // response.
        return factory.getOrderApi().getOrders(count, offset)
            .map { OrdersPage(mapper.mapOrders(it.orders), it.total, count, offset) }
    }

    override fun getDeliveryTime(time: Long?): Single<CourierRoute> {
        return factory.getOrderApi().getDeliveryEstimate(time)
            .map(routeMapper::toDomain)
    }

    override fun verifyPayment(url: String, hash: String): Single<Boolean> {
        return factory.getSocketGateway().registerUrl(url, hash)
    }

    override fun cancelOrder(id: Int, reason: String?, cancelConfirm: Boolean?): Single<Boolean> {
        return factory.getOrderApi().cancelOrder(id, reason, cancelConfirm)
    }

    override fun hasActiveOrder(): Single<Boolean> {
        // The result of the socket connect call is returned as the active-order flag.
        return factory.getSocketGateway().connect()
    }

    override fun checkDeliveryAvailable(lat: Double, lng: Double): Single<Boolean> {
        return factory.getOrderApi().isLocationAvailable(lat, lng)
    }

    override fun getOrderComments(orderId: Int): Single<List<Order.OrderItem>> {
        // The order id is sent as a string to the statuses endpoint.
        return factory.getOrderApi().getStatuses(orderId.toString())
            .map(mapper::mapStatuses)
    }

    override fun rateOrder(id: Int, map: List<RatingProduct>, score: Order.OrderPromo): Single<Order> {
        return factory.getOrderApi().sendOrderScore(id, map, score)
            .map(mapper::mapOrder)
            .doOnSuccess { orderSubject.onNext(it) }
    }

    /**
     * Exposed as a Subject, so holders can also emit into it.
     */
    override fun observeOrders(): Subject<List<Order>> = ordersSubject

    /**
     * The lambda passed to doOnSuccess hands the mapped order to orderSubject, so current-order
     * observers receive it as well as the caller.
     */
    override fun getOrderDetails(id: Int, showComponents: Boolean, showAdditionalProducts: Boolean): Single<Order> {
        return factory.getOrderApi().getOrder(id, showComponents, showAdditionalProducts)
            .map(mapper::mapOrder)
            .doOnSuccess { orderSubject.onNext(it) }
    }

    override fun getCurrentOrder(): Single<Order> {
        // Like getOrderDetails, the fetched current order is also pushed to orderSubject.
        return factory.getOrderApi().getCurrentOrder()
            .map(mapper::mapOrder)
            .doOnSuccess { orderSubject.onNext(it) }
    }

    override fun getScoreOrderInfo(): Single<ScoreOrderInfo2> {
        return factory.getOrderApi().getScoreOrderInfo()
            .map(mapper::mapSession)
    }

    override fun getTipsReceipt(orderId: Int): Single<TipsReceipt> {
        return factory.getOrderApi().getTipsReceipt(orderId)
            .map(mapper::mapPayment)
    }

    override fun observeCurrentOrder(): Subject<Order> = orderSubject

}
