/*
 * Implements ApiService2 by delegating to a Retrofit ApiService, built once in init over an OkHttp
 * client with a fixed interceptor chain and a Gson converter. Many calls read per-call values from
 * AppCache, such as the cart token, the city and the screen size. Replies that carry a success
 * flag become either values or errors. Cart replies go through handleCartResponse, BaseResponse
 * replies through checkResponse, and the rest through inline status checks. submitRequest and
 * removeItem write the chosen city back to the cache after success. Building an instance also
 * resets the process-wide default time zone.
 */
package app.api

import api.response.AddressesResponse
import api.response.ActionResponse
import api.response.SuccessResponseImpl as ActionResult
import api.response.AdditionalSalesResponse
import api.response.BaseResponse
import api.response.CancelOrderResponse
import response.CartResponse
import api.response.ChatResponse
import api.response.CitiesResponse
import api.response.CoordinatesResponse
import api.response.CourierRouteResponse
import api.response.DepartmentsResponse
import api.response.LoginTypesResponse
import api.response.MessagesResponse
import api.response.OrdersResponse
import api.response.PriceTimeResponse
import api.response.RegisterSocketResponse
import api.response.ScoreOrderResponse
import api.response.ScoreOrdersInfoResponse
import api.response.SearchHistoryResponse
import api.response.SendSmsResponse
import api.response.SuccessResponseImpl
import api.response.SuggestionsResponse
import api.response.UploadImageResponse

import app.http.ApiKeyInterceptor
import app.http.AuthInterceptor
import app.http.FallbackHostInterceptor
import app.http.HeadersInterceptor
import app.http.ServerTimeInterceptor

import app.auth.socket.AuthSocketInfoEntity
import app.domain.model.Order as OrderRating
import app.domain.model.RatingProduct
import app.domain.model.StopListStrategy
import app.domain.model.User
import app.domain.model.PaymentCard
import app.model.RoomCredentials
import account.InfoPageType
import cart2.ModifierCartItem
import cart2.OnlinePaymentInfo
import payment.TipsResultEntity as TipsPaymentResult
import payment.TipsReceipt

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Completable
import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import app.dto.Address
import dto.BonusProgramResponse
import model.Banner
import dto.BookingDto
import dto.CartResponse as Cart
import model.CartChangeResult
import model.CartEntity
import app.entity.CartEntity2
import model.CartDeliveryPoint
import model.CatalogResponse
import order.CourierRoute
import app.dto.Department
import model.InfoPage
import dto.Order
import entities.RoutePoint
import model.Settings2

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import ru.obterel.android.data.Utility.DateTypeAdapter
import ru.obterel.android.data.Utility.NullableTypeAdapterFactory
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.net.service.ApiService

import app.data.cart.CartError
import errors.CartNotFreeError
import errors.TooOftenError

import errorhandling.ApiException
import errorhandling.CallAdapterFactories
import errorhandling.ErrorLogger

import request.AddItemRequest
import request.AddItemsRequest
import request.AddressCoordinatesRequest
import request.AdditionalItemsRequest
import request.BonusCardRequest
import request.CancelOrderRequest
import request.CardRequest
import request.CartTimeMapper
import request.CheckSmsCodeRequest
import request.CompensationsRequest
import request.CoordinatesRequest
import request.CreateOrderRequest
import request.DeletePromoEventsRequest
import request.FeedbackRequest
import request.HistoryRemoveRequest
import request.IngredientApprovalRequest
import request.KitchenCommentsRequest
import request.OrderTypeRequest
import request.OrdersScoreRequest
import request.PayByBonusRequest
import request.ProfileRequest
import request.PromocodeRequest
import request.PushReceivedRequest
import request.PushTokenRequest
import request.RemoveAddressRequest
import request.SelectCityRequest
import request.SelfCarArrivedRequest
import request.SendSmsRequest
import request.SuggestRequest
import request.TipsRequest

import reorder.RepeatOrderRequest
import app.data.Chat
import chat.ChatFinishRequest
import chat.ChatMessageRequest
import chat.ChatVoteRequest

/**
 * cache is kept and read on every call, so the cart token and the city are taken when a request is
 * made, not at construction. logError and timeInterceptor are used only while init builds the
 * client and Retrofit.
 */
class RetrofitApiRepository(
        private val cache: AppCache,
        logError: ErrorLogger,
        timeInterceptor: ServerTimeInterceptor
) : ApiService2 {
    companion object {
        /**
         * Retrofit rejects a base URL that does not end in "/", and relative endpoint paths are
         * resolved against it. The system property backend.url, when set, points the app at
         * another server (e.g. -Dbackend.url=http://127.0.0.1:8080/api/); it is read each time a
         * repository is built. FallbackHostInterceptor reads the same value.
         */
        val BASE_URL: String
            get() = System.getProperty("backend.url") ?: "https://backend.example/api/"
    }

    /**
     * Kept beyond init because markMessageRead and registerPushToken pass it to
     * ApiException.forHttpError when the HTTP status is not successful.
     */
    private val retrofit: Retrofit

    /**
     * Every public method here delegates to this single proxy.
     */
    private val service: ApiService

    init {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Only request lines are logged so that auth headers and request bodies stay out of the log
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        // Connects time out after 15 seconds and reads after 120. OkHttp runs application
        // interceptors in the order they are added, so FallbackHostInterceptor sees each request
        // first and the logging interceptor sees it last, after the others have changed it.
        // cache.uuid and the version string are read once here, so a later change to the cache
        // uuid does not reach these interceptors.
        val client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(FallbackHostInterceptor())
                .addInterceptor(HeadersInterceptor(cache.uuid, "1.48.21"))
                .addInterceptor(AuthInterceptor(cache))
                .addInterceptor(ApiKeyInterceptor(cache.uuid))
                .addInterceptor(timeInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build()

        // This sets the default zone for the whole JVM on every construction, not only for this
        // client. The SimpleDateFormat in loginUser uses the default zone, so birthdays are
        // formatted in this fixed offset.
        TimeZone.setDefault(TimeZone.getTimeZone(("GMT+5")))

        // This Gson, with its nullable factory and Date adapter, is used only by the converter
        // below. The bare Gson() instances in verifyPhone and uploadFile do not have these
        // adapters.
        val gson = GsonBuilder()
                .registerTypeAdapterFactory(NullableTypeAdapterFactory())
                .registerTypeAdapter(Date::class.java, DateTypeAdapter())
                .create()

        // Converter factories are tried in order, so String and primitive bodies go through the
        // scalars converter and all other types through Gson. The service methods return Single
        // and Completable, so the call adapter from CallAdapterFactories must handle those return
        // types.
        retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(CallAdapterFactories.create(cache, logError))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        service = retrofit.create(ApiService::class.java)

    }

    override fun additionalSales(): Single<AdditionalSalesResponse> = service.additionalSales()

    override fun bonusProgram(): Single<BonusProgramResponse> = service.bonusProgram()

    /**
     * Each read of this property builds a new request. A reply with isSuccess false makes
     * checkResponse throw inside doOnSuccess, which fails the Single before map runs. A null
     * chatInfo also fails it, because RxJava 2 rejects null values from map.
     */
    override val chats: Single<RoomCredentials>
        get() = service.getOpenedChat()
                .doOnSuccess { checkResponse(it) }
                .map { it: ChatResponse -> it.chatInfo }

    /**
     * Wraps cardId in a CardRequest for setDefaultCard and returns the reply's success flag
     * unchecked, so the caller must inspect it.
     */
    override fun getBankCard(cardId: Int): Single<ActionResult> {
        return service.setDefaultCard(CardRequest(cardId))
    }

    /**
     * The cart token is read from the cache at subscription-building time. The reply goes through
     * handleCartResponse, so a failure that still carries a cart arrives as a CartError rather
     * than a plain ApiException.
     */
    override fun replaceOrder(isReplace: Boolean, orderId: String?, owner: String?): Single<Cart> = service
            .repeatLastOrder(cache.cartToken, RepeatOrderRequest(isReplace, orderId, owner))
            .flatMap { c: CartResponse? -> handleCartResponse(c) }

    /**
     * needUpdate is passed through as given, null included. The reply is returned without going
     * through handleCartResponse, so a cart with isSuccess false reaches the caller as a value.
     */
    override fun checkout(needUpdate: Boolean?): Single<Cart> = service.getCartEntity(
            cache.cartToken,
            needUpdate
    )

    /**
     * Only the result list of the suggestions reply is kept. lat and lng may be null and are sent
     * as they are.
     */
    override fun searchStreets(cityId: Int, word: String, lat: Double?, lng: Double?): Single<List<Address>> = service
            .getSuggestions(SuggestRequest(cityId, word, lat, lng))
            .map { obj: SuggestionsResponse -> obj.result }

    /**
     * isReplace is forwarded inside AddItemsRequest next to the items, and the reply is validated
     * by handleCartResponse.
     */
    override fun addItemsToCart(
            items: List<AddItemsRequest.ItemRequest>,
            isReplace: Boolean
    ): Single<Cart> = service
            .addItemsMultiple(cache.cartToken, AddItemsRequest(items, isReplace))
            .flatMap { c: CartResponse? -> handleCartResponse(c) }

    override fun getProductDetails(
            id: Int,
            showComponents: Boolean,
            showAdditionalProducts: Boolean
    ): Single<Order> = service.getOrderById(id, showComponents, showAdditionalProducts)

    /**
     * Both the id and the value of the InfoPageType enter the request.
     */
    override fun getHistoryByType(type: InfoPageType): Single<InfoPage> = service
            .infoPage(type.id, type.value)

    /**
     * A reply has three outcomes. Success passes the reply through. errorCode "too_often" becomes
     * a TooOftenError that carries retrySeconds, so a caller can wait; with retrySeconds 60, the
     * error holds 60. Any other failure becomes an ApiException with the server message.
     */
    override fun requestVerificationCode(
            phone: String,
            verifyType: String
    ): Single<SendSmsResponse> = service.sendSmsCode(SendSmsRequest(phone, verifyType))
            .flatMap { result ->
                when {
                    result.isSuccess -> Single.just(result)

                    result.errorCode == "too_often" -> {
                        Single.error(
                                TooOftenError(
                                        result.message,
                                        result.errorCode,
                                        result.retrySeconds
                                )
                        )
                    }

                    else -> Single.error(ApiException.fromThrowable(Throwable(result.message)))
                }
            }

    /**
     * Each read issues a new getProfile request, and the BookingDto is returned without a success
     * check.
     */
    override val categories: Single<BookingDto>
        get() = service.getProfile()

    /**
     * limit may be null and is forwarded as is. Only the data list of the addresses reply is
     * emitted.
     */
    override fun getCityStreets(
            cityId: Int,
            limit: Int?
    ): Single<List<Address>> = service.getUserAddresses(cityId, limit)
            .map { it: AddressesResponse -> it.data }

    /**
     * The string is wrapped in a HistoryRemoveRequest for removeUserHistory, and the reply is
     * returned unchecked.
     */
    override fun submitPaymentData(data: String): Single<SuccessResponseImpl> = service
            .removeUserHistory(HistoryRemoveRequest(data))

    /**
     * A null change is sent as 0. A reply counts as accepted when isSuccess is true or a cart is
     * present. So isSuccess false with a cart still emits the CartChangeResult as a value, and the
     * caller must read its flags. Only a reply with neither becomes an ApiException carrying
     * errorMessage.
     */
    override fun submitOrder(
            comment: String?,
            type: String,
            change: Int?,
            onlinePaymentInfo: OnlinePaymentInfo?,
            email: String?
    ): Single<CartChangeResult> {
        return service.createOrder(
                cache.cartToken,
                CreateOrderRequest(comment, type, change ?: 0, onlinePaymentInfo, email)
        )
                .flatMap { cartEntity: CartChangeResult ->
                    if (cartEntity.isSuccess || cartEntity.cart != null) {
                        Single.just(cartEntity)
                    } else {
                        Single.error(ApiException.fromThrowable(Throwable(cartEntity.errorMessage)))
                    }
                }
    }

    /**
     * checkResponse turns an unsuccessful reply into an ApiException before the departments list
     * is extracted.
     */
    override fun getCityZones(cityId: Int): Single<List<Department>> {
        return service.getDepartments(cityId)
                .doOnSuccess { checkResponse(it) }
                .map { obj: DepartmentsResponse -> obj.departments }
    }

    override fun getCart(): Single<Order>
        = service.getCurrentOrder()

    /**
     * The reply is checked for success, then its body is dropped, so the Completable completes
     * only when the server reports success.
     */
    override fun sendFeedback(
            message: String,
            info: RoomCredentials
    ): Completable = service.chatSendMessage(ChatMessageRequest(message, info))
            .doOnSuccess { checkResponse(it) }
            .flatMapCompletable { Completable.complete() }

    /**
     * The cached screen width and height are sent, so the banners match the current display size.
     */
    override fun getPromoCodes(): Single<Banner>
        = service.getBanners(cache.screenWidth, cache.screenHeight)

    override fun getCoordinates(
            cityId: Int,
            sub: String?,
            address: String
    ): Single<CoordinatesResponse> {
        return service.getCoordinates(CoordinatesRequest(cityId, address))
    }

    override val stores: Single<Settings2>
        get() = service.getSettings()

    /**
     * Each ModifierCartItem is reduced to its id, quantity and groupId. An empty modifiers list
     * sends an empty list. agreedToTaxi and kitchenComments may be null and are forwarded
     * unchanged.
     */
    override fun addToCart(
            id: Int,
            offerId: Int?,
            quantity: Double,
            modifiers: List<ModifierCartItem>,
            agreedToTaxi: Boolean?,
            kitchenComments: List<Int>?
    ): Single<Cart> {
        return service.addItemToCart(
                cache.cartToken,
                AddItemRequest(
                        id,
                        offerId,
                        quantity,
                        modifiers.map { f ->
                            AddItemRequest.CartItemRequest(
                                    f.id,
                                    f.quantity,
                                    f.groupId
                            )
                        },
                        agreedToTaxi,
                        kitchenComments
                )
        ).flatMap { c: CartResponse -> handleCartResponse(c) }
    }

    /**
     * The body is Void, so success is judged only by the HTTP status. A non-2xx reply becomes
     * ApiException.forHttpError, built from the request method, the response and the retrofit
     * instance. The request takes userId before messageId.
     */
    override fun markMessageRead(messageId: String, userId: String): Single<Boolean> =
            service.sendReceivedPushNotification(
                    PushReceivedRequest(
                            userId,
                            messageId
                    )
            ).flatMap { res: Response<Void?> ->
                if (res.isSuccessful) Single.just(true)
                else {
                    Single.error(
                            ApiException.forHttpError(
                                    res.raw().request().method(),
                                    res,
                                    retrofit
                            )
                    )
                }
            }


    /**
     * Emits true on success. Otherwise the server message becomes an ApiException, so this Single
     * never emits false.
     */
    override fun deleteAddress(addressId: Int): Single<Boolean> =
            service.removeAddressById(RemoveAddressRequest(addressId))
                    .flatMap { res ->
                        when {
                            res.isSuccess -> Single.just(true)
                            else -> Single.error(ApiException.fromThrowable(Throwable(res.message)))
                        }
                    }

    /**
     * Follows the same HTTP-status pattern as markMessageRead: 2xx yields true, and anything else
     * yields an ApiException from forHttpError.
     */
    override fun registerPushToken(
            pushToken: String,
            pushSubscribed: Boolean,
            pushService: String
    ): Single<Boolean> = service.sendPushToken(
            PushTokenRequest(
                    pushToken,
                    pushSubscribed,
                    pushService
            )
    ).flatMap { response: Response<Void?> ->
        if (response.isSuccessful) Single.just(true)
        else {
            Single.error(
                    ApiException.forHttpError(
                            response.raw().request().method(),
                            response,
                            retrofit
                    )
            )
        }
    }

    /**
     * The map is sent inside AdditionalItemsRequest together with the cart token, and the reply is
     * checked by handleCartResponse.
     */
    override fun updateCartItems(items: Map<Int, Int>): Single<Cart> = service
            .addAdditionalItemsMultiple(cache.cartToken, AdditionalItemsRequest(items))
            .flatMap { c: CartResponse? -> handleCartResponse(c) }

    /**
     * The cases are checked in order. Success with a cart builds a CartEntity2 whose
     * CatalogResponse joins the reply's categories and products with an empty third list. A
     * missing cart fails with ApiException whether or not isSuccess is set. A cart without success
     * becomes a CartError that holds the cart, the error code and the items.
     */
    override fun submitRequest(body: OrderTypeRequest): Single<CartEntity2> = service
            .setOrderType(cache.cartToken, cache.screenWidth, body)
            .flatMap { res ->
                when {
                    res.isSuccess && res.cart != null -> Single.just(
                            CartEntity2(
                                    res.cart,
                                    res.items,
                                    CatalogResponse(
                                            res.categories,
                                            res.products,
                                            emptyList()
                                    )
                            )
                    )

                    res.cart == null -> Single.error(ApiException.fromThrowable(Throwable(res.errorMessage)))
                    else -> Single.error(
                            CartError(
                                    res.errorMessage,
                                    res.cart,
                                    res.errorCode,
                                    res.items
                            )
                    )
                }
            }
            .doOnSuccess { cartEntity2 ->
                val id = cartEntity2.cart.cityId
                // This runs only on the first branch above. It stores the cart's city when one is
                // given and always stores the requested delivery type. Later reads of cache.city,
                // such as in favorites and getItemDetails, then see the new city.
                if (id != null) cache.selectCity(id)
                cache.setDeliveryType(body.type)
            }

    /**
     * The socket code arrives as a JSON string. It is parsed here, at call time, before any Single
     * exists, so malformed JSON throws from verifyPhone itself rather than through onError. The
     * push token is read from the cache on each call.
     */
    override fun verifyPhone(
            phone: String,
            code: String?,
            socketCode: String?,
            pushSubscribed: Boolean,
            pushService: String
    ): Single<ActionResponse> {
        val socketCodeData = when {
            socketCode == null -> null
            else -> Gson().fromJson(
                    socketCode,
                    CheckSmsCodeRequest.SocketCodeData::class.java
            )
        }
        return service.checkSmsCode(
                CheckSmsCodeRequest(
                        phone,
                        code,
                        socketCodeData,
                        cache.pushToken,
                        pushSubscribed,
                        pushService
                )
        )
    }

    /**
     * Only a status exactly equal to "success" yields true. Any other value, null included,
     * becomes an ApiException carrying res.error.
     */
    override fun cancelOrder(
            id: Int,
            reason: String?,
            cancelConfirm: Boolean?
    ): Single<Boolean> = service
            .cancelOrder(CancelOrderRequest(id, reason, cancelConfirm))
            .flatMap { res: CancelOrderResponse ->
                when (res.status) {
                    "success" -> Single.just(true)
                    else -> Single.error(ApiException.fromThrowable(Throwable(res.error)))
                }
            }

    /**
     * Like sendFeedback, this completes only after checkResponse accepts the reply.
     */
    override fun finishOrder(
            isFinished: Boolean,
            info: RoomCredentials
    ): Completable = service.chatFinish(ChatFinishRequest(isFinished, info))
            .doOnSuccess { checkResponse(it) }
            .flatMapCompletable { Completable.complete() }

    /**
     * The Chat is built with fixed false, 0 and false values and the server's info and config. If
     * either is null, the !! throws inside map and the Single fails.
     */
    override fun chatStart(): Single<Chat> = service.chatStart()
            .doOnSuccess { checkResponse(it) }
            .map { obj: ChatResponse ->
                Chat(
                        false,
                        0,
                        false,
                        obj.chatInfo!!,
                        obj.chatConfig!!
                )
            }

    /**
     * The id is sent as an IngredientApprovalRequest under the current cart token. The raw
     * Response body is handed to handleCartResponse.
     */
    override fun getOrder(id: Int): Single<Cart> = service
            .setIngredientChangeApproval(cache.cartToken, IngredientApprovalRequest(id))
            .flatMap { resp: Response<CartResponse> -> handleCartResponse(resp.body()) }

    /**
     * On success the order from the score reply is emitted. Otherwise errorMessage becomes an
     * ApiException.
     */
    override fun rateOrder(id: Int, map: List<RatingProduct>, score: OrderRating.OrderPromo): Single<Order> = service
            .sendOrdersScore(OrdersScoreRequest(id, map, score))
            .flatMap { u: ScoreOrderResponse ->
                when {
                    u.isSuccess -> Single.just(u.order)
                    else -> Single.error(ApiException.fromThrowable(Throwable(u.errorMessage)))
                }
            }

    /**
     * The bytes go in a multipart part named "file" with a fixed file name and the octet-stream
     * type. The room credentials are serialized with a plain Gson and sent as a form-typed part
     * next to it. checkResponse decides whether the Completable completes.
     */
    override fun uploadFile(
            data: ByteArray,
            info: RoomCredentials
    ): Completable {
        val attachment = RequestBody.create(MediaType.parse("application/octet-stream"), data)
        val body = MultipartBody.Part.createFormData("file", "test", attachment)
        val details = Gson().toJson(info)
        val infoPart = RequestBody.create(MultipartBody.FORM, details)
        return service.chatSendFile(infoPart, body)
                .doOnSuccess { checkResponse(it) }
                .flatMapCompletable { Completable.complete() }
    }

    override fun cities(): Single<CitiesResponse> = service.cities()

    /**
     * A birthday is formatted as day.month.year using the default locale and the default zone that
     * init sets. An instant near midnight can therefore print as a different day than in UTC. A
     * null birthday sends a null date, and a null accountSettings sends both notification flags as
     * null.
     */
    override fun loginUser(user: User): Single<ActionResponse> {
        val date = if (user.birthday != null) {
            SimpleDateFormat(
                    ("dd.MM.yyyy"),
                    Locale.getDefault()
            )
                    .format(user.birthday!!)
        } else {
            null
        }
        return service.updateProfile(
                ProfileRequest(
                        user.firstName,
                        user.lastName,
                        user.email,
                        date,
                        user.phone,
                        user.gender,
                        user.subscribed,
                        user.accountSettings?.isSmsEnabled,
                        user.accountSettings?.isEmailEnabled
                )
        )
    }

    /**
     * The vote and the room credentials go in one request, and completion depends on
     * checkResponse.
     */
    override fun voteOnSurvey(
            vote: Int,
            info: RoomCredentials
    ): Completable = service.chatVote(ChatVoteRequest(vote, info))
            .doOnSuccess { checkResponse(it) }
            .flatMapCompletable { Completable.complete() }

    /**
     * Only the types list of the reply is emitted. If it is null, map fails the Single.
     */
    override fun getAvailableLoginTypes(): Single<List<String>> {
        return service.getAvailableLoginTypes().map { it: LoginTypesResponse -> it.types }
    }

    /**
     * Sends the card id to deleteCard and returns the reply unchecked.
     */
    override fun getBankCardStatus(cardId: Int): Single<ActionResult> {
        return service.deleteCard(CardRequest(cardId))
    }

    override fun getSearchHistory(): Single<SearchHistoryResponse>
        = service.getSearchHistory()

    override fun getProfile(): Single<ScoreOrdersInfoResponse>
        = service.getScoreOrderInfo()

    /**
     * The two flags choose what the server keeps when the cart is deleted. The resulting cart body
     * is validated by handleCartResponse.
     */
    override fun saveSettings(saveDelivery: Boolean, savePromo: Boolean): Single<Cart> = service
            .deleteCart(cache.cartToken, saveDelivery, savePromo)
            .flatMap { resp: Response<CartResponse> -> handleCartResponse(resp.body()) }

    /**
     * count and offset page the orders, and both trailing flags are always sent as true.
     */
    override fun getOrdersPage(count: Int, offset: Int): Single<OrdersResponse> {
        return service.getOrders(count, offset, true, true)
    }

    /**
     * The second search argument is always null, and the cached screen width is added.
     */
    override fun searchProducts(find: String): Single<CatalogResponse> {
        return service.searchCatalogItems(find, null, cache.screenWidth)
    }

    /**
     * Each read requests the catalog for the city currently held in the cache, which submitRequest
     * and removeItem update.
     */
    override val favorites: Single<CatalogResponse>
        get() = service.getCatalog(cache.city, cache.screenWidth)

    /**
     * A null body fails with an ApiException whose message is "Empty response body". The branches
     * run in order, so "not_free" wins even when the cart is null. For example, isSuccess false
     * with errorCode "not_free" gives a CartNotFreeError holding dateFrom and dateTo. After that,
     * a missing cart gives an ApiException, success gives a CartEntity2 without a catalog, and
     * anything else gives a CartError.
     */
    override fun getStopList(
            time: Date?,
            stopListStrategy: StopListStrategy
    ): Single<CartEntity2> {
        return service.setCartTime(
                cache.cartToken,
                CartTimeMapper.create(time, stopListStrategy)
        ).flatMap { response: Response<CartResponse> ->
            val cartEntity = response.body()
                    ?: return@flatMap Single.error(ApiException.fromThrowable(Throwable("Empty response body")))

            when {
                !cartEntity.isSuccess && "not_free" == cartEntity.errorCode -> {
                    Single.error(
                            CartNotFreeError(
                                    cartEntity.dateFrom,
                                    cartEntity.dateTo,
                                    cartEntity.errorMessage,
                                    cartEntity.cart,
                                    cartEntity.errorCode,
                                    null
                            )
                    )
                }

                cartEntity.cart == null -> Single.error(
                        ApiException.fromThrowable(
                                Throwable(
                                        cartEntity.errorMessage
                                )
                        )
                )

                cartEntity.isSuccess -> Single.just(
                        CartEntity2(
                                cartEntity.cart!!,
                                cartEntity.items,
                                null
                        )
                )

                else -> Single.error(
                        CartError(
                                cartEntity.errorMessage,
                                cartEntity.cart,
                                cartEntity.errorCode,
                                null
                        )
                )
            }
        }
    }

    /**
     * The full route URL is passed to the service. On success the point list is emitted; otherwise
     * errorMessage becomes an ApiException.
     */
    override fun getOsmRoute(url: String): Single<List<RoutePoint>> {
        return service.getOsmRoute(url)
                .flatMap { r ->
                    when {
                        r.isSuccess -> Single.just(r.points)
                        else -> Single.error(ApiException.fromThrowable(Throwable(r.errorMessage)))
                    }
                }
    }

    /**
     * Throwing inside map makes RxJava deliver the ApiException as the Single's error. A
     * successful reply is emitted unchanged.
     */
    override fun getPriceTime(
            latitude: Double,
            longitude: Double
    ): Single<PriceTimeResponse> = service.getPriceTime(latitude, longitude)
            .map { res ->
                if (!res.isSuccess) {
                    throw ApiException.fromThrowable(Throwable(res.message))
                }
                res
            }

    override fun getPromoPage(id: Int): Single<Banner> {
        return service.getPromoPage(id)
    }

    override fun getStatuses(orderId: String): Single<List<Order.OrderStatus>> {
        return service.getStatuses(orderId)
    }

    /**
     * Any status other than "error", null included, is treated as success and the receipt is
     * emitted.
     */
    override fun getTipsReceipt(orderId: Int): Single<TipsReceipt> = service.getTipsReceipt(orderId)
            .flatMap { response ->
                when {
                    response.status != "error" -> Single.just(response)
                    else -> Single.error(ApiException.fromThrowable(Throwable(response.error)))
                }
            }

    // A forbidden response is treated as an empty message list
    override fun getNotifications(count: Int, offset: Int): Single<MessagesResponse> = service.getMessages(count, offset)
            .onErrorResumeNext { err: Throwable ->
                if ((err as? ApiException)?.kind != ApiException.ApiErrorCode.FORBIDDEN) throw err
                // Any other error, including one that is not an ApiException, is rethrown by the
                // check above. Only the FORBIDDEN kind resumes, with a count of 0 and two nulls.
                Single.just(MessagesResponse(0, null, null))
            }

    /**
     * Either field of PayByBonusRequest may be null. The cart body returned is checked by
     * handleCartResponse.
     */
    override fun payWithBonuses(bonuses: Int?, paidAllBonus: Boolean?): Single<Cart> = service
            .payByBonuses(cache.cartToken, PayByBonusRequest(bonuses, paidAllBonus))
            .flatMap { resp: Response<CartResponse> -> handleCartResponse(resp.body()) }

    override fun applyCompensations(compensations: List<Int>): Single<Cart> = service
            .applyCompensations(cache.cartToken, CompensationsRequest(compensations))
            .flatMap { resp: Response<CartResponse> -> handleCartResponse(resp.body()) }

    /**
     * The three flags are wrapped in Cart.CartFlags. Unlike the other cart calls here, no cart
     * token is sent with them.
     */
    override fun updateNotificationSettings(whatsapp: Boolean, enabledDiscount: Boolean, hotDishes: Boolean): Single<Cart> = service
            .setCartFlags(Cart.CartFlags(whatsapp, enabledDiscount, hotDishes))
            .flatMap { c: CartResponse -> handleCartResponse(c) }

    /**
     * The bytes go in a part named "files". On failure the error is a plain Throwable, not an
     * ApiException, so checks on ApiException kinds do not match it.
     */
    override fun getImageId(data: ByteArray): Single<Int> {
        val attachment = RequestBody.create(MediaType.parse("application/octet-stream"), data)
        val body = MultipartBody.Part.createFormData("files", "test", attachment)
        return service.uploadImage(body)
                .flatMap { response: UploadImageResponse ->
                    when {
                        response.isSuccess -> Single.just(response.id)
                        else -> Single.error(Throwable(response.message))
                    }
                }
    }

    /**
     * SelfCarArrivedRequest.create builds the body from the coordinates. Success emits true, and
     * any failure becomes an ApiException.
     */
    override fun checkLocationAvailable(
            lat: Double,
            lng: Double
    ): Single<Boolean> = service.sendSelfCarArrived(SelfCarArrivedRequest.create(lat, lng))
            .flatMap { res: SuccessResponseImpl ->
                when {
                    res.isSuccess -> Single.just(true)
                    else -> Single.error(ApiException.fromThrowable(Throwable(res.message)))
                }
            }

    /**
     * Sends DeletePromoEventsRequest with the flag true. getAddress sends the same request with
     * false, and both validate the cart through handleCartResponse.
     */
    override fun removeFromCart(id: Int): Single<Cart> = service
            .deletePromoEvents(DeletePromoEventsRequest(id, true))
            .flatMap { resp: Response<CartResponse> -> handleCartResponse(resp.body()) }

    override fun addComment(productId: Int, comments: List<Int>): Single<Cart> {
        return service.sendKitchenComments(cache.cartToken, KitchenCommentsRequest(productId, comments))
                .flatMap { c: CartResponse? -> handleCartResponse(c) }
    }

    override fun applyPromoCode(code: String): Single<Cart> = service
            .addPromocode(cache.cartToken, PromocodeRequest(code))
            .flatMap { resp: Response<CartResponse> -> handleCartResponse(resp.body()) }

    /**
     * The entity list is the request body as is, sent under the current cart token.
     */
    override fun syncEntities(entities: List<CartEntity>): Single<Cart> = service
            .selectGifts(cache.cartToken, entities)
            .flatMap { resp: Response<CartResponse> -> handleCartResponse(resp.body()) }

    override fun submitReview(
            rating: Int,
            name: String,
            text: String,
            ids: IntArray
    ): Single<SuccessResponseImpl> {
        return service.sendFeedback(FeedbackRequest(rating, name, text, ids))
    }

    /**
     * After checkResponse passes, the five socket and channel fields are copied into an
     * AuthSocketInfoEntity.
     */
    override fun registerSocket(phone: String): Single<AuthSocketInfoEntity> = service.registerSocket(phone)
            .doOnSuccess { checkResponse(it) }
            .map { it: RegisterSocketResponse ->
                AuthSocketInfoEntity(
                        it.socket,
                        it.telegramAppChannel,
                        it.telegramWebChannel,
                        it.whatsappAppChannel,
                        it.whatsappWebChannel
                )
            }

    override fun removeUserProfile(): Single<Boolean> = service.removeUserProfile()

    /**
     * The cached city and screen width are sent along with the item id.
     */
    override fun getItemDetails(itemId: Int): Single<CartDeliveryPoint> {
        return service.getCatalogItem(itemId, cache.city, cache.screenWidth)
    }

    /**
     * The city id is sent under the cart token. cache.selectCity runs only after
     * handleCartResponse emits a cart, so a CartError or ApiException leaves the cached city
     * unchanged.
     */
    override fun removeItem(id: Int): Single<Cart> = service
            .selectCity(cache.cartToken, SelectCityRequest(id))
            .flatMap { resp: Response<CartResponse> -> handleCartResponse(resp.body()) }
            .doOnSuccess { cache.selectCity(id) }

    /**
     * When paymentCard is null, its id, mask, type and expiry are all sent as null. token may be
     * null as well. A failed reply becomes an ApiException with b.error.
     */
    override fun payOrder(orderId: Int, amount: Int, token: String?, paymentCard: PaymentCard?): Single<TipsPaymentResult> {
        val request = TipsRequest(
                orderId,
                amount,
                token,
                paymentCard?.id,
                paymentCard?.mask,
                paymentCard?.type,
                paymentCard?.expiry
        )
        return service.sendTips(request)
                .flatMap { b: TipsPaymentResult ->
                    when {
                        b.isSuccess -> Single.just(b)
                        else -> Single.error(ApiException.fromThrowable(Throwable(b.error)))
                    }
                }
    }

    override fun updateDeliveryInfo(body: Address.DeliveryInfo): Single<Cart> = service
            .updateDeliveryInfo(body)
            .flatMap { c: CartResponse? -> handleCartResponse(c) }

    override fun updateUserAddress(geoAddress: Address): Single<Boolean> = service.updateUserAddress(geoAddress)
            .flatMap { res ->
                when {
                    res.isSuccess -> Single.just(true)
                    else -> Single.error(ApiException.fromThrowable(Throwable(res.message)))
                }
            }

    /**
     * Same request as removeFromCart, except that the DeletePromoEventsRequest flag is false.
     */
    override fun getAddress(id: Int): Single<Cart> = service
            .deletePromoEvents(DeletePromoEventsRequest(id, false))
            .flatMap { resp: Response<CartResponse> -> handleCartResponse(resp.body()) }

    /**
     * time may be null, and the second argument is always null. On success the route from the
     * reply is emitted.
     */
    override fun getTimeSlots(time: Long?): Single<CourierRoute> = service.getCourierRoute(time, null)
            .flatMap { h: CourierRouteResponse ->
                when {
                    h.isSuccess -> Single.just(h.route)
                    else -> Single.error(ApiException.fromThrowable(Throwable(h.errorMessage)))
                }
            }

    /**
     * cityId and estimatePrice may be null. The Address is returned without a success check.
     */
    override fun getDeliveryEstimate(lat: Double, lng: Double, cityId: Int?, estimatePrice: Boolean?): Single<Address> =
            service.getAddressByCoordinates(AddressCoordinatesRequest(lat, lng, cityId, estimatePrice))

    /**
     * The four user fields are dereferenced with !! while the request is built, at call time. A
     * null phone, first name, birthday or email therefore throws from registerUser itself, not
     * through the Single.
     */
    override fun registerUser(user: User): Single<Boolean> = service.addBonusCard(
            BonusCardRequest(
                    user.phone!!,
                    user.firstName!!,
                    user.birthday!!,
                    user.email!!
            )
    ).flatMap { y ->
        when {
            y.isSuccess -> Single.just(true)
            else -> Single.error(ApiException.fromThrowable(Throwable(y.message)))
        }
    }

    // ---------------------- Utils ---------------------------
    private fun handleCartResponse(c: CartResponse?): Single<Cart> = when {
        // c must not be null. Callers pass resp.body(), which is null for bodies that could not be
        // read, and the !! then throws inside their flatMap, so RxJava reports it as the Single's
        // error.
        c!!.isSuccess -> Single.just(c.cart)
        // Here isSuccess is already known to be false, so this branch is taken exactly when a cart
        // is present. A failed reply with a cart becomes a CartError; for example, isSuccess false
        // with cart present gives CartError(errorMessage, cart, errorCode, null). A failed reply
        // with no cart gives a plain ApiException.
        c.isSuccess || c.cart != null ->
            Single.error(CartError(c.errorMessage, c.cart, c.errorCode, null))
        else -> Single.error(ApiException.fromThrowable(Throwable(c.errorMessage)))
    }

    /**
     * It is called from doOnSuccess blocks, where throwing turns an unsuccessful reply into the
     * Single's ApiException error before any map runs.
     */
    private fun checkResponse(response: BaseResponse) {
        if (!response.isSuccess) throw ApiException.fromThrowable(Throwable(response.message))
    }

}
