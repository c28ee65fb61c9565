/*
 * Moxy view contract for the cart screen. AddToEndSingleStrategy methods keep only their latest
 * call and replay it to a reattached view; OneExecutionStateStrategy calls run once and are then
 * dropped.
 */
package app.view

import app.catalog3.CatalogItemModel
import app.catalog3.PromoEvent
import app.domain.model.Cart
import app.domain.model.CartItem
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CartView :
    MvpView,
    LoadingView,
    MessageView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPromoEvent(promoEvent: PromoEvent)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<Any>, itemId: Int?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProducts(items: List<CatalogItemModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCartItems(items: List<CartItem>)

    /**
     * Sticky, unlike the other change notices here, so the last removed product id is replayed
     * after reattachment.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProductRemoved(productId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPromoEvents(promoEvents: List<PromoEvent>)

    /**
     * One-shot counterpart of showCartItems; after reattachment only the last showCartItems list
     * is restored.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCartItemsUpdate(items: List<CartItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCart(cart: Cart)

    /**
     * Delivered once; a later reattach restores showCart and showItems but not this notice.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCartEmpty()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrderSuccess(isSuccess: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCheckoutEnabled(value: Boolean)

    /**
     * Not replayed on reattach, unlike the sticky calls above.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun hideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPromoError(promo: String, inActivePromo: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCartUpdated()
}
