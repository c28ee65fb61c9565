package cart

import app.request.RequestDebouncer
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import app.domain.model.Cart
import app.domain.model.CartItem2
import app.data.cart.CartEvent

/**
 * currentCart is never stored. It is always recomputed as lastCart merged with pendingItems, so
 * both must change together.
 */
class LocalCartStore : CartStore {

    /**
     * В любом случае всегда хранить последнее состояние корзины
     */
    private var lastCart: Cart? = null

    override val lastCartSubject: PublishSubject<Cart> by lazy {
        PublishSubject.create<Cart>()
    }

    override val errorSubject: PublishSubject<Throwable> by lazy { PublishSubject.create<Throwable>() }

    private val updateQueue: RequestDebouncer by lazy { RequestDebouncer() }

    // Запрос мы только стартуем. Кэш нужен чтоб через мерж укладывать в текущее состояние корзины
    private val pendingItems: HashMap<String, CartItem2> by lazy {
        hashMapOf()
    }

    override val currentCart: Cart?
        get() = buildCurrentCart()

    /**
     * Requests are keyed by the item's uniqueId, so edits to different items are queued
     * independently.
     */
    private fun scheduleUpdate(itemUniqueId: String, action: () -> Single<Cart>) {
        updateQueue.debounceDefault(itemUniqueId, action)
            .doOnSuccess {
                // Remove the edit before emitting. Otherwise the merge would let the local copy
                // override the item the server just returned.
                pendingItems.remove(itemUniqueId)
                emitCart(it)
            }
            .doOnError {
                // On failure, drop the edit under this id, even one queued later. Re-emit the base
                // cart so observers roll back, then report the error.
                pendingItems.remove(itemUniqueId)
                emitCart(buildCurrentCart())
                errorSubject.onNext(it)
            }
            .subscribe()
    }

    /**
     * Server items are keyed by uniqueId, and pending edits replace or append to them. Quantity 0
     * removes an item. Example: server A×2, B×1 with pending A×0, C×3 gives B×1, C×3. Insertion
     * order keeps server items first, and a duplicated server id keeps its last entry.
     */
    private fun mergePendingItems(cartItems: List<CartItem2>): List<CartItem2> {
        val stored = cartItems.associateBy { it.uniqueId }.toMutableMap() // Так мы соблюдаем основной список
        stored.putAll(this.pendingItems)
        return stored.values.filter { it.quantity > 0 }
    }

    /**
     * The merge goes into items with updating = true. With no pending edits, lastCart
     * is returned unchanged. With no base cart, the result is null even if edits exist.
     */
    private fun mergeCart(lastCart: Cart?): Cart? {
        return if (lastCart != null) {
            if (pendingItems.isNotEmpty()) {
                val mergedItems = mergePendingItems(lastCart.items)
                lastCart.copy(items = mergedItems, updating = true)
            } else lastCart
        } else null
    }

    /**
     * Null means no limit, and equality is allowed. Example: a max of 5.0 accepts 5.0 and rejects
     * 5.5.
     */
    private fun isQuantityAllowed(quantity: Double, maxQuantity: Double?): Boolean {
        return if (maxQuantity != null) {
            quantity <= maxQuantity
        } else true
    }

    private fun buildCurrentCart(): Cart? {
        return mergeCart(lastCart)
    }

    /**
     * A null result is ignored, so it never clears lastCart. The non-null assertion holds because
     * mergeCart returns non-null for the non-null cart just stored.
     */
    private fun emitCart(newCart: Cart?) {
        if (newCart != null) {
            this.lastCart = newCart
            this.lastCartSubject.onNext(buildCurrentCart()!!)
        }
    }

    /**
     * Returns the optimistic cart immediately, not the server result. The server outcome arrives
     * later through lastCartSubject or errorSubject. A rejected quantity stores nothing and
     * schedules nothing.
     */
    override fun updateCart(newCartItem: CartItem2, asyncAction: () -> Single<Cart>): Single<Cart> {
        // Сначала отслеживать ограничение на максимально разрешенное кол-во блюд
        val isQuantityAllowed = isQuantityAllowed(newCartItem.quantity, newCartItem.maxQuantity)
        val result: Single<Cart> = if (isQuantityAllowed) {
            // Store the edit before building the cart so the returned and emitted state already
            // include it.
            pendingItems[newCartItem.uniqueId] = newCartItem

            scheduleUpdate(newCartItem.uniqueId, asyncAction)

            // Необходимо так же отдать новое состояние корзины
            val newCart = buildCurrentCart()

            // Nothing is emitted until a base cart exists.
            if (newCart != null) {
                lastCartSubject.onNext(newCart)
            }

            // Здесь возвращаем текущую корзину, если она есть
            if (newCart != null) Single.just(newCart) else Single.error(IllegalStateException("Cart is not loaded"))
        } else
            Single.error(CartEvent.MaxQuantityException(newCartItem.name))
        return result
    }

    /**
     * Neither emits nor touches pending edits. Observers see the change on the next emission.
     */
    override fun setLastCart(newCart: Cart?) {
        lastCart = newCart
    }

}
