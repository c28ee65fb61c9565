/*
 * Declares the Retrofit endpoints that read and change the server-side cart, from adding products
 * and promo codes to choosing delivery, payment and time, sending the order and sharing the cart.
 * Each method returns an RxJava Single that emits one result or an error once subscribed. Most
 * calls carry the Shared-Cart header; Retrofit omits a header whose value is null, so a null token
 * sends the request without it. Methods returning Response<...> expose the HTTP status and error
 * body, while the others hand back only the parsed body.
 */
package ru.obterel.android.data.net.service

import response.CartResponse
import api.response.OrderTypeResponse
import api.response.SuccessResponseImpl
import reorder.RepeatOrderRequest
import chat.CartCommentRequest
import io.reactivex.Single
import app.dto.Address
import dto.CartResponse as Cart
import model.CartChangeResult
import model.CartEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import request.AddItemRequest
import request.AddItemsRequest
import request.AdditionalItemsRequest
import request.CompensationsRequest
import request.CreateOrderRequest
import request.DeletePromoEventsRequest
import request.EcoOptionsRequest
import request.IngredientApprovalRequest
import request.KitchenCommentsRequest
import request.PaymentTypeRequest
import request.PayByBonusRequest
import request.PersonsCountRequest
import request.CartTimeMapper
import request.OrderTypeRequest
import request.PhoneRequest
import request.PromoEventsRequest
import request.PromocodeRequest
import request.SelectCityRequest

/**
 * ApiService extends this interface together with the other service interfaces, so these calls are
 * reached through that one combined type.
 */
interface CartService {

    /**
     * Показать корзину
     * @param needUpdate запросить обновлённые данные корзины
     */
    @GET("cart")
    fun getCartEntity(
        @Header("Shared-Cart") cartToken: String?,
        @Query("need_update") needUpdate: Boolean?,
    ): Single<Cart>

    /**
     * Добавить в корзину продукт
     * @param cartToken токен общей корзины (заголовок Shared-Cart)
     */
    @POST("cart/product")
    fun addItemToCart(
        @Header("Shared-Cart") cartToken: String?,
        @Body addItemRequest: AddItemRequest,
    ): Single<CartResponse>

    /**
     * Добавить в корзину несколько продуктов
     * @param cartToken токен общей корзины (заголовок Shared-Cart)
     */
    @POST("cart/products")
    fun addItemsMultiple(
        @Header("Shared-Cart") cartToken: String?,
        @Body addItemsRequest: AddItemsRequest,
    ): Single<CartResponse>

    /**
     * Добавление в корзину доп. продуктов
     * @param cartToken токен общей корзины (заголовок Shared-Cart)
     */
    @POST("cart/additionalProducts")
    fun addAdditionalItemsMultiple(
        @Header("Shared-Cart") cartToken: String?,
        @Body additionalItemsRequest: AdditionalItemsRequest
    ): Single<CartResponse>

    /**
     * Задать согласие на замену ингредиентов
     */
    @POST("cart/ingredientChangeApproval")
    fun setIngredientChangeApproval(
        @Header("Shared-Cart") cartToken: String?,
        @Body ingredientApprovalRequest: IngredientApprovalRequest,
    ): Single<Response<CartResponse>>

    /**
     * Returns the updated cart body directly; unlike the Response-wrapped calls, the status code
     * is not handed to the caller.
     */
    @POST("cart/personsCount")
    fun setPersonsCount(
        @Header("Shared-Cart") cartToken: String?,
        @Body personsCountRequest: PersonsCountRequest,
    ): Single<CartResponse>

    /**
     * Wrapped in Response so the caller can read the HTTP status and error body alongside the
     * cart.
     */
    @POST("cart/promocode")
    fun addPromocode(
        @Header("Shared-Cart") cartToken: String?,
        @Body promocodeRequest: PromocodeRequest,
    ): Single<Response<CartResponse>>

    @POST("cart/promoevents")
    fun addPromoEvents(
        @Header("Shared-Cart") cartToken: String?,
        @Body promoEventsRequest: PromoEventsRequest,
    ): Single<Response<CartResponse>>

    /**
     * Posts to cart/togglePromoevent and, unlike addPromoEvents, takes no Shared-Cart header, so
     * no shared-cart token can be sent with it.
     */
    @POST("cart/togglePromoevent")
    fun deletePromoEvents(@Body deletePromoEventsRequest: DeletePromoEventsRequest):
            Single<Response<CartResponse>>

    /**
     * The body is the CartFlags type nested in the cart DTO imported as Cart; no Shared-Cart
     * header is sent.
     */
    @POST("cart/orderFlags")
    fun setCartFlags(@Body cartFlags: Cart.CartFlags):
            Single<CartResponse>

    /**
     * Создать заказ
     * @param cartToken токен общей корзины (заголовок Shared-Cart)
     */
    @POST("cart/send")
    fun createOrder(
        @Header("Shared-Cart") cartToken: String?,
        @Body createOrderRequest: CreateOrderRequest,
    ): Single<CartChangeResult>

    @POST("cart/city")
    fun selectCity(
        @Header("Shared-Cart") cartToken: String?,
        @Body selectCityRequest: SelectCityRequest,
    ): Single<Response<CartResponse>>

    /**
     * Typed as Any, so the caller gets whatever the converter produces and must inspect it itself.
     */
    @GET("cart/ecoAvailable")
    fun getEcoOptions(): Single<Any>

    @POST("cart/eco")
    fun setEcoOptions(@Body request: EcoOptionsRequest): Single<CartResponse>

    /**
     * Uses the same cart/delivery path as setOrderType; this call sends no screen_width query and
     * reads the reply as CartResponse, while setOrderType reads it as OrderTypeResponse.
     */
    @POST("cart/delivery")
    fun sendCartComment(
        @Header("Shared-Cart") cartToken: String?,
        @Body cartCommentRequest: CartCommentRequest,
    ): Single<CartResponse>

    /**
     * Задать время к которому планируется доставка/самовывоз
     * @param cartToken токен общей корзины (заголовок Shared-Cart)
     */
    @POST("cart/deliveryTime")
    fun setCartTime(
        @Header("Shared-Cart") cartToken: String?,
        @Body cartTimeMapper: CartTimeMapper,
    ): Single<Response<CartResponse>>

    /**
     * Задать способ получения заказа
     * @param cartToken токен общей корзины (заголовок Shared-Cart)
     */
    @POST("cart/delivery")
    fun setOrderType(
        @Header("Shared-Cart") cartToken: String?,
        @Query("screen_width") screenWidth: Int,
        @Body orderTypeRequest: OrderTypeRequest,
    ): Single<OrderTypeResponse>

    /**
     * Sends Address.DeliveryInfo as the body and takes no Shared-Cart header.
     */
    @POST("cart/deliveryInfo")
    fun updateDeliveryInfo(@Body deliveryInfo: Address.DeliveryInfo):
            Single<CartResponse>

    @POST("cart/repeatLastOrder")
    fun repeatLastOrder(
        @Header("Shared-Cart") cartToken: String?,
        @Body repeatOrderRequest: RepeatOrderRequest,
    ): Single<CartResponse>

    @POST("cart/payment")
    fun setPaymentType(
        @Header("Shared-Cart") cartToken: String?,
        @Body paymentTypeRequest: PaymentTypeRequest,
    ):
            Single<CartResponse>

    /**
     * Both flags are non-null, so every call sends them; for example, saveDelivery = true and
     * savePromo = false give ?save_delivery=true&save_promo=false on a DELETE to cart.
     */
    @DELETE("cart")
    fun deleteCart(
        @Header("Shared-Cart") cartToken: String?,
        @Query("save_delivery") saveDelivery: Boolean,
        @Query("save_promo") savePromo: Boolean,
    ): Single<Response<CartResponse>>

    @POST("cart/sendKitchenComments")
    fun sendKitchenComments(
        @Header("Shared-Cart") cartToken: String?,
        @Body kitchenCommentsRequest: KitchenCommentsRequest,
    ): Single<CartResponse>

    /**
     * Posts to cart/userInfo with no Shared-Cart header; the Response wrapper exposes the status
     * code.
     */
    @POST("cart/userInfo")
    fun addPhoneToCart(@Body phoneRequest: PhoneRequest): Single<Response<CartResponse>>

    @POST("cart/paidByBonus")
    fun payByBonuses(
        @Header("Shared-Cart") cartToken: String?,
        @Body payByBonusRequest: PayByBonusRequest,
    ): Single<Response<CartResponse>>

    @POST("cart/compensations")
    fun applyCompensations(
        @Header("Shared-Cart") cartToken: String?,
        @Body compensationsRequest: CompensationsRequest,
    ):
            Single<Response<CartResponse>>

    /**
     * The body is a bare JSON array of CartEntity items rather than a request object, posted to
     * cart/giftsAll.
     */
    @POST("cart/giftsAll")
    fun selectGifts(
        @Header("Shared-Cart") cartToken: String?,
        @Body items: List<CartEntity>,
    ):
            Single<Response<CartResponse>>

    /**
     * This call and the three below take no arguments and no Shared-Cart header; cartShare and
     * webSocketInfo are untyped, while revoke and unlock parse a SuccessResponseImpl.
     */
    @POST("cart/share")
    fun cartShare(): Single<Any>

    @GET("cart/sharedWebsocket")
    fun webSocketInfo(): Single<Any>

    @POST("cart/shareRevoke")
    fun revokeCartShare(): Single<SuccessResponseImpl>

    @POST("cart/unlockOnline")
    fun unlockCartShare(): Single<SuccessResponseImpl>

}
