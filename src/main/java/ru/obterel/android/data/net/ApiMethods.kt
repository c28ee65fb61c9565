/*
 * Declares the HTTP contract between the app and its backend. Retrofit turns each annotated method
 * into a request on a path relative to the base URL. RxJava's Single then delivers one parsed
 * reply, or an error. Methods are grouped by path prefix into orders, user, address, geo, menu,
 * cart, chat and info calls. Many cart calls carry the cart token in a Shared-Cart header, so the
 * caller must hold that token first. Replies typed as Response hand non-2xx statuses back as
 * values instead of errors.
 */
package ru.obterel.android.data.net

import api.response.ActionResponse
import api.response.SuccessResponseImpl as ActionResult
import api.response.AddressesResponse
import api.response.AdditionalSalesResponse
import response.CartResponse
import api.response.CancelOrderResponse
import api.response.ChatResponse
import api.response.CitiesResponse
import api.response.CoordinatesResponse
import api.response.CourierRouteResponse
import api.response.DepartmentsResponse
import api.response.LoginTypesResponse
import api.response.MessagesResponse
import api.response.OrderTypeResponse
import api.response.OrdersResponse
import api.response.OsmRouteResponse
import api.response.PriceTimeResponse
import api.response.RegisterSocketResponse
import api.response.ScoreOrderResponse
import api.response.ScoreOrdersInfoResponse
import api.response.SearchHistoryResponse
import api.response.SendSmsResponse
import api.response.SuccessResponseImpl
import api.response.SuggestionsResponse
import api.response.UploadImageResponse
import reorder.RepeatOrderRequest
import chat.CartCommentRequest
import chat.ChatFinishRequest
import chat.ChatMessageRequest
import chat.ChatVoteRequest
import io.reactivex.Single
import app.dto.Address
import dto.BookingDto
import model.Banner
import dto.BonusProgramResponse
import dto.CartResponse as Cart
import model.CartChangeResult
import model.CartDeliveryPoint
import entity.CategoryEntity
import model.CartEntity
import model.CatalogResponse
import model.InfoPage
import dto.Order
import model.Settings2
import payment.TipsResultEntity as TipsPaymentResult
import payment.TipsReceipt
import request.AddItemRequest
import request.AddItemsRequest
import request.AdditionalItemsRequest
import request.AddressCoordinatesRequest
import request.BonusCardRequest
import request.CancelOrderRequest
import request.CardRequest
import request.CartTimeMapper
import request.CheckSmsCodeRequest
import request.CompensationsRequest
import request.CoordinatesRequest
import request.CreateOrderRequest
import request.DeletePromoEventsRequest
import request.DiscountOrderRequest
import request.EcoOptionsRequest
import request.FeedbackRequest
import request.HistoryRemoveRequest
import request.IngredientApprovalRequest
import request.KitchenCommentsRequest
import request.OrdersScoreRequest
import request.OrderTypeRequest
import request.PaymentTypeRequest
import request.PayByBonusRequest
import request.PersonsCountRequest
import request.PhoneRequest
import request.ProfileRequest
import request.PromoEventsRequest
import request.PromocodeRequest
import request.PushReceivedRequest
import request.PushTokenRequest
import request.RemoveAddressRequest
import request.SelectCityRequest
import request.SelfCarArrivedRequest
import request.SendSmsRequest
import request.SuggestRequest
import request.TipsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Nothing is sent until the returned Single is subscribed, and each subscription issues its own
 * HTTP call.
 */
interface ApiMethods {

    /**
     * Typed as Any, so the caller gets whatever untyped structure the configured converter yields
     * and must interpret it itself.
     */
    @GET("user/bingo")
    fun bingoTickets(): Single<Any>

    /**
     * orderId travels as the order_id query parameter, so "42" gives orders/statuses?order_id=42.
     * The reply is a bare JSON list, not a wrapper object.
     */
    @GET("orders/statuses")
    fun getStatuses(@Query("order_id") orderId: String): Single<List<Order.OrderStatus>>

    /* 👉 Заказы */
    @GET("orders/list")
    fun getOrders(
        @Query("max_records") count: Int?,
        @Query("offset") offset: Int?,
        @Query("with_cancelled") withCancelled: Boolean,
        @Query("detailed") detailed: Boolean?
    ): Single<OrdersResponse>

    /**
     * id is substituted into the path, so 7 yields orders/details/7. Either flag left null is
     * dropped from the query entirely.
     */
    @GET("orders/details/{id}")
    fun getOrderById(
        @Path(value = "id") id: Int,
        @Query("show_components") showComponents: Boolean?,
        @Query("show_additional_products") showAddAdditionalProducts: Boolean?
    ): Single<Order>

    /**
     * With a plain return type rather than Response, a non-2xx status arrives as an error in the
     * Single, not as a value.
     */
    @POST("orders/cancel")
    fun cancelOrder(@Body body: CancelOrderRequest): Single<CancelOrderResponse>

    /**
     * Returns the same Order type as getOrderById, so both replies fit the same model.
     */
    @GET("orders/current")
    fun getCurrentOrder(): Single<Order>

    /**
     * Here the order id is an Int query parameter, unlike the String id that getStatuses takes.
     */
    @GET("orders/getTipsCheck")
    fun getTipsReceipt(@Query("order_id") orderId: Int): Single<TipsReceipt>

    /**
     * The reply is parsed into the type imported under the alias TipsPaymentResult.
     */
    @POST("orders/tips")
    fun sendTips(@Body body: TipsRequest): Single<TipsPaymentResult>

    /**
     * All ratings go in one body. The typed reply fails the Single on HTTP errors.
     */
    @POST("orders/score")
    fun sendOrdersScore(@Body body: OrdersScoreRequest): Single<ScoreOrderResponse>

    @GET("orders/scoreOrderInfo")
    fun getScoreOrderInfo(): Single<ScoreOrdersInfoResponse>

    /**
     * Sits under the menu prefix, not orders. The untyped reply must be decoded by the caller.
     */
    @GET("menu/scoreProductComplaint")
    fun getScoreOrderComplaints(): Single<Any>

    /**
     * Posts to orders/currentOrderMessage, with SelfCarArrivedRequest as the body.
     */
    @POST("orders/currentOrderMessage")
    fun sendSelfCarArrived(@Body body: SelfCarArrivedRequest): Single<SuccessResponseImpl>

    /**
     * Despite the getter name this is a POST; the DiscountOrderRequest body identifies the order,
     * and the reply is untyped.
     */
    @POST("orders/autoDiscount")
    fun getDiscountOrderById(@Body body: DiscountOrderRequest): Single<Any>

    /*👉 Пользователь*/
    @GET("user/status")
    fun getUserStatus(@Query(value = "phone") phone: String): Single<Any>

    /**
     * Takes a raw RequestBody, so the caller fixes the content type and encoding and no converter
     * touches the body.
     */
    @POST("user/login")
    fun login(@Body body: RequestBody): Single<ActionResponse>

    /**
     * Response<Void> discards any body and exposes only status and headers, so the caller must
     * judge success from the Response.
     */
    @POST("user/push")
    fun sendPushToken(@Body body: PushTokenRequest): Single<Response<Void>>

    /**
     * Same status-only Response<Void> shape as sendPushToken.
     */
    @POST("user/pushReceived")
    fun sendReceivedPushNotification(@Body body: PushReceivedRequest): Single<Response<Void>>

    /**
     * Checks the code requested through sendSmsCode. The reply uses the same ActionResponse type
     * as login.
     */
    @POST("user/registerCheck")
    fun checkSmsCode(@Body body: CheckSmsCodeRequest): Single<ActionResponse>

    /**
     * Shares the user/register path with createBonusCard; the two calls differ only in the body
     * type sent.
     */
    @POST("user/register")
    fun sendSmsCode(@Body body: SendSmsRequest): Single<SendSmsResponse>

    /**
     * Writes with POST to user/profile, the path getProfile reads with GET.
     */
    @POST("user/profile")
    fun updateProfile(@Body entity: ProfileRequest): Single<ActionResponse>

    @GET("user/getAvailableRegisterTypes")
    fun getAvailableLoginTypes(): Single<LoginTypesResponse>

    /**
     * Paging uses max_records and offset. Passing null for either leaves it out of the query.
     */
    @GET("user/getMessages")
    fun getMessages(
        @Query("max_records") count: Int?,
        @Query("offset") offset: Int?
    ): Single<MessagesResponse>

    /**
     * GET on the path that updateProfile posts to; the reply is parsed into BookingDto.
     */
    @GET("user/profile")
    fun getProfile(): Single<BookingDto>

    /**
     * addBonusCard and createBonusCard both send BonusCardRequest but hit different paths.
     */
    @POST("user/addBonusCard")
    fun addBonusCard(@Body body: BonusCardRequest): Single<SuccessResponseImpl>

    /**
     * Uses user/register, the same path sendSmsCode posts to.
     */
    @POST("user/register")
    fun createBonusCard(@Body body: BonusCardRequest): Single<SuccessResponseImpl>

    /**
     * Sends no body, and the reply is parsed directly as a Boolean.
     */
    @POST("user/removeProfile")
    fun removeUserProfile(): Single<Boolean>

    /* 👉 Адреса */
    @GET("address")
    fun getUserAddresses(
        @Query("city_id") cityId: Int?,
        @Query("limit") limit: Int?
    ): Single<AddressesResponse>

    /**
     * The whole Address object is serialised as the request body.
     */
    @POST("address/edit")
    fun updateUserAddress(@Body body: Address): Single<SuccessResponseImpl>

    /**
     * Removal goes by a RemoveAddressRequest body, not by a path id.
     */
    @POST("address/delete")
    fun removeAddressById(@Body body: RemoveAddressRequest): Single<SuccessResponseImpl>

    /*👉 Геолокация*/
    @POST("geo/coordinates")
    fun getCoordinates(@Body body: CoordinatesRequest): Single<CoordinatesResponse>

    /**
     * Reverse lookup from coordinates to one Address, the same type updateUserAddress sends.
     */
    @POST("geo/address")
    fun getAddressByCoordinates(@Body body: AddressCoordinatesRequest): Single<Address>

    /**
     * Although listed among geo calls, this posts to the cart prefix and returns the cart reply
     * type. It sends no Shared-Cart header.
     */
    @POST("cart/deliveryInfo")
    fun updateDeliveryInfo(@Body body: Address.DeliveryInfo): Single<CartResponse>

    /**
     * The query lives in the POST body rather than the URL.
     */
    @POST("geo/suggest")
    fun getSuggestions(@Body body: SuggestRequest): Single<SuggestionsResponse>

    /**
     * Both coordinates go as query parameters, so lat 1.5 and lon 2.5 give
     * geo/priceTime?lat=1.5&lon=2.5.
     */
    @GET("geo/priceTime")
    fun getPriceTime(@Query("lat") lat: Double, @Query("lon") lon: Double): Single<PriceTimeResponse>

    /**
     * from_time is dropped when time is null, while courier_id is always sent.
     */
    @GET("geo/courierRoute")
    fun getCourierRoute(
        @Query("from_time") time: Long?,
        @Query("courier_id") courierId: String
    ): Single<CourierRouteResponse>

    @GET
    fun getOsmRoute(@Url url: String): Single<OsmRouteResponse>

    /* 👉 Меню */
    @GET("menu/search")
    fun searchCatalogItems(
        @Query("query") query: String,
        @Query("limit") limit: Int?,
        @Query("screen_width") screenWidth: Int
    ): Single<CatalogResponse>

    /**
     * cityId may be null and is then omitted, while screenWidth is required. flattenCategories is
     * a String, so the caller sets its exact text.
     */
    @GET("menu/catalog")
    fun getCatalog(
        @Query("city_id") cityId: Int?,
        @Query("screen_width") screenWidth: Int,
        @Query("display_mode") displayMode: String,
        @Query("flatten_categories") flattenCategories: String
    ): Single<CatalogResponse>

    /**
     * Unlike getCatalog, cityId is required here. The reply is parsed into CartDeliveryPoint.
     */
    @GET("menu/product/{id}")
    fun getCatalogItem(
        @Path("id") itemId: Int,
        @Query("city_id") cityId: Int,
        @Query("screen_width") screenWidth: Int
    ): Single<CartDeliveryPoint>

    /**
     * Each dimension left null is omitted from the query.
     */
    @GET("info/banners")
    fun getBanners(
        @Query("screen_width") width: Int?,
        @Query("screen_height") height: Int?
    ): Single<Banner>


    /**
     * Returns the same Banner type as getBanners.
     */
    @GET("info/promoPage/{id}")
    fun getPromoPage(@Path("id") id: Int): Single<Banner>

    /**
     * The reply is a bare JSON list of categories; a null cityId is left out.
     */
    @GET("menu/categories")
    fun getCategories(@Query("city_id") cityId: Int?): Single<List<CategoryEntity>>

    @GET("menu/popularSearchRequests")
    fun getSearchHistory(): Single<SearchHistoryResponse>

    @GET("info/settings")
    fun getSettings(): Single<Settings2>

    /**
     * The product id goes as product_id, and the untyped reply needs caller-side decoding.
     */
    @GET("menu/getRemainingProduct")
    fun getRemainingItem(@Query("product_id") itemId: Int): Single<Any>

    /**
     * Both parameters are required Ints, and the reply is untyped.
     */
    @GET("menu/productsExt")
    fun getMenuItems(
        @Query("category_id") categoryId: Int,
        @Query("screen_width") screenWidth: Int
    ): Single<Any>

    /**
     * The entry to remove goes in the body, not the URL.
     */
    @POST("menu/removeSearchRequest")
    fun removeUserHistory(@Body body: HistoryRemoveRequest): Single<SuccessResponseImpl>

    @GET("menu/loadPreferableProducts")
    fun getUserProducts(): Single<Any>

    @GET("menu/recommendedProducts")
    fun additionalSales(): Single<AdditionalSalesResponse>

    /* 👉 Корзина */
    @GET("cart")
    fun getCartEntity(
        @Header("Shared-Cart") cartToken: String,
        @Query("need_update") needUpdate: Boolean?
    ): Single<Cart>

    /**
     * Response-wrapped, so a failing status reaches the caller as a value. Both keep-flags are
     * plain Booleans and are always sent.
     */
    @DELETE("cart")
    fun deleteCart(
        @Header("Shared-Cart") cartToken: String,
        @Query("save_delivery") saveDelivery: Boolean,
        @Query("save_promo") savePromo: Boolean
    ): Single<Response<CartResponse>>

    /**
     * Shares CardRequest with setDefaultCard and replies with SuccessResponseImpl under the alias
     * ActionResult.
     */
    @POST("user/deleteCardToken")
    fun deleteCard(@Body body: CardRequest): Single<ActionResult>

    @POST("user/setDefaultCardId")
    fun setDefaultCard(@Body body: CardRequest): Single<ActionResult>

    @Multipart
    @POST("info/feedbackUpload")
    fun uploadImage(@Part file: MultipartBody.Part): Single<UploadImageResponse>

    /**
     * Adds a single item; addItemsMultiple posts a batch under cart/products.
     */
    @POST("cart/product")
    fun addItemToCart(
        @Header("Shared-Cart") cartToken: String,
        @Body body: AddItemRequest
    ): Single<CartResponse>

    @POST("cart/products")
    fun addItemsMultiple(
        @Header("Shared-Cart") cartToken: String,
        @Body body: AddItemsRequest
    ): Single<CartResponse>

    /**
     * A separate path from addItemsMultiple, with its own AdditionalItemsRequest body.
     */
    @POST("cart/additionalProducts")
    fun addAdditionalItemsMultiple(
        @Header("Shared-Cart") cartToken: String,
        @Body body: AdditionalItemsRequest
    ): Single<CartResponse>

    /**
     * Response-wrapped so the caller can read a rejection's status and error body instead of
     * catching an error.
     */
    @POST("cart/promocode")
    fun addPromocode(
        @Header("Shared-Cart") cartToken: String,
        @Body body: PromocodeRequest
    ): Single<Response<CartResponse>>

    @POST("cart/promoevents")
    fun addPromoEvents(
        @Header("Shared-Cart") cartToken: String,
        @Body body: PromoEventsRequest
    ): Single<Response<CartResponse>>

    /**
     * Unlike addPromoEvents, this call sends no Shared-Cart header.
     */
    @POST("cart/togglePromoevent")
    fun deletePromoEvents(@Body body: DeletePromoEventsRequest): Single<Response<CartResponse>>

    /**
     * Also sends no Shared-Cart header, with the phone carried in PhoneRequest.
     */
    @POST("cart/userInfo")
    fun addPhoneToCart(@Body body: PhoneRequest): Single<Response<CartResponse>>

    /**
     * The body is a bare JSON array of CartEntity, not a wrapper object.
     */
    @POST("cart/giftsAll")
    fun selectGifts(
        @Header("Shared-Cart") cartToken: String,
        @Body items: List<CartEntity>
    ): Single<Response<CartResponse>>

    @POST("cart/city")
    fun selectCity(
        @Header("Shared-Cart") cartToken: String,
        @Body body: SelectCityRequest
    ): Single<Response<CartResponse>>

    /**
     * Returns the cart reply directly, so HTTP errors fail the Single.
     */
    @POST("cart/payment")
    fun setPaymentType(
        @Header("Shared-Cart") cartToken: String,
        @Body body: PaymentTypeRequest
    ): Single<CartResponse>

    @POST("cart/repeatLastOrder")
    fun repeatLastOrder(
        @Header("Shared-Cart") cartToken: String,
        @Body body: RepeatOrderRequest
    ): Single<CartResponse>

    @POST("cart/personsCount")
    fun setPersonsCount(
        @Header("Shared-Cart") cartToken: String,
        @Body body: PersonsCountRequest
    ): Single<CartResponse>

    /**
     * Response-wrapped like the promo calls, so status codes reach the caller.
     */
    @POST("cart/ingredientChangeApproval")
    fun setIngredientChangeApproval(
        @Header("Shared-Cart") cartToken: String,
        @Body body: IngredientApprovalRequest
    ): Single<Response<CartResponse>>

    /**
     * The token is sent in the query string.
     */
    @GET("wallet/personalCard")
    fun getWalletCardToken(@Query("token") token: String): Single<Any>

    @GET("cart/ecoAvailable")
    fun getEcoOptions(): Single<Any>

    /**
     * No Shared-Cart header; the reply is the cart type.
     */
    @POST("cart/eco")
    fun setEcoOptions(@Body body: EcoOptionsRequest): Single<CartResponse>

    /**
     * Sends no body, and the untyped reply is left to the caller.
     */
    @POST("cart/share")
    fun cartShare(): Single<Any>

    @GET("cities/departments")
    fun getDepartments(@Query("city_id") cityId: Int?): Single<DepartmentsResponse>

    /**
     * The delivery time travels in a CartTimeMapper body.
     */
    @POST("cart/deliveryTime")
    fun setCartTime(
        @Header("Shared-Cart") cartToken: String,
        @Body body: CartTimeMapper
    ): Single<Response<CartResponse>>

    /**
     * Response-wrapped, so the caller sees failing statuses as values.
     */
    @POST("cart/paidByBonus")
    fun payByBonuses(
        @Header("Shared-Cart") cartToken: String,
        @Body body: PayByBonusRequest
    ): Single<Response<CartResponse>>

    /**
     * The untyped reply must be decoded by the caller.
     */
    @GET("cart/sharedWebsocket")
    fun webSocketInfo(): Single<Any>

    /**
     * revokeCartShare and unlockCartShare send neither a body nor a header.
     */
    @POST("cart/shareRevoke")
    fun revokeCartShare(): Single<SuccessResponseImpl>

    /**
     * The body is the nested CartFlags type of the cart DTO imported as Cart. No Shared-Cart
     * header is sent.
     */
    @POST("cart/orderFlags")
    fun setCartFlags(@Body body: Cart.CartFlags): Single<CartResponse>

    /**
     * Posts to cart/delivery, the same path setOrderType uses; only the body and reply types
     * differ.
     */
    @POST("cart/delivery")
    fun sendCartComment(
        @Header("Shared-Cart") cartToken: String,
        @Body body: CartCommentRequest
    ): Single<CartResponse>

    /**
     * Response-wrapped like the other cart calls that return status-bearing replies.
     */
    @POST("cart/compensations")
    fun applyCompensations(
        @Header("Shared-Cart") cartToken: String,
        @Body body: CompensationsRequest
    ): Single<Response<CartResponse>>

    /**
     * The only cart call that adds screen_width, and it returns OrderTypeResponse rather than the
     * cart reply.
     */
    @POST("cart/delivery")
    fun setOrderType(
        @Header("Shared-Cart") cartToken: String,
        @Query("screen_width") screenWidth: Int,
        @Body body: OrderTypeRequest
    ): Single<OrderTypeResponse>

    @POST("cart/sendKitchenComments")
    fun sendKitchenComments(
        @Header("Shared-Cart") cartToken: String,
        @Body body: KitchenCommentsRequest
    ): Single<CartResponse>

    /**
     * Sends the cart as an order and returns CartChangeResult rather than the cart type.
     */
    @POST("cart/send")
    fun createOrder(
        @Header("Shared-Cart") cartToken: String,
        @Body body: CreateOrderRequest
    ): Single<CartChangeResult>

    @POST("cart/unlockOnline")
    fun unlockCartShare(): Single<SuccessResponseImpl>

    /*👉 Чат*/
    @POST("chat/start")
    fun chatStart(): Single<ChatResponse>

    /**
     * The message text goes in the body; the reply is a generic success type.
     */
    @POST("chat/sendMessage")
    fun chatSendMessage(@Body body: ChatMessageRequest): Single<SuccessResponseImpl>

    /**
     * Returns the same ChatResponse type as chatStart.
     */
    @GET("chat/getOpenedChat")
    fun getOpenedChat(): Single<ChatResponse>

    /**
     * Sends two parts: a RequestBody named chat_info and the file Part, whose name the caller
     * sets. Kotlin allows the trailing comma.
     */
    @Multipart
    @POST("chat/sendFile")
    fun chatSendFile(
        @Part("chat_info") body: RequestBody,
        @Part file: MultipartBody.Part,
    ): Single<SuccessResponseImpl>

    @POST("chat/vote")
    fun chatVote(@Body body: ChatVoteRequest): Single<SuccessResponseImpl>

    @POST("chat/finish")
    fun chatFinish(@Body body: ChatFinishRequest): Single<SuccessResponseImpl>

    /*Общее*/
    @GET("info/bonusProgram")
    fun bonusProgram(): Single<BonusProgramResponse>

    /**
     * The query is fixed inside the path string, so every call requests work times with no way to
     * turn that off.
     */
    @GET("cities/list?displayWorkTime=true")
    fun cities(): Single<CitiesResponse>

    @GET("info/pages")
    fun infoPages(): Single<List<InfoPage>>

    /**
     * Both id and type are required.
     */
    @GET("info/page/{id}")
    fun infoPage(
        @Path("id") id: Int,
        @Query("type") type: String
    ): Single<InfoPage>

    /**
     * A POST with no body; the phone goes in the query string.
     */
    @POST("user/clientAuthSocket")
    fun registerSocket(@Query("phone") phone: String): Single<RegisterSocketResponse>

    /**
     * Returns the generic success type used by the other chat and info calls.
     */
    @POST("info/feedback")
    fun sendFeedback(@Body body: FeedbackRequest): Single<SuccessResponseImpl>
}
