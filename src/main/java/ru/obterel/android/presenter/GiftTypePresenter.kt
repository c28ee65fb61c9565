/*
 * Keeps an editable list of gift products for one promo event and sends that list to the view
 * after each change. setPromoEvent must run first: it stores the event and fills the list from the
 * event's gift items, and the event's totalCount is the cap the counter handlers enforce.
 * toggleGift allows a single choice, with quantity 0 or 1. onCounterEvent changes quantities
 * within each item's maxQuantity and the promo's totalCount, and keeps incrementEnabled and
 * decrementEnabled in step. submitGifts sends the event id with every gift's product id and
 * quantity to the use case, and does nothing until an event is set.
 */
package ru.obterel.android.presenter

import app.cart.usecase.LoadItemsUseCase
import app.catalog3.PromoEvent
import app.checkout.ProductAdapterEntity
import app.checkout.toProductEntity
import app.domain.model.Cart
import app.domain.model.CartItemRequest
import app.view.GiftListView
import callback.Callback
import moxy.InjectViewState
import ui.adapter.Identifiable

@InjectViewState
class GiftTypePresenter(private val selectGiftsUseCase: LoadItemsUseCase) : BasePresenter<GiftListView>() {
    /**
     * Every handler changes this list in place, and the same list instance is passed to showGifts
     * after each change.
     */
    private val gifts = mutableListOf<ProductAdapterEntity>()
    private var promoEvent: PromoEvent? = null
    fun submitGifts() {
        val promoEvent = promoEvent ?: return
        selectGiftsUseCase.execute(object : Callback<Cart>() {
            // On success it only hides loading; the returned Cart is not read here.
            override fun onSuccess(cart: Cart) {
                viewState.hideLoading()
            }

            override fun onError(t: Throwable) {
                viewState.showMessage(t.message)
            }
        },
            listOf(CartItemRequest(promoEvent.id, gifts.map {
                CartItemRequest.Item(it.productId, it.quantity)
            }.toList()))
        )
    }

    fun setPromoEvent(promoEvent: PromoEvent) {
        this.promoEvent = promoEvent
        val selfOrder = promoEvent.gift
        val items = promoEvent.gift?.items
        // The event is already stored when this returns early, so submitGifts can still send it
        // with an empty list.
        if (selfOrder == null || items == null || items.isEmpty()) return
        // Each item is converted with the sum of all item quantities and the promo totalCount; for
        // example, items with quantities 1 and 2 each receive 3.
        gifts.addAll(items.map { it.toProductEntity((items.sumBy { product -> product.quantity }), selfOrder.totalCount) })
        viewState.showGifts(gifts)
    }

    fun toggleGift(id: Int) {
        // The id must be in the list; otherwise indexOfFirst gives -1 and gifts[-1] throws
        // IndexOutOfBoundsException.
        val giftIndex = gifts.indexOfFirst { it.productId == id }
        val product = gifts[giftIndex]
        val isChecked = product.quantity == 1
        // mapIndexed runs only for its side effects, and its result is discarded. With quantities
        // [0,1,0], toggling index 0 gives [1,0,0], and toggling index 1 gives [0,0,0].
        gifts.mapIndexed { index, productAdapterEntity ->
            when {
                index == giftIndex -> gifts[index] = product.copy(quantity = if (isChecked) 0 else 1)
                productAdapterEntity.quantity == 1 -> gifts[index] = productAdapterEntity.copy(quantity = 0)
            }
        }
        viewState.showGifts(gifts)
    }

    fun onCounterEvent(event: Identifiable) {
        when (event) {
            // Increase the gift's quantity within the promo's total limit
            is Identifiable.SimpleId -> {
                val index = gifts.indexOfFirst { it.productId == event.id }
                val gift = gifts[index]
                val totalCount = promoEvent?.gift?.totalCount ?: return
                // This is the total after the planned increment. With totalCount 3 and quantities
                // [1,1], it is 3, which is allowed, and then every item's incrementEnabled is
                // switched off.
                val currentSum = gifts.sumBy { it.quantity } + 1
                if (currentSum > totalCount) return
                if (gift.quantity + 1 > gift.maxQuantity) return
                if (currentSum == totalCount) {
                    gifts.mapIndexed { otherIndex, productAdapterEntity ->
                        gifts[otherIndex] = productAdapterEntity.copy(incrementEnabled = false)
                    }
                }
                // Incrementing makes decrement possible. An item that reaches its own maxQuantity
                // also loses incrementEnabled, even when the total cap is not reached.
                gifts[index] = gifts[index].copy(quantity = gift.quantity + 1, decrementEnabled = true).run {
                    if (this.quantity == this.maxQuantity) copy(incrementEnabled = false) else this
                }
                viewState.showGifts(gifts)
            }
            // Decrease the gift's quantity and re-enable incrementing where possible
            is Identifiable.WrappedId -> {
                val index = gifts.indexOfFirst { it.productId == event.id }
                val totalCount = promoEvent?.gift?.totalCount ?: return
                val gift = gifts[index]
                // Quantities never go below zero.
                if (gift.quantity == 0) return
                // The sum is taken before the decrement. If it equals the cap, room is about to
                // open, so every item below its own max gets incrementing back.
                val currentSum = gifts.sumBy { it.quantity }
                if (currentSum == totalCount) gifts.mapIndexed { otherIndex, productAdapterEntity ->
                    if (productAdapterEntity.quantity != productAdapterEntity.maxQuantity)
                        gifts[otherIndex] = productAdapterEntity.copy(incrementEnabled = true)
                }
                // These checks use the quantity captured before the change. For example, quantity
                // 1 disables decrement, and the quantity then becomes 0.
                if (gift.quantity - 1 == 0) gifts[index] = gifts[index].copy(decrementEnabled = false)
                if (gifts[index].quantity == gifts[index].maxQuantity) gifts[index] = gifts[index].copy(incrementEnabled = true)
                gifts[index] = gifts[index].copy(quantity = gift.quantity - 1)
                viewState.showGifts(gifts)
            }
        }
    }
}
