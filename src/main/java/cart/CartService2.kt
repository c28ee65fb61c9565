/*
 * Declares the cart operations as RxJava Singles, each emitting one result or an error.
 * RemoteCartService implements them by passing each argument straight to ApiService2, and
 * CartModule hands that implementation out. Most calls yield a CartResponse, while submitPayment
 * yields a CartChangeResult and checkout and getDeliveryTimes yield a CartEntity2.
 */
package cart

import io.reactivex.Single
import app.domain.model.StopListStrategy
import cart2.ModifierCartItem
import cart2.OnlinePaymentInfo
import app.dto.Address
import model.CartChangeResult
import model.CartEntity
import app.entity.CartEntity2
import dto.CartResponse
import request.AddItemsRequest
import request.OrderTypeRequest
import java.util.Date

interface CartService2 {

    /**
     * needUpdate is a nullable Boolean, so callers may pass true, false or null, and
     * RemoteCartService forwards it unchanged.
     */
    fun loadCart(needUpdate: Boolean?): Single<CartResponse>

    fun applyOrder(isReplace: Boolean, orderId: String?, owner: String?): Single<CartResponse>

    /**
     * Takes whole item requests plus the isReplace flag, unlike updateQuantities, which takes only
     * an Int-to-Int map.
     */
    fun updateItems(items: List<AddItemsRequest.ItemRequest>, isReplace: Boolean): Single<CartResponse>

    fun submitPayment(
        comment: String?,
        type: String,
        change: Int?,
        onlinePaymentInfo: OnlinePaymentInfo?,
        email: String?
    ): Single<CartChangeResult>

    fun checkout(body: OrderTypeRequest): Single<CartEntity2>

    fun updateQuantities(idsToQuantity: Map<Int, Int>): Single<CartResponse>

    /**
     * quantity is a Double here, while updateQuantities carries its quantities as Int map values.
     */
    fun addItem(
        itemId: Int,
        offerId: Int?,
        quantity: Double,
        modifiers: List<ModifierCartItem>,
        agreedToTaxi: Boolean?,
        kitchenComments: List<Int>?
    ): Single<CartResponse>

    fun removeItem(id: Int): Single<CartResponse>

    fun saveDeliveryOptions(saveDelivery: Boolean, savePromo: Boolean): Single<CartResponse>

    /**
     * time may be null, and RemoteCartService passes a null time through as is.
     */
    fun getDeliveryTimes(time: Date?, stopListStrategy: StopListStrategy): Single<CartEntity2>

    fun applyBonuses(bonuses: Int?, paidAllBonus: Boolean?): Single<CartResponse>

    fun applyCompensations(compensations: List<Int>): Single<CartResponse>

    fun setOrderOptions(whatsapp: Boolean, enabledDiscount: Boolean, hotDishes: Boolean): Single<CartResponse>

    fun removeDiscount(id: Int): Single<CartResponse>

    fun setItemComments(productId: Int, comments: List<Int>): Single<CartResponse>

    fun applyPromoCode(code: String): Single<CartResponse>

    fun applyEntities(entities: List<CartEntity>): Single<CartResponse>

    fun removeOffer(id: Int): Single<CartResponse>

    fun updateDeliveryInfo(body: Address.DeliveryInfo): Single<CartResponse>

    fun selectAddress(id: Int): Single<CartResponse>
}
