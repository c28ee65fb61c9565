/*
 * Declares an asynchronous service contract in RxJava 2 types: each method returns either a
 * Single, which delivers one typed result or an error, or a Completable, which only signals
 * completion or failure, and the four properties expose Singles in the same way. Many methods,
 * among them addToCart, removeFromCart and applyPromoCode, share CartResponse as their result
 * type, so one handler can serve them. Within this interface, chats is the only member that yields
 * a RoomCredentials, the type that sendFeedback, finishOrder, uploadFile and voteOnSurvey each
 * require.
 */
package app.api

import account.InfoPageType
import api.response.ActionResponse
import api.response.SuccessResponseImpl as ActionResult
import api.response.AdditionalSalesResponse
import api.response.CitiesResponse
import api.response.CoordinatesResponse
import api.response.MessagesResponse
import api.response.OrdersResponse
import api.response.PriceTimeResponse
import api.response.ScoreOrdersInfoResponse
import api.response.SearchHistoryResponse
import api.response.SendSmsResponse
import api.response.SuccessResponseImpl
import app.auth.socket.AuthSocketInfoEntity
import app.domain.model.Order as OrderRating
import app.domain.model.PaymentCard
import app.domain.model.RatingProduct
import app.domain.model.StopListStrategy
import app.domain.model.User
import app.model.RoomCredentials
import app.data.Chat
import cart2.ModifierCartItem
import cart2.OnlinePaymentInfo
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import app.dto.Address
import model.Banner
import dto.BonusProgramResponse
import dto.BookingDto
import model.CartChangeResult
import model.CartDeliveryPoint
import model.CartEntity
import app.entity.CartEntity2
import dto.CartResponse
import model.CatalogResponse
import order.CourierRoute
import app.dto.Department
import model.InfoPage
import dto.Order
import entities.RoutePoint
import model.Settings2
import payment.TipsResultEntity as TipsPaymentResult
import payment.TipsReceipt
import request.AddItemsRequest
import request.OrderTypeRequest

/**
 * There are no default bodies, so an implementation must supply every member; a nullable parameter
 * type marks the only places where a caller may pass null.
 */
interface ApiService2 {

    val chats: Single<RoomCredentials>

    /**
     * ActionResult is SuccessResponseImpl imported under a second name, so this and
     * getBankCardStatus return the same type as submitPaymentData and submitReview.
     */
    fun getBankCard(
        cardId: Int
    ): Single<ActionResult>

    /**
     * needUpdate is a nullable Boolean, so a caller can pass true, false or null.
     */
    fun checkout(needUpdate: Boolean?): Single<CartResponse>

    /**
     * isReplace must always be given, while orderId and owner may each be null.
     */
    fun replaceOrder(
        isReplace: Boolean,
        orderId: String?,
        owner: String?
    ): Single<CartResponse>

    fun addItemsToCart(
        items: List<AddItemsRequest.ItemRequest>,
        isReplace: Boolean
    ): Single<CartResponse>

    fun searchStreets(
        cityId: Int, word: String, lat: Double?,
        lng: Double?
    ): Single<List<Address>>

    /**
     * The result is dto.Order, which is not the app.domain.model.Order that the OrderRating alias
     * refers to.
     */
    fun getProductDetails(
        id: Int,
        showComponents: Boolean,
        showAdditionalProducts: Boolean
    ): Single<Order>

    fun getHistoryByType(
        type: InfoPageType
    ): Single<InfoPage>

    fun submitPaymentData(
        data: String
    ): Single<SuccessResponseImpl>

    /**
     * Only type is always required; comment, change, onlinePaymentInfo and email may be null.
     */
    fun submitOrder(
        comment: String?,
        type: String,
        change: Int?,
        onlinePaymentInfo: OnlinePaymentInfo?,
        email: String?
    ): Single<CartChangeResult>

    fun requestVerificationCode(
        phone: String,
        verifyType: String
    ): Single<SendSmsResponse>

    fun getCityStreets(cityId: Int, limit: Int?): Single<List<Address>>

    fun getCityZones(cityId: Int): Single<List<Department>>

    val categories: Single<BookingDto>

    fun getCart(): Single<Order>

    fun sendFeedback(
        message: String,
        info: RoomCredentials
    ): Completable

    fun getPromoCodes(): Single<Banner>

    fun getCoordinates(
        cityId: Int,
        sub: String?,
        address: String
    ): Single<CoordinatesResponse>

    val stores: Single<Settings2>

    /**
     * Quantity is a Double, so fractional amounts can be passed. Only offerId, agreedToTaxi and
     * kitchenComments may be null.
     */
    fun addToCart(
        id: Int,
        offerId: Int?,
        quantity: Double,
        modifiers: List<ModifierCartItem>,
        agreedToTaxi: Boolean?,
        kitchenComments: List<Int>?
    ): Single<CartResponse>

    fun markMessageRead(
        messageId: String,
        userId: String
    ): Single<Boolean>

    fun deleteAddress(
        addressId: Int
    ): Single<Boolean>

    fun registerPushToken(
        pushToken: String,
        pushSubscribed: Boolean,
        pushService: String
    ): Single<Boolean>

    /**
     * A Map cannot repeat a key, so each Int key occurs at most once per call; the signature also
     * accepts an empty map.
     */
    fun updateCartItems(
        items: Map<Int, Int>
    ): Single<CartResponse>

    fun submitRequest(body: OrderTypeRequest): Single<CartEntity2>

    /**
     * Both code and socketCode are nullable, so a call may carry neither of them, one of them or
     * both.
     */
    fun verifyPhone(
        phone: String,
        code: String?,
        socketCode: String?,
        pushSubscribed: Boolean,
        pushService: String
    ): Single<ActionResponse>

    fun cancelOrder(
        id: Int,
        reason: String?,
        cancelConfirm: Boolean?
    ): Single<Boolean>

    fun finishOrder(
        isFinished: Boolean,
        info: RoomCredentials
    ): Completable

    fun additionalSales(): Single<AdditionalSalesResponse>

    fun getOrder(id: Int): Single<CartResponse>

    fun getProfile(): Single<ScoreOrdersInfoResponse>

    fun bonusProgram(): Single<BonusProgramResponse>

    /**
     * score is a type nested in app.domain.model.Order, through the OrderRating alias, while the
     * result is dto.Order; the two share a simple name but are different types.
     */
    fun rateOrder(
        id: Int,
        map: List<RatingProduct>,
        score: OrderRating.OrderPromo
    ): Single<Order>

    fun uploadFile(
        data: ByteArray,
        info: RoomCredentials
    ): Completable

    fun chatStart(): Single<Chat>

    fun cities(): Single<CitiesResponse>

    fun loginUser(user: User): Single<ActionResponse>

    fun voteOnSurvey(
        vote: Int,
        info: RoomCredentials
    ): Completable

    fun saveSettings(
        saveDelivery: Boolean,
        savePromo: Boolean
    ): Single<CartResponse>

    fun getOrdersPage(count: Int, offset: Int): Single<OrdersResponse>

    fun searchProducts(find: String): Single<CatalogResponse>

    val favorites: Single<CatalogResponse>

    /**
     * time may be null, but stopListStrategy must always be supplied.
     */
    fun getStopList(
        time: Date?,
        stopListStrategy: StopListStrategy
    ): Single<CartEntity2>

    fun getAvailableLoginTypes(): Single<List<String>>

    fun getOsmRoute(url: String): Single<List<RoutePoint>>

    fun getPriceTime(latitude: Double, longitude: Double): Single<PriceTimeResponse>

    fun getPromoPage(id: Int): Single<Banner>

    fun getSearchHistory(): Single<SearchHistoryResponse>

    fun getStatuses(orderId: String): Single<List<Order.OrderStatus>>

    fun getTipsReceipt(orderId: Int): Single<TipsReceipt>

    fun getNotifications(count: Int, offset: Int): Single<MessagesResponse>

    /**
     * Both arguments are nullable, so either one can be omitted independently of the other.
     */
    fun payWithBonuses(
        bonuses: Int?,
        paidAllBonus: Boolean?
    ): Single<CartResponse>

    fun applyCompensations(compensations: List<Int>): Single<CartResponse>

    fun updateNotificationSettings(
        whatsapp: Boolean, enabledDiscount: Boolean,
        hotDishes: Boolean
    ): Single<CartResponse>

    fun getImageId(data: ByteArray): Single<Int>

    fun checkLocationAvailable(
        lat: Double,
        lng: Double
    ): Single<Boolean>

    fun removeFromCart(id: Int): Single<CartResponse>

    fun addComment(
        productId: Int, comments: List<Int>
    ): Single<CartResponse>

    fun applyPromoCode(code: String): Single<CartResponse>

    fun syncEntities(entities: List<CartEntity>): Single<CartResponse>

    /**
     * ids is a primitive IntArray, unlike the List<Int> taken by addComment and
     * applyCompensations.
     */
    fun submitReview(
        rating: Int, name: String,
        text: String, ids: IntArray
    ): Single<SuccessResponseImpl>

    fun registerSocket(phone: String): Single<AuthSocketInfoEntity>

    fun removeUserProfile(): Single<Boolean>

    fun getItemDetails(itemId: Int): Single<CartDeliveryPoint>

    fun removeItem(id: Int): Single<CartResponse>

    /**
     * token and paymentCard may be null; the result is payment.TipsResultEntity under the
     * TipsPaymentResult alias.
     */
    fun payOrder(
        orderId: Int, amount: Int,
        token: String?, paymentCard: PaymentCard?
    ): Single<TipsPaymentResult>

    fun updateDeliveryInfo(body: Address.DeliveryInfo): Single<CartResponse>

    fun updateUserAddress(
        geoAddress: Address
    ): Single<Boolean>

    fun getAddress(id: Int): Single<CartResponse>

    fun getBankCardStatus(cardId: Int): Single<ActionResult>

    /**
     * time is a nullable Long here, whereas getStopList takes a Date.
     */
    fun getTimeSlots(time: Long?): Single<CourierRoute>

    /**
     * lat and lng are required, while cityId and estimatePrice may be null.
     */
    fun getDeliveryEstimate(
        lat: Double, lng: Double,
        cityId: Int?, estimatePrice: Boolean?
    ): Single<Address>

    fun registerUser(user: User): Single<Boolean>
}
