/*
 * Implements OrderApi by forwarding each call to one ApiService2 method, often under a different
 * name. Arguments keep their order and are passed unchanged, and nothing is mapped, cached or
 * retried. The returned Single, its error signals and the thread it runs on therefore all come
 * from ApiService2.
 */
package app.di

import api.response.OrdersResponse
import api.response.ScoreOrdersInfoResponse
import app.api.ApiService2
import app.domain.model.PaymentCard
import app.domain.model.RatingProduct
import io.reactivex.Single
import order.CourierRoute
import dto.Order
import payment.TipsResultEntity as TipsPaymentResult
import payment.TipsReceipt

class OrderApiImpl(
    private val api: ApiService2
): OrderApi {

    /**
     * The return type is inferred from api.getStatuses rather than declared, so changing that
     * method's signature changes this override without a local edit.
     */
    override fun getStatuses(id: String) = api.getStatuses(id)

    override fun getDeliveryEstimate(time: Long?): Single<CourierRoute> = api.getTimeSlots(time)
    override fun getOrder(id: Int, showComponents: Boolean, showAdditionalProducts: Boolean): Single<Order> =
        api.getProductDetails(id, showComponents, showAdditionalProducts)

    override fun getOrders(count: Int, offset: Int): Single<OrdersResponse> =
        api.getOrdersPage(count, offset)

    /**
     * Takes no order id and forwards to the cart request, so the result depends only on what that
     * request returns.
     */
    override fun getCurrentOrder(): Single<Order> = api.getCart()
    override fun getScoreOrderInfo(): Single<ScoreOrdersInfoResponse> = api.getProfile()

    /**
     * reason and cancelConfirm may be null and are forwarded as null, not replaced with defaults.
     */
    override fun cancelOrder(id: Int, reason: String?, cancelConfirm: Boolean?): Single<Boolean> =
        api.cancelOrder(id, reason, cancelConfirm)

    override fun sendOrderScore(
        id: Int,
        map: List<RatingProduct>,
        score: app.domain.model.Order.OrderPromo
    ): Single<Order> = api.rateOrder(id, map, score)

    override fun getTipsReceipt(orderId: Int): Single<TipsReceipt> = api.getTipsReceipt(orderId)

    /**
     * The tip amount, token and card go to the payOrder request unchecked, so a null token and a
     * null card reach the service as they are.
     */
    override fun payTips(orderId: Int, amount: Int, token: String?, paymentCard: PaymentCard?): Single<TipsPaymentResult> =
        api.payOrder(orderId, amount, token, paymentCard)

    override fun isLocationAvailable(lat: Double, lng: Double): Single<Boolean> =
        api.checkLocationAvailable(lat, lng)
}
