/*
 * Declares order, tips, rating and location calls that each return an RxJava Single, which emits
 * exactly one value or one error. OrderApiImpl forwards every call here to ApiService2 without
 * transforming the result.
 */
package app.di

import api.response.OrdersResponse
import api.response.ScoreOrdersInfoResponse
import app.domain.model.PaymentCard
import app.domain.model.RatingProduct
import io.reactivex.Single
import order.CourierRoute
import dto.Order
import payment.TipsResultEntity as TipsPaymentResult
import payment.TipsReceipt

interface OrderApi {
    fun getStatuses(id: String): Single<List<Order.OrderStatus>>

    /**
     * A null time is not replaced with a default here; the implementation passes it straight to
     * the time-slot request.
     */
    fun getDeliveryEstimate(time: Long?): Single<CourierRoute>
    fun getOrder(id: Int, showComponents: Boolean, showAdditionalProducts: Boolean): Single<Order>
    fun getOrders(count: Int, offset: Int): Single<OrdersResponse>
    fun getCurrentOrder(): Single<Order>

    fun getScoreOrderInfo(): Single<ScoreOrdersInfoResponse>

    fun cancelOrder(id: Int, reason: String?, cancelConfirm: Boolean?): Single<Boolean>
    /**
     * The score argument is the domain Order.OrderPromo type, while the result is the dto Order.
     */
    fun sendOrderScore(id: Int, map: List<RatingProduct>, score: app.domain.model.Order.OrderPromo): Single<Order>

    fun getTipsReceipt(orderId: Int): Single<TipsReceipt>
    fun payTips(orderId: Int, amount: Int, token: String?, paymentCard: PaymentCard?): Single<TipsPaymentResult>

    fun isLocationAvailable(lat: Double, lng: Double): Single<Boolean>
}
