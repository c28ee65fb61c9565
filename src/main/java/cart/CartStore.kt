package cart

import io.reactivex.Single
import app.domain.model.Cart
import app.domain.model.CartItem2
import sa.b_2

/**
 * Holds a base cart plus local edits that have not yet been confirmed.
 */
interface CartStore {

    /**
     * Последняя корзина с учётом ещё не подтверждённых сервером позиций.
     */
    val lastCartSubject: b_2<Cart>

    val errorSubject: b_2<Throwable>

    val currentCart: Cart?

    fun updateCart(newCartItem: CartItem2, asyncAction: () -> Single<Cart>): Single<Cart>

    /**
     * Replaces the base cart that pending edits are merged onto.
     */
    fun setLastCart(newCart: Cart?)
}
