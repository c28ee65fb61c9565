/*
 * Implements CartService2 by passing every call to ApiService2 with its arguments unchanged and in
 * the same order, returning the API's Single as is. It keeps no state and adds no scheduling,
 * retries or error mapping, so threading and failures come from the ApiService2 implementation.
 * Several methods reach API calls with different names, so a method's name here does not tell
 * which ApiService2 call runs.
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
import app.api.ApiService2
import request.AddItemsRequest
import request.OrderTypeRequest
import java.util.Date

/**
 * Holds only the api reference passed in by CartModule.
 */
class RemoteCartService(
    private val restApi: ApiService2
) : CartService2 {

    override fun loadCart(needUpdate: Boolean?): Single<CartResponse> {
        // Loading the cart goes through the API's checkout call, which differs from this class's
        // own checkout method.
        return restApi.checkout(needUpdate)
    }

    override fun applyOrder(isReplace: Boolean, orderId: String?, owner: String?): Single<CartResponse> {
        return restApi.replaceOrder(isReplace, orderId, owner)
    }

    /**
     * The parameter is named idsToQuantity here but items in CartService2, so callers using named
     * arguments must use items through the interface type and idsToQuantity through this class.
     */
    override fun updateItems(idsToQuantity: List<AddItemsRequest.ItemRequest>, isReplace: Boolean): Single<CartResponse> {
        return restApi.addItemsToCart(idsToQuantity, isReplace)
    }

    override fun submitPayment(
        comment: String?,
        type: String,
        change: Int?,
        onlinePaymentInfo: OnlinePaymentInfo?,
        email: String?
    ): Single<CartChangeResult> {
        // All five values, nullable ones included, are forwarded by position, and the result is a
        // CartChangeResult rather than a CartResponse.
        return restApi
            .submitOrder(
                comment,
                type,
                change,
                onlinePaymentInfo,
                email
            )
    }

    /**
     * Sends the body to submitRequest; ApiService2.checkout is what loadCart uses.
     */
    override fun checkout(body: OrderTypeRequest): Single<CartEntity2> {
        return restApi.submitRequest(body)
    }

    override fun updateQuantities(idsToQuantity: Map<Int, Int>): Single<CartResponse> {
        return restApi.updateCartItems(idsToQuantity)
    }

    override fun addItem(
        itemId: Int,
        offerId: Int?,
        quantity: Double,
        modifiers: List<ModifierCartItem>,
        agreedToTaxi: Boolean?,
        kitchenComments: List<Int>?
    ): Single<CartResponse> {
        return restApi
            .addToCart(
                itemId,
                offerId,
                quantity,
                modifiers,
                agreedToTaxi,
                kitchenComments
            )
    }

    override fun removeItem(id: Int): Single<CartResponse> {
        // Sends the id to getOrder; the API's removeItem is reached through removeOffer instead.
        return restApi.getOrder(id)
    }

    override fun saveDeliveryOptions(saveDelivery: Boolean, savePromo: Boolean): Single<CartResponse> {
        return restApi.saveSettings(saveDelivery, savePromo)
    }

    override fun getDeliveryTimes(time: Date?, stopListStrategy: StopListStrategy): Single<CartEntity2> {
        // A null time is forwarded as null, and the API answers with a CartEntity2.
        return restApi.getStopList(time, stopListStrategy)
    }

    override fun applyBonuses(bonuses: Int?, paidAllBonus: Boolean?): Single<CartResponse> {
        return restApi.payWithBonuses(bonuses, paidAllBonus)
    }

    override fun applyCompensations(compensations: List<Int>): Single<CartResponse> {
        return restApi.applyCompensations(compensations)
    }

    override fun setOrderOptions(whatsapp: Boolean, enabledDiscount: Boolean, hotDishes: Boolean): Single<CartResponse> {
        return restApi.updateNotificationSettings(whatsapp, enabledDiscount, hotDishes)
    }

    override fun removeDiscount(id: Int): Single<CartResponse> {
        return restApi.removeFromCart(id)
    }

    override fun setItemComments(productId: Int, comments: List<Int>): Single<CartResponse> {
        return restApi.addComment(productId, comments)
    }

    override fun applyPromoCode(code: String): Single<CartResponse> {
        return restApi.applyPromoCode(code)
    }

    override fun applyEntities(entities: List<CartEntity>): Single<CartResponse> {
        return restApi.syncEntities(entities)
    }

    override fun removeOffer(id: Int): Single<CartResponse> {
        return restApi.removeItem(id)
    }

    override fun updateDeliveryInfo(body: Address.DeliveryInfo): Single<CartResponse> {
        return restApi.updateDeliveryInfo(body)
    }

    override fun selectAddress(id: Int): Single<CartResponse> {
        return restApi.getAddress(id)
    }
}
