/*
 * Declares the domain-layer cart operations as RxJava streams. Most mutations return Single<Cart>
 * carrying the cart after the change; clearCart is a Completable, and createPayment yields an
 * Order2 instead. Stop-list checks return CartWithStopList. Alongside these one-shot calls, the
 * contract exposes push channels: subscribeCartChanges, cartUpdates, observeCartItems,
 * observeProgress and observeErrors, through which cart, item, progress and error events can reach
 * callers.
 */
package app.domain.repository

import app.domain.model.Address
import app.domain.model.Cart
import app.domain.model.CartItem2
import app.domain.model.CartItemRequest
import app.domain.model.CartWithStopList
import app.domain.model.PaymentType as Checkout
import app.domain.model.Order2
import app.domain.model.StopListStrategy
import cart2.CachedPaymentType
import cart2.OnlinePaymentInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import java.util.Date
import io.reactivex.subjects.Subject

interface CartRepository {
    fun refreshCart(): Single<Cart>

    fun getCart(): Single<Cart>

    fun addProduct(id: Int): Single<Cart>

    fun removeProduct(id: Int): Single<Cart>

    /**
     * isRemoveAllItems is passed together with the explicit item list.
     */
    fun removeCartItems(cartItems: List<CartItem2>, isRemoveAllItems: Boolean): Single<Cart>

    fun clearCart(): Completable

    /**
     * toReplace is required, while orderId and owner are nullable.
     */
    fun changeOrderOwner(toReplace: Boolean, orderId: String?, owner: String?): Single<Cart>

    /**
     * needUpdate is a nullable Boolean, so callers may pass no preference at all.
     */
    fun updateCart(needUpdate: Boolean?): Single<Cart>

    /**
     * Keys are product ids and values are quantities.
     */
    fun updateItemQuantities(idsToQuantity: Map<Int, Int>): Single<Cart>

    /**
     * The two flags decide whether delivery data and promo data survive the reset.
     */
    fun resetCart(saveDelivery: Boolean, savePromo: Boolean): Single<Cart>

    /**
     * Takes the same CachedPaymentType that getPaymentType returns and answers with a Boolean.
     */
    fun isPaymentTypeAvailable(type: CachedPaymentType): Single<Boolean>

    /**
     * time is nullable. The result is a CartWithStopList rather than a plain Cart.
     */
    fun checkStopList(time: Date?, stopListStrategy: StopListStrategy): Single<CartWithStopList>

    fun clearCache()

    /**
     * Both the bonus amount and the paidAllBonus flag are nullable.
     */
    fun applyBonuses(bonuses: Int?, paidAllBonus: Boolean?): Single<Cart>

    fun applyPromoCode(code: String): Single<Cart>

    fun applyCompensations(compensations: List<Int>): Single<Cart>

    fun applyOrderFlags(whatsapp: Boolean, enabledDiscount: Boolean, hotDishes: Boolean): Single<Cart>

    fun makeOrder(info: Address.Params): Single<Cart>

    fun addCartItem(newCartItem: CartItem2): Single<Cart>

    /**
     * Unlike the Single methods, this hands an observer to the repository, which can push Cart
     * values to it over time.
     */
    fun subscribeCartChanges(observer: Observer<Cart>)

    fun setProductComments(productId: Int, comments: List<Int>): Single<Cart>

    /**
     * change is an Int amount; comment, the online payment info (none for cash) and email may be null.
     */
    fun createPayment(comment: String?, type: Checkout.DeliveryType, change: Int, onlinePaymentInfo: OnlinePaymentInfo?, email: String?): Single<Order2>

    fun setCity(cityId: Int): Single<Cart>

    fun observeProgress(): Observable<Boolean>

    fun selectAddress(id: Int): Single<Cart>

    fun observeErrors(): Observable<Throwable>

    /**
     * Takes the delivery mode, an optional city, address and department, and a stop-list strategy.
     * It returns the same CartWithStopList type as checkStopList.
     */
    fun checkDelivery(cityId: Int?, delivery: Boolean, address: Address?, isSelfDelivery: Boolean,
                      departmentId: Int?, isClosestSelf: Boolean, stopListStrategy: StopListStrategy): Single<CartWithStopList>

    fun selectGifts(gifts: List<CartItemRequest>): Single<Cart>

    /**
     * A Subject is both Observable and Observer, so holders of it can subscribe and also emit
     * carts into it.
     */
    fun cartUpdates(): Subject<Cart>

    fun observeCartItems(): Observable<List<CartItem2>>

    fun getPaymentType(): Single<CachedPaymentType>
}
