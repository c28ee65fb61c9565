/*
 * Runs the delivery cart screen: it loads the cart, listens for repository cart changes and pushes
 * cart lines, promo events, additional products and catalog products to CartView, while user
 * actions call use cases whose results come back through the view state. Callbacks share several
 * fields: cartItems is used to look up lines by id, promoEvents is used for conflict and gift
 * checks, visibleCartItems holds the shown lines and productItems holds the catalog products.
 * onFirstViewAttach loads the cart once, then subscribes to changes, then reports a cart summary.
 * Checkout validation runs as a chain: handleCartUpdates, checkMinimumAmount, validateGifts,
 * showFilteredItems, submitGifts, loadCartWithFlags, fetchCart. Any step can stop the chain by
 * showing a message. The promoLoading flag keeps cart-change events from redrawing promo events
 * while a promo code request is in flight.
 */
package ru.obterel.android.presenter

import catalog.GetRecommendedProductsUseCase as AdditionalSalesUseCase
import app.mapper.ProductMapper
import app.mapper.PromoMapper
import app.support.PriceFormatter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import analytics.CompositeEventReporter
import app.usecase5.GetItemByCodeUseCase
import app.usecase5.GetItemByIdUseCase
import app.domain.model.Cart
import app.domain.model.Cart.CartMark
import app.domain.model.CartItem
import app.domain.model.CartItem2
import app.domain.model.CartItemRequest
import app.domain.model.CatalogCategory2
import cart2.ModifierCartItem
import moxy.InjectViewState
import app.view.CartView
import io.reactivex.observers.DisposableSingleObserver
import ru.dvfx.upsushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.view.component.PromoEventCard
import ru.obterel.android.view.fragment.CartDeliveryFragment
import app.domain.repository.CartRepository
import app.catalog3.CatalogItemModel
import app.catalog3.PromoEvent
import app.catalog3.PromoStatus
import app.cart.usecase.DecrementCartItemUseCase
import app.cart.usecase.DeleteCartUseCase
import app.cart.usecase.GetCartByIdentifierUseCase
import app.cart.usecase.GetCartUseCase
import app.cart.usecase.IncrementCartItemUseCase
import app.cart.usecase.LoadItemsUseCase
import app.cart.usecase.RefreshCartUseCase
import app.cart.usecase.UpdateOrderOptionsUseCase

@InjectViewState
class CartDeliveryPresenter(
    private val appCache: AppCache,
    private val cartRepository: CartRepository,
    private val selectGiftsUseCase: LoadItemsUseCase,
    private val promoEventMapper: PromoMapper,
    private val additionalSalesUseCase: AdditionalSalesUseCase,
    private val analyticsUtility: CompositeEventReporter,
    private val addCartItemUseCase: IncrementCartItemUseCase,
    private val setCartFlagsUseCase: UpdateOrderOptionsUseCase,
    private val addPromoCodeUseCase: GetCartByIdentifierUseCase,
    private val obtainCartUseCase: RefreshCartUseCase,
    private val deleteCartUseCase: DeleteCartUseCase,
    private val removeCartItemUseCase: DecrementCartItemUseCase,
    private val catalogItemModelMapper: ProductMapper,
    private val deletePromoEventsUseCase: GetItemByCodeUseCase,
    private val activatePromoEventsUseCase: GetItemByIdUseCase,
    private val getLastObtainedCartUseCase: GetCartUseCase
) : BasePresenter<CartView>() {

    /**
     * Mapped promo events. applyPromoEvents, removePromoEvent and applyPromoEvent replace the
     * list. validateGifts, replacePromo and showPromoApplied read it, and applyPromoEvents reads
     * the previous value before replacing it.
     */
    private var promoEvents: List<PromoEvent> = emptyList()
    /**
     * Null until the first cart arrives. removeCartItem asserts it is non-null, so that method
     * must not run before a cart is loaded, while updateItemQuantity just returns.
     */
    private var cartItems: List<CartItem2>? = null
    private var emptyItems: List<Any> = emptyList()
    /**
     * True only between applyPromoCode starting its request and that request finishing, whether it
     * succeeds or fails.
     */
    private var promoLoading: Boolean = false

    /**
     * Lines of the last cart given to updateCartItems that have a positive quantity and are not
     * gifts. submitGifts reads it to decide whether to send a gift selection.
     */
    private val visibleCartItems = ArrayList<CartItem2>()
    /**
     * Catalog products built by loadCatalogItems. updateProductItems keeps their selection in step
     * with the cart lines.
     */
    private val productItems = ArrayList<CatalogItemModel>()

    /**
     * Null or empty input gives false, because comparing with true turns a null result into false.
     * The result is true as soon as one entry of any item has a quantity above zero.
     */
    fun hasSelectedGifts(items: List<CartItem>?): Boolean {
        return items?.any { item ->
            item.entries.any { entry ->
                entry.quantity > 0
            }
        } == true
    }

    /**
     * Only the first event whose promocode matches is considered. Nothing is shown when no event
     * matches or when its reward type is not the GIFT card value, and a null reward also fails
     * that check.
     */
    private fun showGiftPromo(promoEvents: List<PromoEvent>, promoCode: String) {
        val event = promoEvents.firstOrNull { it.promocode == promoCode } ?: return
        if (event.reward?.type == PromoEventCard.CardType.GIFT.value) {
            viewState.showPromoEvent(event)
        }
    }

    /**
     * Example: with three additional products, one of which has an entry with quantity 1, the
     * other two are shown and the chain stops there. If every product already has a selection, or
     * there are none, checkout continues to submitGifts.
     */
    private fun showFilteredItems(cart: Cart, giftsToSelect: List<CartItemRequest>?) {
        // Additional products that have nothing selected yet
        val filtered = cart.additionalProducts?.filter { item ->
            item.entries.none { it.quantity > 0 }
        }
        if (filtered.isNullOrEmpty()) {
            submitGifts(giftsToSelect)
        } else {
            viewState.showCartItemsUpdate(filtered)
        }
    }

    /**
     * Example: a minimum of 1000 and a products total of 850 give a diff of 150, so a message is
     * shown with 150 formatted as a price and checkout stops. A total of 1000 or more gives a diff
     * of 0 or less and moves on to gift validation.
     */
    private fun checkMinimumAmount(cart: Cart) {
        val diff = cart.minimumAmount - cart.productsTotal
        if (diff > 0f) {
            viewState.showFormattedMessage(
                R.string.cart_minimum_amount_message_check,
                PriceFormatter.instance.formatFloatWithCurrency(diff)
            )
            return
        }
        validateGifts(cart)
    }

    /**
     * Only events that are Active and have a non-null gift are checked. Every other event passes.
     */
    private fun validateGifts(cart: Cart) {
        promoEvents.forEach { promo ->
            if (promo.status == PromoStatus.Active) {
                val gifts = promo.gift
                if (gifts != null) {
                    val chosen = gifts.items.sumOf { it.quantity }
                    // The chosen gift quantities must add up to exactly gifts.totalCount. With a
                    // total of 2, choosing either 1 or 3 gifts blocks checkout.
                    if (chosen != gifts.totalCount) {
                        viewState.showMessageRes(R.string.error_no_gifts_selected)
                        // forEach is inline, so this return leaves validateGifts itself, and
                        // showFilteredItems is not reached.
                        return
                    }
                }
            }
        }
        // Passing null gifts means submitGifts will not call the gift selection use case on this
        // path.
        showFilteredItems(cart, null)
    }

    /**
     * Compares sizes, then each element with equals. Two empty lists are equal. Two null lists
     * count as unequal, because the indices check yields null, which is not true.
     */
    private fun areListsEqual(list1: List<*>?, list2: List<*>?) =
        list1?.size == list2?.size && list1?.indices?.all { list1[it] == list2?.get(it) } == true

    /**
     * Each category's items are mapped and added to productItems in category order, then shown,
     * then synced with the given cart lines. Errors are ignored, so productItems keeps its
     * previous contents.
     */
    private fun loadCatalogItems(items: List<CartItem2>) {
        additionalSalesUseCase.execute(object : DisposableSingleObserver<List<CatalogCategory2>>() {
            override fun onSuccess(payload: List<CatalogCategory2>) {
                // productItems is cleared first, so a reload replaces the products instead of
                // appending them again.
                productItems.clear()
                for (category in payload) {
                    category.items.forEach { product ->
                        productItems += catalogItemModelMapper.mapProduct(
                            product,
                            null
                        )
                    }
                }
                viewState.showProducts(productItems)
                updateProductItems(items)
            }

            override fun onError(t: Throwable) {
            }
        }, null)
    }

    /**
     * The loading indicator is turned off on both outcomes. The cart passed to onSuccess is not
     * used here.
     */
    private fun fetchCart() {
        viewState.setLoadingVisible(true)
        obtainCartUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                viewState.setLoadingVisible(false)
                viewState.hideLoading()
            }

            override fun onError(t: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(t)
            }
        }, RefreshCartUseCase.Params(true))
    }

    private fun handleCartSelection(cart: Cart) {
        checkMinimumAmount(cart)
    }

    /**
     * Example: lines A with quantity 2, B with quantity 0 and gift C with quantity 1 show only A.
     * Checkout is explicitly enabled only in the empty-cart branch.
     */
    private fun updateCartItems(cart: Cart, promo: Int?) {
        if (cart.items.isEmpty()) {
            visibleCartItems.clear()
            viewState.showItems(emptyList(), null)
            viewState.showCheckoutEnabled(true)
        } else {
            visibleCartItems.clear()
            cart.items.forEach { item ->
                if (item.quantity > 0.0 && !item.isGift) {
                    visibleCartItems += item
                }
            }
            viewState.showItems(visibleCartItems, promo)
        }
    }

    /**
     * The line is looked up in the cart returned after the removal, so the reported quantity is
     * what remains. If the line is gone, nothing is reported.
     */
    private fun trackRemovedItem(cart: Cart, id: Int, price: Double) {
        val item = cart.items.firstOrNull { it.id == id } ?: return
        reportRemoved(id, item.title, item.price, item.quantity)
    }

    /**
     * A null title is reported as an empty string. The screen name is the CartDeliveryFragment
     * canonical name, or an empty string when there is none.
     */
    private fun reportRemoved(id: Int, title: String?, price: Double, quantity: Double) {
        analyticsUtility.reportCartItemRemoved(
            id,
            title.orEmpty(),
            price,
            quantity,
            CartDeliveryFragment::class.java.canonicalName.orEmpty()
        )
    }

    /**
     * Title and price come from the catalog model, and the quantity comes from the updated cart.
     * Nothing is reported if the cart has no line with that product id.
     */
    private fun trackItemQuantityChange(cart: Cart, item: CatalogItemModel) {
        val cartItem = cart.items.firstOrNull { it.id == item.productId } ?: return
        analyticsUtility.reportCartItemAdded(
            item.productId,
            item.title.orEmpty(),
            item.price,
            cartItem.quantity,
            CartDeliveryFragment::class.java.canonicalName.orEmpty()
        )
    }

    /**
     * Its only caller is the success path of deleteCart.
     */
    private fun trackCartView() {
        analyticsUtility.reportCheckoutStarted()
    }

    /**
     * Reports the item count and productsPrice once, on first attach. A failure sends nothing.
     */
    private fun loadCartSummary() {
        getLastObtainedCartUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                analyticsUtility.reportCartChanged(cart.items.size, cart.productsPrice)
            }

            override fun onError(t: Throwable) {
            }
        }, null)
    }

    private fun subscribeToCart() {
        cartRepository.subscribeCartChanges(object : Observer<Cart> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                // Adding the subscription to disposables ties its lifetime to the presenter's
                // disposable container.
                disposables.add(d)
            }

            override fun onNext(cart: Cart) {
                updateCartItems(cart, null)
                viewState.showCart(cart)
                showCartItems(cart.additionalProducts.orEmpty())
                // cartItems is replaced only when the contents differ. A null cartItems always
                // counts as different.
                if (!areListsEqual(cart.items, cartItems)) {
                    cartItems = cart.items
                }
                // While applyPromoCode is in flight, this is skipped so that a refresh with an
                // empty code does not redraw the promo list before the code-specific result
                // arrives.
                if (!promoLoading) {
                    applyPromoEvents(cart.promoEvents, "")
                }
                updateProductItems(cart.items)
            }

            override fun onError(t: Throwable) {
            }
        })
    }

    private fun showCartItems(items: List<app.domain.model.CartItem>) {
        viewState.showCartItems(items)
    }

    /**
     * The conflict is searched in the previous promoEvents, before they are replaced. Example: if
     * active non-stackable "A" was already applied and "B" maps to a non-stackable event, the view
     * gets showPromoError("B", "A"). If "B" is stackable, or not found, the success branch runs
     * instead. An empty code only redraws the list.
     */
    private fun applyPromoEvents(events: List<app.domain.model.PromoEvent>, code: String) {
        val conflict = promoEvents.firstOrNull {
            !it.isStackable && it.promocode != code && it.status == PromoStatus.Active
        }
        promoEvents = promoEventMapper.mapPromoEvents(events)
        val active = promoEvents.firstOrNull { it.promocode == code }
        when {
            conflict != null && code.isNotEmpty() && (active != null && !active.isStackable) ->
                viewState.showPromoError(code, conflict.promocode)
            code.isEmpty() -> viewState.showPromoEvents(promoEvents)
            else -> {
                showGiftPromo(promoEvents, code)
                viewState.showPromoEvents(promoEvents)
                viewState.showCartUpdated()
                viewState.showOrderSuccess(true)
            }
        }
    }

    /**
     * Does nothing until loadCatalogItems has filled productItems. Every product has any active
     * selection reset, takes the cart lines, and is then sent to showProductRemoved.
     */
    private fun updateProductItems(cartItems: List<CartItem2>) {
        if (productItems.isEmpty()) return
        for (product in productItems) {
            if (product.isSelectionActive()) {
                product.resetSelection(emptyList())
            }
            product.applyCartItems(cartItems)
            viewState.showProductRemoved(product.productId)
        }
    }

    /**
     * Handles the cart emitted by getCart, then disposes the subscription.
     */
    private fun refreshCart() {
        cartRepository.getCart()
            .subscribe { cart -> handleCartLoaded(cart) }
            .dispose()
    }

    /**
     * Unlike the change observer, this sets cartItems unconditionally, applies promos regardless
     * of promoLoading, and starts the catalog load.
     */
    private fun handleCartLoaded(cart: Cart) {
        updateCartItems(cart, null)
        viewState.showCart(cart)
        applyPromoEvents(cart.promoEvents, "")
        showCartItems(cart.additionalProducts.orEmpty())
        cartItems = cart.items
        loadCatalogItems(cart.items)
    }

    /**
     * Starts the checkout validation chain with the current cart.
     */
    fun handleCartUpdates() {
        cartRepository.getCart()
            .subscribe { cart -> handleCartSelection(cart) }
            .dispose()
    }

    /**
     * A line matches when its id is equal and its selectedModifiers form the same set as mods,
     * ignoring order and duplicates. With no match, no request is made.
     */
    fun removeCartItem(id: Int, mods: List<ModifierCartItem>) {
        val items = cartItems!!
        val item = items.firstOrNull {
            it.id == id && it.selectedModifiers.toSet() == mods.toSet()
        } ?: return
        removeCartItemUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                trackRemovedItem(cart, item.id, item.price)
            }

            override fun onError(t: Throwable) {
            }
        }, item)
    }

    /**
     * The decrement request carries a copy with quantity 1.0, while analytics reports the quantity
     * of the item as passed in.
     */
    fun removeItem(item: CartItem2) {
        removeCartItemUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                reportRemoved(item.id, item.title, item.price, item.quantity)
            }

            override fun onError(t: Throwable) {
            }
        }, item.copy(quantity = 1.0))
    }

    /**
     * On success the promo list is rebuilt from the returned cart. On error the loading indicator
     * is hidden and the error message is shown.
     */
    fun removePromoEvent(id: Int) {
        viewState.setLoadingVisible(true)
        deletePromoEventsUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                promoEvents = promoEventMapper.mapPromoEvents(cart.promoEvents)
                viewState.showPromoEvents(promoEvents)
                viewState.setLoadingVisible(false)
            }

            override fun onError(t: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showMessage(t.message)
            }
        }, id)
    }

    /**
     * showProductRemoved is sent before the request and again on error. On success the quantity
     * reported is the one from the mapped cart item.
     */
    fun removeProductFromCart(item: CatalogItemModel) {
        val cartItem = catalogItemModelMapper.toCartItem(item)
        viewState.showProductRemoved(item.productId)
        removeCartItemUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                reportRemoved(item.productId, item.title, item.price, cartItem.quantity)
            }

            override fun onError(t: Throwable) {
                viewState.showProductRemoved(item.productId)
            }
        }, cartItem)
    }

    /**
     * The product's view is refreshed before the request and again on error. Analytics runs only
     * on success.
     */
    fun addItemToCart(item: CatalogItemModel) {
        val cartItem = catalogItemModelMapper.toCartItem(item)
        viewState.showProductRemoved(item.productId)
        addCartItemUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                trackItemQuantityChange(cart, item)
            }

            override fun onError(t: Throwable) {
                viewState.showError(t)
                viewState.showProductRemoved(item.productId)
            }
        }, cartItem)
    }

    /**
     * Sends only the event id. The list is rebuilt from the returned cart, just as in
     * removePromoEvent.
     */
    fun applyPromoEvent(promoEvent: PromoEvent) {
        viewState.setLoadingVisible(true)
        activatePromoEventsUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                promoEvents = promoEventMapper.mapPromoEvents(cart.promoEvents)
                viewState.showPromoEvents(promoEvents)
                viewState.setLoadingVisible(false)
            }

            override fun onError(t: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showMessage(t.message)
            }
        }, promoEvent.id)
    }

    /**
     * Unlike removeCartItem, matching here compares the sets of modifier ids. Analytics uses the
     * first returned line with that id, which may be a different modifier variant when several
     * lines share an id.
     */
    fun updateItemQuantity(id: Int, mods: List<ModifierCartItem>, countStep: Double? = null) {
        val items = cartItems ?: return
        val item = items.firstOrNull {
            it.id == id && it.modifiers.map { m -> m.id }.toSet() == mods.map { mod -> mod.id }.toSet()
        } ?: return
        addCartItemUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                viewState.showItems(cart.items, null)
                val added = cart.items.firstOrNull { it.id == id }
                if (added != null) {
                    analyticsUtility.reportCartItemAdded(
                        id,
                        added.title.orEmpty(),
                        added.price,
                        added.quantity,
                        CartDeliveryFragment::class.java.canonicalName.orEmpty()
                    )
                }
            }

            override fun onError(t: Throwable) {
                viewState.showError(t)
            }
        }, item)
    }

    /**
     * When chosen, the current promo state is redisplayed with no request. Otherwise removeCode is
     * swapped for code through replacePromo.
     */
    fun onPromoToggled(chosen: Boolean, code: String, removeCode: String) {
        if (chosen) {
            showPromoApplied(code)
        } else {
            replacePromo(code, removeCode)
        }
    }

    /**
     * An empty code is ignored. On success promoLoading is cleared only after applyPromoEvents has
     * run with the code.
     */
    fun applyPromoCode(code: String) {
        if (code.isEmpty()) return
        promoLoading = true
        addPromoCodeUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                applyPromoEvents(cart.promoEvents, code)
                promoLoading = false
            }

            override fun onError(t: Throwable) {
                viewState.showOrderSuccess(false)
                viewState.showMessage(t.message)
                promoLoading = false
            }
        }, code)
    }

    /**
     * The gift request is sent only when gifts is non-null and either gifts is non-empty or
     * visibleCartItems is non-empty. Example: an empty gift list with visible lines still sends a
     * request. Every other case goes straight to loadCartWithFlags.
     */
    fun submitGifts(gifts: List<CartItemRequest>?) {
        if (!gifts.isNullOrEmpty() || visibleCartItems.isNotEmpty()) {
            if (gifts != null) {
                viewState.setLoadingVisible(true)
                selectGiftsUseCase.execute(object : DisposableSingleObserver<Cart>() {
                    override fun onSuccess(cart: Cart) {
                        loadCartWithFlags()
                    }

                    override fun onError(t: Throwable) {
                        viewState.setLoadingVisible(false)
                        viewState.showError(t)
                    }
                }, gifts)
            } else {
                loadCartWithFlags()
            }
        } else {
            loadCartWithFlags()
        }
    }

    /**
     * Uses the promoEvents already held and sends no request.
     */
    fun showPromoApplied(code: String) {
        viewState.showPromoEvents(promoEvents)
        viewState.showCartUpdated()
        showGiftPromo(promoEvents, code)
        viewState.showOrderSuccess(true)
    }

    /**
     * The loading indicator is hidden on both outcomes. Only success sends the checkout-started
     * analytics event.
     */
    fun deleteCart() {
        viewState.setLoadingVisible(true)
        deleteCartUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                viewState.setLoadingVisible(false)
                trackCartView()
            }

            override fun onError(t: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(t)
            }
        }, DeleteCartUseCase.Params(true, false))
    }

    /**
     * showCartEmpty is sent only when cartItems holds at least one line. Null or empty returns
     * without a call.
     */
    fun checkCartEmpty() {
        val items = cartItems
        if (items.isNullOrEmpty()) return
        viewState.showCartEmpty()
    }

    /**
     * With no cached flags, this goes straight to fetchCart. Otherwise three booleans are sent,
     * each saying whether the flags contain the WHATSAPP, DISCOUNT or WARM_UP value.
     */
    fun loadCartWithFlags() {
        val flags = appCache.flags
        if (flags == null) {
            fetchCart()
            return
        }
        viewState.setLoadingVisible(true)
        setCartFlagsUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                // The cached flags are cleared only after success, so the next call skips the
                // update. On error they stay cached and are sent again on retry.
                appCache.setCartFlags(null)
                fetchCart()
            }

            override fun onError(t: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(t)
            }
        }, UpdateOrderOptionsUseCase.UpdateOrderOptionsParams(
            flags.contains(CartMark.WHATSAPP.value),
            flags.contains(CartMark.DISCOUNT.value),
            flags.contains(CartMark.WARM_UP.value)
        ))
    }

    fun refreshCartOnResume() {
        refreshCart()
    }

    /**
     * refreshCart runs first so that cartItems and productItems are set up before the change
     * subscription and the summary report.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        refreshCart()
        subscribeToCart()
        loadCartSummary()
    }

    /**
     * Nothing happens unless both codes are found in promoEvents. The remove and apply requests
     * start one after the other without waiting, so promoEvents ends up with the list from
     * whichever response arrives last.
     */
    fun replacePromo(code: String, removeCode: String) {
        val promo = promoEvents.firstOrNull { it.promocode == code } ?: return
        val removePromo = promoEvents.firstOrNull { it.promocode == removeCode } ?: return
        removePromoEvent(removePromo.id)
        applyPromoEvent(promo)
    }
}
