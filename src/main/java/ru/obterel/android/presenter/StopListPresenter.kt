package ru.obterel.android.presenter

import app.cart.usecase.ApproveIngredientChangeUseCase
import app.cart.usecase.GetCartUseCase
import app.cart.usecase.GetStopListUseCase
import app.cart.usecase.RemoveCartItemsUseCase
import app.catalog3.CartItem
import app.domain.model.Cart
import app.domain.model.CartItem2
import app.domain.model.CartWithStopList
import app.domain.model.StopListStrategy
import app.view.ItemListView
import callback.Callback
import moxy.InjectViewState

/**
 * The stop-list sheet. Opened with a title, items and button texts it just lists those cart lines;
 * opened bare it looks at the cart: a changed ingredient that blocks the order is offered for
 * approval, otherwise the lines not available now are listed, to be taken out of the cart.
 */
@InjectViewState
class StopListPresenter(
    private val getCartUseCase: GetCartUseCase,
    private val getStopListUseCase: GetStopListUseCase,
    private val removeCartItemsUseCase: RemoveCartItemsUseCase,
    private val approveIngredientChangeUseCase: ApproveIngredientChangeUseCase
) : BasePresenter<ItemListView>() {

    private var title: String? = null
    private var items: List<CartItem> = emptyList()
    private var okText: String = ""
    private var cancelText: String = ""

    /**
     * The cart lines the sheet shows; these are the ones taken out of the cart on complete.
     */
    private var shownItems: List<CartItem2> = emptyList()

    /**
     * Call before the first attach to list the given items with the given texts.
     */
    fun init(title: String, items: List<CartItem>, okText: String, cancelText: String) {
        this.title = title
        this.items = items
        this.okText = okText
        this.cancelText = cancelText
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setLoadingVisible(true)
        getCartUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) = showCart(cart)

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, null)
    }

    private fun showCart(cart: Cart) {
        val title = title
        if (title != null) {
            viewState.setLoadingVisible(false)
            // The given items are matched to the cart lines by product id.
            val ids = items.map { it.id }.toSet()
            shownItems = cart.items.filter { it.id in ids }
            viewState.showItemsDialog(shownItems, title, okText, cancelText)
            return
        }
        // An unavailable ingredient in a cart product blocks the order until it is approved.
        for (ingredient in cart.ingredients) {
            if (ingredient.isAvailable) continue
            val affected = cart.items.filter { ingredient.id in it.ingredientIds }
            if (affected.isNotEmpty()) {
                viewState.setLoadingVisible(false)
                shownItems = affected
                viewState.showItemsMessage(affected, ingredient)
                return
            }
        }
        loadStopList()
    }

    private fun loadStopList() {
        getStopListUseCase.execute(object : Callback<CartWithStopList>() {
            override fun onSuccess(result: CartWithStopList) {
                viewState.setLoadingVisible(false)
                val stopList = result.stopList.orEmpty()
                if (stopList.isEmpty()) {
                    // Nothing is missing: the order goes on.
                    viewState.navigateToMenu(false)
                } else {
                    shownItems = stopList
                    viewState.showItemList(stopList)
                }
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, GetStopListUseCase.Params(null, StopListStrategy.CHECK))
    }

    /**
     * isNavigateToMenu goes back to the caller (true: to the menu, false: on with the order).
     * For the stop list the missing lines are first cut to what is available; a declined
     * ingredient change (isIngredientChange) leaves the cart as it is.
     */
    fun complete(isNavigateToMenu: Boolean, isIngredientChange: Boolean) {
        if (isIngredientChange || shownItems.isEmpty()) {
            viewState.navigateToMenu(isNavigateToMenu)
            return
        }
        viewState.setLoadingVisible(true)
        removeCartItemsUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) {
                viewState.setLoadingVisible(false)
                viewState.navigateToMenu(isNavigateToMenu)
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, RemoveCartItemsUseCase.Params(shownItems, false))
    }

    /**
     * Approves the change of the given ingredient; the order then goes on.
     */
    fun confirmIngredientChange(ingredientId: Int) {
        viewState.setLoadingVisible(true)
        approveIngredientChangeUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) {
                viewState.setLoadingVisible(false)
                viewState.navigateToMenu(false)
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, ingredientId)
    }

    override fun onDestroy() {
        getCartUseCase.dispose()
        getStopListUseCase.dispose()
        removeCartItemsUseCase.dispose()
        approveIngredientChangeUseCase.dispose()
        super.onDestroy()
    }
}
