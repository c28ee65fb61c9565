/*
 * Keeps a client-side cart in step with a server cart service. Most operations send one request
 * through store, map the CartResponse to a Cart with the locally kept quantities applied, then
 * store and publish it through applyCart. The quantities map is shared state: it is loaded from
 * cache at construction, written back to cache whenever it changes, and reapplied after every
 * mapping, so local quantity edits survive each server response. Failures go through
 * handleCartError, which can restore a cart carried inside a CartError; the checkout calls then
 * turn stop-list errors into CartStopListError. Observers receive cart changes, cart emptiness,
 * unavailable items and errors through separate subjects.
 */
package app.repository

import android.content.Context
import ru.dvfx.upsushi.R
import dto.CartResponse
import app.entity.CartEntity2 as CartWithStopListResponse
import app.data.cart.CartError
import app.data.cart.CartEvent
import errors.CartStopListError
import exceptions.CartStopListException
import errorhandling.ApiException as RetrofitException
import request.AddItemsRequest
import request.OrderTypeRequest
import app.domain.model.Address
import app.domain.model.Cart
import app.domain.model.CartItem2 as CartItem
import app.domain.model.CartWithStopList
import app.domain.model.CartItemRequest
import app.domain.model.Order2 as OrderResult
import app.domain.model.PaymentType as Payment
import app.domain.model.StopListStrategy
import app.mapper3.AddressMapper
import app.mapper3.GiftMapper
import mapping.CatalogEntityMapper
import app.mapping.OrderMapper
import app.domain.repository.CartRepository as CartRepositoryContract
import cart.CartModule
import cart2.CachedPaymentType
import cart2.OnlinePaymentInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Date
import ru.obterel.android.data.cache.AppCache

class CartRepository(
    factory: CartModule,
    private val cartMapper: OrderMapper,
    private val catalogEntityMapper: CatalogEntityMapper,
    private val geoMapper: AddressMapper,
    private val giftsMapper: GiftMapper,
    private val cache: AppCache,
    private val appContext: Context
) : CartRepositoryContract {

    private val store = factory.createCartService()
    private val cartHolder = factory.createLocalCart()
    private val cartSubject = cartHolder.lastCartSubject
    /**
     * Emits true when the applied cart has no items. As a BehaviorSubject it replays the latest
     * value to each new observer of observeProgress.
     */
    private val stateSubject by lazy { BehaviorSubject.create<Boolean>() }
    /**
     * Carries only non-empty lists of items found with zero available quantity, pushed by
     * clearCache. It replays nothing to late subscribers.
     */
    private val stopListSubject by lazy { PublishSubject.create<List<CartItem>>() }

    private var lastCart: Cart? = null
    private var isClosedSelf = false
    /**
     * Maps gift id to chosen quantity. Null means no map is held; updateItemQuantities rebuilds it
     * from the cart's additional products when it is null.
     */
    private var quantities: MutableMap<Int, Int>? = cache.getAdditionalMap()
    private var pendingFlag = true

    private fun mapCart(cart: CartResponse): Cart {
        // Every response is remapped and then gets the local quantities applied, so the Cart
        // always shows the locally chosen gift quantities.
        val cart = cartMapper.mapOrder(cart)!!
        cart.applyQuantities(quantities?.toMap())
        return cart
    }

    private fun mapCartWithStopList(entity: CartWithStopListResponse): CartWithStopList {
        val cart = mapCart(entity.cart)
        // Gifts stay null when the response carries none; tags default to an empty list when
        // absent.
        val stopListItems = with(cartMapper) { entity.stopList.mapProducts() }
        val gifts = entity.gifts?.let {
            catalogEntityMapper.mapGifts(
                it.categories, it.products, it.tags ?: emptyList()
            )
        }
        return CartWithStopList(cart, stopListItems, gifts)
    }

    /**
     * Used after item add or remove calls, where the server may return a cart with no items.
     */
    private fun updateQuantitiesFrom(cart: CartResponse): Cart {
        // An empty server cart also drops the locally kept quantities
        if (cart.items.isNullOrEmpty()) {
            quantities = HashMap()
            cache.setAdditionalMap(quantities)
        }
        return mapCart(cart)
    }

    override fun makeOrder(info: Address.Params): Single<Cart> {
        val requestDeliveryParams = geoMapper.toRegionDto(info)
        return store.updateDeliveryInfo(requestDeliveryParams)
            .map { mapCart(it) }
            .doOnSuccess { applyCart(it) }
            .doOnError { handleCartError(it) }
    }

    override fun clearCart(): Completable = Completable.fromCallable {
        quantities = HashMap()
        cache.setAdditionalMap(quantities)
        setCart(Cart.createEmpty())
        // Emits directly without applyCart, so stateSubject is not updated and no
        // promo-cancellation check runs.
        cartSubject.onNext(cart()!!)
    }

    override fun changeOrderOwner(toReplace: Boolean, orderId: String?, owner: String?): Single<Cart> = store.applyOrder(toReplace, orderId, owner)
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    /**
     * Changes quantities only on the client and returns without a server call; refreshCart is what
     * sends the map to the server. Example: map {5:1} with input {5:2, 7:1} becomes {5:2, 7:1},
     * which is then cached, applied to the current cart and emitted.
     */
    override fun updateItemQuantities(idsToQuantity: Map<Int, Int>): Single<Cart> {
        if (quantities == null) {
            quantities = HashMap()
            // The seed step requires a current cart whose additionalProducts is not null.
            cart()!!.additionalProducts!!.forEach { item ->
                item.giftList.forEach { gift ->
                    quantities!![gift.id] = gift.quantity
                }
            }
        }

        quantities?.putAll(idsToQuantity)
        cache.setAdditionalMap(quantities)
        cart()!!.applyQuantities(quantities?.toMap())
        cartSubject.onNext(cart()!!)

        return Single.just(cart()!!)
    }

    override fun refreshCart(): Single<Cart> = store.updateQuantities(quantities!!.toMap())
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    /**
     * Makes a network request only when no cart is held yet; otherwise it returns the held cart
     * unchanged.
     */
    override fun getCart(): Single<Cart> = when (cart()) {
        null -> updateCart(null)
        else -> Single.just(cart()!!)
    }

    override fun addProduct(id: Int): Single<Cart> = store.removeItem(id)
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    /**
     * With isRemoveAllItems every item is sent with quantity 0. Otherwise only items over their
     * available quantity are sent, clamped down to it: quantity 3 with 1 available is sent as 1.0
     * with its options. Items with a null available quantity, or within their limit, are left out
     * of the request.
     */
    override fun removeCartItems(
        cartItems: List<CartItem>,
        isRemoveAllItems: Boolean
    ): Single<Cart> {
        val request = mutableListOf<AddItemsRequest.ItemRequest>()
        for (item in cartItems) {
            when {
                isRemoveAllItems -> {
                    request.add(
                        AddItemsRequest.ItemRequest(
                            item.id, 0.toDouble(), emptyList()
                        )
                    )
                }
                item.availableQuantity != null && item.quantity > item.availableQuantity!! -> {
                    request.add(
                        AddItemsRequest.ItemRequest(
                            item.id,
                            item.availableQuantity!!.toDouble(),
                            with(cartMapper) { item.options.toRequest() }
                        )
                    )
                }
            }
        }
        return store.updateItems(request, false)
            .map { updateQuantitiesFrom(it) }
            .doOnSuccess { applyCart(it) }
            .doOnError { handleCartError(it) }
    }

    override fun updateCart(needUpdate: Boolean?): Single<Cart> = store.loadCart(needUpdate)
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    /**
     * After a successful reset the quantities are set to null both in memory and in cache, so the
     * next updateItemQuantities rebuilds them from the cart.
     */
    override fun resetCart(saveDelivery: Boolean, savePromo: Boolean): Single<Cart> = store.saveDeliveryOptions(saveDelivery, savePromo)
        .map { mapCart(it) }
        .doOnSuccess {
            applyCart(it)
            quantities = null
            cache.setAdditionalMap(null)
        }
        .doOnError { handleCartError(it) }

    override fun isPaymentTypeAvailable(type: CachedPaymentType): Single<Boolean> = Single.fromCallable {
        cache.setCartPayType(with(cartMapper) { type.toDto() })
        true
    }

    /**
     * doOnError runs before onErrorResumeNext, so handleCartError sees the original error before
     * any stop-list conversion.
     */
    override fun checkStopList(time: Date?, stopListStrategy: StopListStrategy): Single<CartWithStopList> = store.getDeliveryTimes(time, stopListStrategy)
        .map { mapCartWithStopList(it) }
        .doOnSuccess { applyCart(it.cart) }
        .doOnError { handleCartError(it) }
        .onErrorResumeNext { handleErrorWithStopList(it) }

    /**
     * Does nothing unless something observes stopListSubject. The chain is fire-and-forget: the
     * disposable is dropped, and the request runs on the io scheduler while results arrive on the
     * main thread.
     */
    override fun clearCache() {
        if (stopListSubject.hasObservers()) {
            store.loadCart(true)
                .map { cartEntity -> mapCart(cartEntity) }
                .doOnError { handleCartError(it) }
                .flatMap { cart ->
                    // Items with no available quantity are removed from the cart and reported as the stop list
                    val stopList = cart.items.filter { it.availableQuantity == 0.0 }
                    if (stopList.isNotEmpty()) {
                        // removeCartItems applies the resulting cart itself, so applyCart is only
                        // called directly on the branch with nothing to remove.
                        removeCartItems(stopList, true).map { stopList }
                    } else {
                        applyCart(cart)
                        Single.just(stopList)
                    }
                }
                .doOnSuccess { stopList ->
                    if (stopList.isNotEmpty()) {
                        stopListSubject.onNext(stopList)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
    }

    override fun applyBonuses(bonuses: Int?, paidAllBonus: Boolean?): Single<Cart> = store.applyBonuses(bonuses, paidAllBonus)
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    override fun applyCompensations(compensations: List<Int>): Single<Cart> = store.applyCompensations(compensations)
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    fun setPendingFlag(value: Boolean) {
        pendingFlag = value
    }

    override fun applyOrderFlags(whatsapp: Boolean, enabledDiscount: Boolean, hotDishes: Boolean): Single<Cart> = store.setOrderOptions(whatsapp, enabledDiscount, hotDishes)
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    /**
     * No applyCart step appears in this chain. On failure an AddToCartFailed event with the item
     * name is pushed to the holder's error subject, which observeErrors exposes.
     */
    override fun addCartItem(newCartItem: CartItem): Single<Cart> = cartHolder.updateCart(newCartItem) {
        store.addItem(
            newCartItem.id,
            null,
            newCartItem.quantity,
            newCartItem.modifiers.map { cart2.ModifierCartItem(it.id, it.groupId, it.quantity, it.name) },
            null,
            newCartItem.additions?.map { it.id }
        )
            .map { updateQuantitiesFrom(it) }
            .doOnError { th ->
                handleCartError(th)
                cartHolder.errorSubject.onNext(CartEvent.AddToCartFailed(newCartItem.name))
            }
    }

    override fun subscribeCartChanges(observer: Observer<Cart>) {
        // Each observer receives cart emissions on the main thread, whatever thread emitted them.
        cartSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    override fun removeProduct(id: Int): Single<Cart> = store.selectAddress(id)
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    override fun setProductComments(productId: Int, comments: List<Int>): Single<Cart> = store.setItemComments(productId, comments)
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    override fun applyPromoCode(code: String): Single<Cart> = store.applyPromoCode(code)
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    override fun selectGifts(gifts: List<CartItemRequest>): Single<Cart> = store.applyEntities(giftsMapper.mapGifts(gifts))
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    override fun cartUpdates(): Subject<Cart> = cartSubject

    override fun createPayment(
        comment: String?,
        type: Payment.DeliveryType,
        change: Int,
        onlinePaymentInfo: OnlinePaymentInfo?,
        email: String?
    ): Single<OrderResult> = store.submitPayment(comment, type.code, change, onlinePaymentInfo, email)
        .doOnSuccess { response ->
            if (!response.isSuccess && response.cart != null) {
                // A failed submission that still returns a cart replaces the held cart before the
                // result is mapped.
                applyCart(mapCart(response.cart))
            }
        }
        .doOnError { error ->
            if (error is CartError) {
                // May set the held cart to null when the error has no response.
                setCart(error.response?.let { mapCart(it) })
            }
        }
        .map { with(cartMapper) { it!!.map(isClosedSelf) } }
        .doAfterSuccess { isClosedSelf = false }

    override fun setCity(cityId: Int): Single<Cart> = store.removeOffer(cityId)
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    override fun observeProgress(): Observable<Boolean> = stateSubject

    override fun selectAddress(id: Int): Single<Cart> = store.removeDiscount(id)
        .map { mapCart(it) }
        .doOnSuccess { applyCart(it) }
        .doOnError { handleCartError(it) }

    override fun observeErrors(): Observable<Throwable> = cartHolder.errorSubject

    override fun checkDelivery(
        cityId: Int?,
        delivery: Boolean,
        address: Address?,
        isSelfDelivery: Boolean,
        departmentId: Int?,
        isClosestSelf: Boolean,
        stopListStrategy: StopListStrategy
    ): Single<CartWithStopList> {
        // delivery takes priority: with delivery true the type is "delivery" even when
        // isSelfDelivery is also true; with both false it is "self_car".
        val orderType = if (delivery) "delivery" else if (isSelfDelivery) "self" else "self_car"
        val strategy = when (stopListStrategy) {
            StopListStrategy.FAIL -> "fail"
            StopListStrategy.CHECK -> "check"
            StopListStrategy.REMOVE -> "remove"
        }
        return store.checkout(
            OrderTypeRequest(
                cityId,
                orderType,
                geoMapper.toDto(address),
                departmentId,
                stopListStrategy = strategy
            )
        )
            .map { entity ->
                isClosedSelf = isClosestSelf
                setPendingFlag(true)
                mapCartWithStopList(entity)
            }
            .doOnSuccess {
                applyCart(it.cart)
                // A successful checkout clears the cart address kept in cache.
                cache.setCartAddress(null)
            }
            .doOnError { handleCartError(it) }
            .onErrorResumeNext { handleErrorWithStopList(it) }
    }

    override fun observeCartItems(): Observable<List<CartItem>> = stopListSubject

    override fun getPaymentType(): Single<CachedPaymentType> {
        // With no cached type the Single fails at once; otherwise the cached value is mapped only
        // on subscription.
        val type = cache.cartPayType ?: return Single.error(RetrofitException.forUnexpected(Throwable("Error")))
        return Single.fromCallable { with(cartMapper) { type.map() } }
    }

    /**
     * Runs as a side effect in doOnError and does not change the error the subscriber receives.
     */
    private fun handleCartError(error: Throwable) {
        (error as? CartError)?.apply {
            response?.let {
                // A CartError carrying a response restores the cart from it, reapplies local
                // quantities and copies the cart's cancelled promo events onto the error before
                // emitting.
                setCart(cartMapper.mapOrder(it))
                cart()!!.applyQuantities(quantities?.toMap())
                this.events = cart()!!.cancelledPromoEvents
                cartSubject.onNext(cart()!!)
            }
        }
        (error as? CartStopListException)?.apply {
            // For stop-list exceptions this resets the cart on the server while keeping delivery
            // and promo, then clears the local cart. Both subscriptions are fire-and-forget.
            resetCart(true, true)
                .doOnSuccess { clearCart().subscribe() }
                .subscribe()
        }
    }

    /**
     * Order matters: the cart is stored and emitted before the promo check. In RxJava an exception
     * thrown inside doOnSuccess reaches the subscriber as onError, so cancelled promo events fail
     * the call even though the new cart is already published.
     */
    private fun applyCart(cart: Cart?) {
        setCart(cart)
        cartSubject.onNext(cart()!!)
        stateSubject.onNext(cart()!!.items.isEmpty())
        cart!!.cancelledPromoEvents!!.apply {
            if (isNotEmpty()) {
                // This error carries no response, so handleCartError further down the chain does
                // not replace the cart again.
                throw CartError(
                    appContext.getString(R.string.promo_events_cancelled),
                    null,
                    null
                ).apply { this.events = cart.cancelledPromoEvents }
            }
        }
    }

    private fun setCart(value: Cart?) {
        // Writes the holder, which cart() and other users of the holder read, and also this
        // repository's own copy.
        cartHolder.setLastCart(value)
        lastCart = value
    }

    private fun handleErrorWithStopList(error: Throwable): Single<CartWithStopList> {
        // Only a CartError with a stop list is converted, and its products are mapped into the
        // CartStopListError; any other error passes through unchanged.
        if (error is CartError) {
            val stopList = error.stopList
            if (stopList != null) {
                return Single.error(
                    CartStopListError(
                        error.message, with(cartMapper) { stopList.mapProducts() }!!
                    )
                )
            }
        }
        return Single.error(error)
    }

    /**
     * Reads the holder rather than lastCart, so it reflects whatever the holder currently keeps.
     */
    private fun cart(): Cart? = cartHolder.currentCart
}
