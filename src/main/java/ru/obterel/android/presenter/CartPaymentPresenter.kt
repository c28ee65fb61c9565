/*
 * Builds the payment list in two steps: first the stored user is loaded for its saved cards, then
 * the cart, whose enabled payment types showItems expands into view items. cart, cards,
 * isGooglePayAvailable and items are shared between those steps. items pairs each shown item with
 * its source type, so setType can turn a pick back into a PaymentTypeModel. setSaveCard may come
 * before or after the cart, and the list is rebuilt only once a cart is held.
 */
package ru.obterel.android.presenter

import app.cart.usecase.GetCartUseCase
import app.catalog3.PaymentCard
import app.catalog3.PaymentType
import app.catalog3.PaymentTypeModel
import app.domain.model.Cart
import app.domain.model.User
import app.usecase5.StoredUserUseCase
import app.view.PaymentItemsView
import callback.Callback
import moxy.InjectViewState
import order.AdditionalInfo
import ru.obterel.android.data.cache.AppCache
import app.domain.model.PaymentType as CartPaymentType

/**
 * The payment-type sheet of checkout. It lists what the cart offers: cash and the like, the
 * user's saved cards and a new card for online payment, the SBP bank paid through last and another
 * bank, Google Pay (when the device can pay with it) and SberPay. The picked one goes back to
 * checkout as a PaymentTypeModel.
 */
@InjectViewState
class CartPaymentPresenter(
    private val appCache: AppCache,
    private val getCartUseCase: GetCartUseCase,
    private val storedUserUseCase: StoredUserUseCase
) : BasePresenter<PaymentItemsView>() {

    /**
     * Null until getCartUseCase succeeds. showItems and setSaveCard check it, so a Google Pay flag
     * that arrives first is only stored.
     */
    private var cart: Cart? = null
    /**
     * Stays empty if the user load fails.
     */
    private var cards: List<User.Card2> = emptyList()
    private var isGooglePayAvailable = false

    /**
     * The shown items, each with the cart's payment type it stands for.
     */
    private var items: List<Pair<PaymentType, CartPaymentType>> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Stays visible through both loads. It is turned off in either callback of loadCart.
        viewState.setLoadingVisible(true)
        storedUserUseCase.execute(object : Callback<User>() {
            override fun onSuccess(user: User) {
                cards = user.cards
                // The cart is loaded only after the user call settles, so the saved cards are in
                // place when showItems first runs.
                loadCart()
            }

            // Without a user there are no saved cards; the cart still offers the rest.
            override fun onError(e: Throwable) = loadCart()
        }, null)
    }

    private fun loadCart() {
        getCartUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) {
                this@CartPaymentPresenter.cart = cart
                viewState.setLoadingVisible(false)
                showItems()
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, null)
    }

    /**
     * Whether the device can pay with Google Pay; its option is listed only then.
     */
    fun setSaveCard(isGooglePayAvailable: Boolean) {
        // An unchanged flag returns here. A rebuild would create fresh items with isSelected false
        // and drop the current selection.
        if (this.isGooglePayAvailable == isGooglePayAvailable) return
        this.isGooglePayAvailable = isGooglePayAvailable
        if (cart != null) showItems()
    }

    private fun showItems() {
        val cart = cart ?: return
        val sbpBank = appCache.getSbpBank()
        val list = mutableListOf<Pair<PaymentType, CartPaymentType>>()
        // Items follow the cart's type order. Each type adds zero or more items, all paired with
        // that same type.
        for (type in cart.paymentTypes) {
            // A disabled type adds no items at all.
            if (type.disabled) continue
            when (type.type) {
                CartPaymentType.DeliveryType.ONLINE -> {
                    // Each saved card adds one item ahead of the new-card item. For example, two
                    // saved cards give three items for one ONLINE type. takeLast(4) returns the
                    // whole mask if it is shorter than four characters.
                    cards.forEach { card ->
                        list += PaymentType.SavedCardOnline(
                            isSelected = false,
                            cardType = card.brand.name,
                            cardLastNumber = card.mask.takeLast(4),
                            cardId = card.id,
                        ) to type
                    }
                    list += PaymentType.CardOnline(
                        title = type.title, isSelected = false, existSavedCard = cards.isNotEmpty()
                    ) to type
                }
                CartPaymentType.DeliveryType.SBP -> {
                    // The saved bank is read from appCache once per build and only adds its own
                    // item when present.
                    if (sbpBank != null) {
                        list += PaymentType.SavedSbpPaymentBank(isSelected = false, bankName = sbpBank.name) to type
                    }
                    list += PaymentType.SbpPayment(
                        title = type.title, isSelected = false, existSavedSbpBank = sbpBank != null
                    ) to type
                }
                // A GPAY type adds nothing when Google Pay is unavailable. Otherwise it is listed
                // like any other type.
                CartPaymentType.DeliveryType.GPAY -> if (isGooglePayAvailable) {
                    list += PaymentType.Other(title = type.title, isSelected = false, type = type.type) to type
                }
                else -> list += PaymentType.Other(title = type.title, isSelected = false, type = type.type) to type
            }
        }
        items = list
        // A fresh build passes no indices in the second argument. setType passes the indices whose
        // selection flipped.
        viewState.updatePaymentItems(list.map { it.first }, emptyList())
    }

    /**
     * Marks the picked item and hands the choice to checkout.
     */
    fun setType(item: PaymentType) {
        // Matched by identity, so an item from before a rebuild is not found and the call does
        // nothing.
        val index = items.indexOfFirst { it.first === item }
        if (index < 0) return
        // Computed before the flags are set. For example, if item 1 was selected and item 3 is
        // picked, changed is [1, 3]. Picking the item that is already selected gives an empty
        // list.
        val changed = items.indices.filter { items[it].first.isSelected != (it == index) }
        items.forEachIndexed { i, pair -> pair.first.isSelected = i == index }
        viewState.updatePaymentItems(items.map { it.first }, changed)

        val type = items[index].second
        val savedCard = item as? PaymentType.SavedCardOnline
        // Null unless a saved card was picked and its id is still among the loaded cards.
        val card = savedCard?.let { picked -> cards.firstOrNull { it.id == picked.cardId } }
        val additionalInfo = when (item) {
            is PaymentType.SavedCardOnline -> AdditionalInfo.SAVED_CARD
            is PaymentType.SavedSbpPaymentBank -> AdditionalInfo.SAVED_SBP
            else -> null
        }
        // Type, title, merchant, gateway and disabled come from the paired cart type, so items
        // that share one type differ only in paymentCard and additionalInfo.
        val model = PaymentTypeModel(
            type = type.type.code,
            title = type.title,
            merchant = type.merchant,
            gateway = type.gateway,
            disabled = type.disabled,
            isSelected = true,
            paymentCard = card?.let { PaymentCard(id = it.id, mask = it.mask, type = it.brand.name, expiry = it.expiry) },
            additionalInfo = additionalInfo,
        )
        viewState.setPaymentType(model, cart?.deliveryType)
    }

    override fun onDestroy() {
        // Both use cases are disposed before the base class disposes the collected subscriptions.
        storedUserUseCase.dispose()
        getCartUseCase.dispose()
        super.onDestroy()
    }
}
