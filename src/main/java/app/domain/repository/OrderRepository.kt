/*
 * Declares order history, details, cancellation, payment, rating and delivery queries. One-shot
 * requests return Singles, while observeCurrentOrder and observeOrders expose Subjects for pushed
 * updates. TipsResultEntity is imported under the alias PaymentResult, which payOrder returns.
 */
package app.domain.repository

import app.domain.model.CourierRoute
import app.domain.model.Order
import app.domain.model.OrdersPage
import app.domain.model.PaymentCard
import app.domain.model.RatingProduct
import app.domain.model.ScoreOrderInfo2
import io.reactivex.Single
import payment.TipsResultEntity as PaymentResult
import payment.TipsReceipt
import io.reactivex.subjects.Subject

interface OrderRepository {
    fun getCurrentOrder(): Single<Order>

    /**
     * count and offset select one page of the order list.
     */
    fun getOrders(count: Int, offset: Int): Single<OrdersPage>

    fun getOrderDetails(id: Int, showComponents: Boolean, showAdditionalProducts: Boolean): Single<Order>

    /**
     * reason and cancelConfirm are nullable. The outcome is reported as a Boolean.
     */
    fun cancelOrder(id: Int, reason: String?, cancelConfirm: Boolean?): Single<Boolean>

    fun hasActiveOrder(): Single<Boolean>

    /**
     * token and paymentCard are nullable, while orderId and amount are required Ints.
     */
    fun payOrder(orderId: Int, amount: Int, token: String?, paymentCard: PaymentCard?): Single<PaymentResult>

    /**
     * The ratings go with the order score.
     */
    fun rateOrder(id: Int, map: List<RatingProduct>, score: Order.OrderPromo): Single<Order>

    fun getScoreOrderInfo(): Single<ScoreOrderInfo2>

    fun getOrderComments(orderId: Int): Single<List<Order.OrderItem>>

    fun observeCurrentOrder(): Subject<Order>

    fun observeOrders(): Subject<List<Order>>

    fun checkDeliveryAvailable(lat: Double, lng: Double): Single<Boolean>

    /**
     * Takes a URL and a hash string and answers with a Boolean.
     */
    fun verifyPayment(url: String, hash: String): Single<Boolean>

    /**
     * time is a nullable Long.
     */
    fun getDeliveryTime(time: Long?): Single<CourierRoute>

    fun getTipsReceipt(orderId: Int): Single<TipsReceipt>
}
