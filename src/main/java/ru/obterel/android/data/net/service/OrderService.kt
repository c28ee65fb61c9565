/*
 * Declares the Retrofit calls for the user's orders: paged history, the current order and one
 * order's details, cancelling, scoring, statuses, tips with their receipt, an automatic discount
 * and a car-arrival message. Each returns an RxJava Single that emits the parsed body or an error.
 */
package ru.obterel.android.data.net.service

import api.response.CancelOrderResponse
import api.response.OrdersResponse
import api.response.ScoreOrderResponse
import api.response.ScoreOrdersInfoResponse
import api.response.SuccessResponseImpl
import io.reactivex.Single
import dto.Order
import payment.TipsResultEntity as TipsPaymentResult
import payment.TipsReceipt
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import request.CancelOrderRequest
import request.DiscountOrderRequest
import request.OrdersScoreRequest
import request.SelfCarArrivedRequest
import request.TipsRequest

/**
 * In getOrders, with_cancelled is non-null and always sent, while count, offset and detailed are
 * dropped from the URL when null. getOrderById likewise omits show_components and
 * show_additional_products when they are null. getStatuses takes the order id as a String, while
 * the other order-id parameters are Int.
 */
interface OrderService {

    /**
     * order_id is a required Int, so it is always sent in the query string.
     */
    @GET("orders/getTipsCheck")
    fun getTipsReceipt(@Query("order_id") orderId: Int): Single<TipsReceipt>

    /**
     * Получить все заказы пользователя
     */
    @GET("orders/list")
    fun getOrders(
        @Query("max_records") count: Int?,
        @Query("offset") offset: Int?,
        @Query("with_cancelled") withCancelled: Boolean,
        @Query("detailed") detailed: Boolean?,
    ):
            Single<OrdersResponse>

    /**
     * Показать действующий заказ
     */
    @GET("orders/current")
    fun getCurrentOrder(): Single<Order>

    /**
     * Получить заказ
     * @param showComponents передаётся как show_components
     * @param showAddAdditionalProducts передаётся как show_additional_products
     */
    @GET("orders/details/{id}")
    fun getOrderById(
        @Path("id") id: Int,
        @Query("show_components") showComponents: Boolean?,
        @Query("show_additional_products") showAddAdditionalProducts: Boolean?,
    ):
            Single<Order>

    /**
     * Отмена заказа
     */
    @POST("orders/cancel")
    fun cancelOrder(@Body cancelOrderRequest: CancelOrderRequest): Single<CancelOrderResponse>

    /**
     * Форма для оценки заказа
     */
    @GET("orders/scoreOrderInfo")
    fun getScoreOrderInfo(): Single<ScoreOrdersInfoResponse>

    /**
     * Отправить оценку заказа
     */
    @POST("orders/score")
    fun sendOrdersScore(@Body scoreRequest: OrdersScoreRequest):
            Single<ScoreOrderResponse>

    /**
     * Автоматическая скидка по заказу
     */
    @POST("orders/autoDiscount")
    fun getDiscountOrderById(@Body discountOrderRequest: DiscountOrderRequest): Single<Any>

    /**
     * Список статусов заказа
     */
    @GET("orders/statuses")
    fun getStatuses(@Query("order_id") orderId: String): Single<List<Order.OrderStatus>>

    /**
     * Оставить чаевые
     */
    @POST("orders/tips")
    fun sendTips(@Body tipsRequest: TipsRequest): Single<TipsPaymentResult>

    /**
     * self_car_arrived
     */
    @POST("orders/currentOrderMessage")
    fun sendSelfCarArrived(@Body request: SelfCarArrivedRequest):
            Single<SuccessResponseImpl>
}
