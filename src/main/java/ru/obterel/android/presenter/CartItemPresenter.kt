/*
 * Drives a product detail screen that is opened from the cart. It loads the catalog item from the
 * local source and falls back to the remote one. It then maps the item together with the current
 * cart into the CatalogItemModel held in `item`, and the view and the modifier actions all work on
 * that object. setItemArguments must run before the first view attach, because loading reads
 * itemId. Every other public action needs `item` to be loaded. The kitchenCommentIds list is
 * shared: rebuilding the item fills it, toggleKitchenComment edits it, and saveCartItem and
 * loadKitchenComments send it.
 */
package ru.obterel.android.presenter

import android.os.Handler
import android.os.Looper
import analytics.CompositeEventReporter
import callback.Callback
import app.cart.usecase.DecrementCartItemUseCase
import app.cart.usecase.GetProductCommentsUseCase
import app.cart.usecase.IncrementCartItemUseCase
import catalog.GetCatalogItemFromLocalUseCase
import catalog.GetCatalogItemFromRemoteUseCase
import app.domain.repository.CartRepository
import app.domain.model.Cart
import app.domain.model.CartComment
import app.domain.model.CartItem2 as CartItem
import app.domain.model.CatalogItem
import logging.Logger
import app.mapper.ProductMapper
import cart2.ModifierCartItem
import moxy.InjectViewState
import app.catalog3.CatalogItemModel
import app.catalog3.SelectionModel
import ru.dvfx.upsushi.R
import ru.obterel.android.view.fragment.CartDeliveryFragment
import app.view.ModifierView

@InjectViewState
class CartItemPresenter(
        private val repository: CartRepository,
        private val getCatalogItemFromLocalUseCase: GetCatalogItemFromLocalUseCase,
        private val getCatalogItemFromRemoteUseCase: GetCatalogItemFromRemoteUseCase,
        private val mapper: ProductMapper,
        private val kitchenCommentsUseCase: GetProductCommentsUseCase,
        private val analyticsUtility: CompositeEventReporter,
        private val addCartItemUseCase: IncrementCartItemUseCase,
        private val removeCartItemUseCase: DecrementCartItemUseCase
) : BasePresenter<ModifierView>() {

    /**
     * Set only inside buildCartItem. Reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: CatalogItemModel

    /**
     * The key for the local lookup, the remote lookup and the comments request.
     */
    var itemId = 0
        private set
    /**
     * A previous selection that resetSelection applies again each time `item` is rebuilt.
     */
    private var modifiers: List<SelectionModel>? = null
    private var offerId: Int? = null
    private var isSales = false
    private var catalogItem: CatalogItem? = null
    /**
     * Becomes true when the local lookup fails. Only a later local success sets it back to false.
     */
    var isLoadError = false
        private set
    /**
     * When false, selectModifier and updateModifierQuantity return without changing anything.
     */
    var isMutable = true
        private set
    /**
     * Filled from the selected flags of item.comments on each rebuild and flipped by
     * toggleKitchenComment. Saving sends each id as a CartComment with empty text.
     */
    val kitchenCommentIds: MutableList<Int> = mutableListOf()
    /**
     * Empty when the caller passes null. It is compared with CartDeliveryFragment's canonical name
     * and sent with every analytics event.
     */
    private var sourceScreenName = ""
    private var isRecommended = false

    /**
     * Sends itemId and the chosen comment ids. Success only hides the loading indicator. Failure
     * rebuilds `item` from the last catalogItem, which also resets kitchenCommentIds from the
     * comments' selected flags, and then shows the error.
     */
    private fun loadKitchenComments() {
        viewState.setLoadingVisible(true)
        kitchenCommentsUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) {
                viewState.setLoadingVisible(false)
            }

            override fun onError(e: Throwable) {
                catalogItem?.let { buildCartItem(it) }
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }

        }, GetProductCommentsUseCase.Params(itemId, kitchenCommentIds))
    }

    private fun trackItemEvent() {
        // Takes the delivery branch only when the item is recommended and the source screen is
        // CartDeliveryFragment. Every other combination takes the cart branch.
        if (!isRecommended || sourceScreenName != CartDeliveryFragment::class.java.canonicalName) {
            trackCartItemEvent(item)
        } else {
            trackDeliveryItemEvent(item)
        }
    }

    private fun trackDeliveryItemEvent(item: CatalogItemModel) {
        analyticsUtility.reportCartItemAdded(
                item.productId,
                item.title,
                item.price,
                item.selectedPrice,
                sourceScreenName)
    }

    private fun trackCartItemEvent(item: CatalogItemModel) {
        analyticsUtility.reportCartItemAdded(
                item.productId,
                item.title,
                item.price,
                item.selectedPrice,
                sourceScreenName)
    }

    /**
     * The price comes before the id here, unlike the order of this method's own parameters.
     */
    private fun trackItemChanged(itemId: Int, price: Double, name: String) {
        analyticsUtility.reportRecommendedItemAdded(
                price,
                itemId,
                name,
                sourceScreenName
        )
    }

    /**
     * Disposes the subscription as soon as subscribe returns, so the body only sees a cart emitted
     * during subscribe. The order matters: the item is mapped against the cart, cart quantities
     * are applied, the saved selection is reapplied, and only then are the comment ids rebuilt
     * from the result.
     */
    private fun buildCartItem(catalogItem: CatalogItem) {
        repository.getCart().subscribe {
            item = mapper.mapProduct(catalogItem, it)
            item.applyCartItems(it.items)
            modifiers?.let { item.resetSelection(it) }
            kitchenCommentIds.clear()
            item.comments.forEach { comment -> if (comment.isSelected) kitchenCommentIds.add(comment.id) }
            viewState.showCatalogItem(item)
            viewState.showComments(item.comments)
        }.dispose()
    }

    private fun showModifierOption(catalogItem: CatalogItemModel.Modifier) {
        // Empty title when no CatalogItem has been stored yet.
        val title = this.catalogItem?.title ?: ""
        viewState.showModifier(catalogItem, title)
    }

    /**
     * Copies cart quantities into the existing `item` and redraws it. It requires `item` to be
     * initialized.
     */
    private fun updateCartItem(cart: Cart) {
        item.applyCartItems(cart.items)
        viewState.showProductModel(item)
    }

    /**
     * Checks only groups with a nonzero maximum that require a choice. Quantities are summed: with
     * a minimum of 2 and options at quantities 1 and 0, the total is 1, so the group is removed
     * from the view, a message is shown and false is returned. The group's own errorMessage wins
     * over the generic formatted text.
     */
    private fun validateModifierGroup(modifierGroup: CatalogItemModel.ModifierGroup): Boolean {
        if (modifierGroup.maxModifierCount != 0 && modifierGroup.isChoiceRequired) {
            var totalModifierCount = 0
            modifierGroup.modifiers.forEach { totalModifierCount += it.quantity }
            if (totalModifierCount < modifierGroup.minModifierCount) {
                viewState.removeModifier(modifierGroup.id)
                val errorMessage = modifierGroup.errorMessage
                if (errorMessage.isNotEmpty()) {
                    viewState.showMessage(errorMessage)
                } else {
                    viewState.showFormattedMessage(R.string.error_modifier_cart_item, modifierGroup.title)
                }
                return false
            }
        }
        return true
    }

    private fun validateModifiers(): Boolean {
        // Null when no modifier is active.
        val selectedProductId = item.activeModifierIds.firstOrNull()
        
        for (modifierGroup in item.modifiers) {
            // Groups bound to other products are not checked
            val isExceptionalGroup = modifierGroup.conditionProductIds?.contains(selectedProductId) == false
            if (isExceptionalGroup) continue
            // Non-complement groups pass with any single selected option, whatever the quantities.
            // Complement groups get the count check instead.
            if (!modifierGroup.isComplement) {
                val isModifierExist = modifierGroup.modifiers.any { it.isSelected }
                if (!isModifierExist) {
                    viewState.removeModifierGroup(modifierGroup.id)
                    viewState.showFormattedMessage(R.string.error_modifier_cart_item, modifierGroup.title)
                    return false
                }
                continue
            }
            // Returns at the first failing group, so only one message is shown per attempt.
            if (!validateModifierGroup(modifierGroup)) return false
        }
        return true
    }

    /**
     * Tries the local source first. Success hides the second loading indicator and builds the
     * item. Failure marks isLoadError and moves on to the remote lookup.
     */
    private fun loadCatalogItem() {
        viewState.setLoadingVisible(false)
        getCatalogItemFromLocalUseCase.execute(object : Callback<CatalogItem>() {
            override fun onSuccess(model: CatalogItem) {
                viewState.setLoadingVisible2(false)
                catalogItem = model
                isLoadError = false
                handleCatalogItem(model)
            }

            override fun onError(e: Throwable) {
                isLoadError = true
                // Falls back to the remote source
                loadRemoteCatalogItem()
            }

        }, itemId)
    }

    private fun loadRemoteCatalogItem() {
        viewState.setLoadingVisible(true)
        getCatalogItemFromRemoteUseCase.execute(object : Callback<CatalogItem>() {
            override fun onSuccess(catalogItemModel: CatalogItem) {
                catalogItem = catalogItemModel
                // Stores the result at once. Hiding both indicators and building the item happen
                // 500 ms later on the main thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewState.setLoadingVisible(false)
                    viewState.setLoadingVisible2(false)
                    handleCatalogItem(catalogItemModel)
                }, 500)
            }

            override fun onError(e: Throwable) {
                Logger.logError(e)
                viewState.setLoadingVisible(false)
                // The second indicator is turned on here, together with the default error.
                // catalogItem keeps any earlier value.
                viewState.setLoadingVisible2(true)
                viewState.showDefaultError()
            }

        }, itemId)
    }

    private fun handleCatalogItem(catalogItem: CatalogItem) {
        buildCartItem(catalogItem)
    }

    /**
     * Restarts the whole sequence from the local source.
     */
    fun reloadCatalogItem() {
        loadCatalogItem()
    }

    /**
     * Modifiers are mapped with the flag set to false and no kitchen comments, and the result goes
     * to the decrement use case. The success event reports the presenter's own `item`, not the
     * argument. On error the cart is read again so the view matches it.
     */
    fun addToCart(catalogItem: CatalogItemModel, modifiers: List<ModifierCartItem>) {
        val cartItem = mapper.toCartItem(catalogItem, 
            modifiers.map { CartItem.CartModifier(it.id, it.name, it.groupId, false, it.quantity) })
        removeCartItemUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) {
                updateCartItem(cart)
                trackItemChanged(this@CartItemPresenter.item.productId, this@CartItemPresenter.item.price, this@CartItemPresenter.item.title)
            }

            override fun onError(e: Throwable) {
                repository.getCart().subscribe { updateCartItem(it) }.dispose()
                viewState.showError(e)
            }

        }, cartItem)
    }

    /**
     * Finds the group by groupId. A non-complement group also opens the option view for the picked
     * modifier, which throws if the id is not in that group. isRefresh chooses between redrawing
     * the full details and redrawing only the group. If no group matches, it throws
     * NoSuchElementException.
     */
    fun selectModifier(id: Int, groupId: Int, isRefresh: Boolean = true) {
        if (!isMutable) return

        item.modifiers.forEach { modifier ->
            if (modifier.id == groupId) {
                modifier.selectModifier(id)
                if (!modifier.isComplement) {
                    modifier.modifiers.first { it.id == id }.run(this::showModifierOption)
                }
                if (isRefresh) {
                    viewState.showItemDetails(item)
                } else {
                    viewState.showModifierItem(modifier)
                }
                viewState.showProductModel(item)
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Must be called before onFirstViewAttach, since the first load reads itemId.
     */
    fun setItemArguments(itemId: Int, modifiers: List<SelectionModel>?, offerId: Int?, isSales: Boolean, sourceScreenName: String?, isMutableItem: Boolean, isRecommended: Boolean) {
        this.itemId = itemId
        this.modifiers = modifiers
        this.offerId = offerId
        this.isSales = isSales

        this.sourceScreenName = sourceScreenName ?: ""
        this.isMutable = isMutableItem
        this.isRecommended = isRecommended
    }

    /**
     * Uses the same group lookup, refresh choice and exception as selectModifier, but deselects.
     */
    fun updateModifierQuantity(id: Int, groupId: Int, isRefresh: Boolean) {
        if (!isMutable) return

        item.modifiers.forEach { modifier ->
            if (modifier.id == groupId) {
                modifier.deselectModifier(id)
                if (isRefresh) {
                    viewState.showItemDetails(item)
                } else {
                    viewState.showModifierItem(modifier)
                }
                viewState.showProductModel(item)
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Validation runs first, and a failure sends nothing. A successful save redraws the item from
     * the returned cart and reports the add event. On error the stored cart is reread to resync
     * the view.
     */
    fun saveCartItem(catalogItem: CatalogItemModel, modifiers: List<ModifierCartItem>, quantityStep: Double? = null) {
        val count = quantityStep ?: item.countStep
        if (!validateModifiers()) return
        val cartItem = mapper.toCartItem(catalogItem, 
            modifiers.map { CartItem.CartModifier(it.id, it.name, it.groupId, false, it.quantity) },
            kitchenCommentIds.map { CartComment(it, "") })
        addCartItemUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) {
                updateCartItem(cart)
                trackItemEvent()
            }

            override fun onError(e: Throwable) {
                repository.getCart().subscribe { updateCartItem(it) }.dispose()
                viewState.showError(e)
            }

        }, cartItem)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, on the first view attach, so the load happens only after
        // arguments are set.
        loadCatalogItem()
    }

    fun showModifierGroup(modifierGroup: CatalogItemModel.ModifierGroup) {
        // Maps each modifier of the group to a view option and shows them under the group title.
        viewState.showModifierGroups(modifierGroup.modifiers.map(mapper::toModifierOption), modifierGroup.title)
    }

    /**
     * Holds the same id, groupId and refresh values that selectModifier and updateModifierQuantity
     * take, plus the kind of action.
     */
    class ItemAction(val id: Int, val groupId: Int, val isRefresh: Boolean, val action: ActionType) {

        enum class ActionType {
            ADD, REMOVE, SHOW_CARD, CLICK
        }

    }

    /**
     * The toggle is always applied locally. The comments request is sent only when the product is
     * already in the cart. Otherwise the change just goes out with the next save. It needs `item`
     * to be loaded.
     */
    fun toggleKitchenComment(kitchenCommentId: Int) {
        if (kitchenCommentIds.contains(kitchenCommentId)) {
            kitchenCommentIds.remove(kitchenCommentId)
        } else {
            kitchenCommentIds.add(kitchenCommentId)
        }
        repository.getCart().subscribe {
            val isSelectedProductExist = it.items.any { cartItem -> cartItem.id == this.item.productId }
            if (!isSelectedProductExist) return@subscribe
            loadKitchenComments()
        }.dispose()
    }

    /**
     * Hands the set product to the view to display its choice.
     */
    fun showInfo(model: CatalogItemModel.SetProduct) {
        viewState.showModifierChoice(model)
    }
}
