/*
 * Client cart state: updateCart takes an item edit with its server call, and the two subjects
 * publish resulting carts and errors.
 */
package cart

import io.reactivex.Single
import app.domain.model.Cart
import app.domain.model.CartItem2
import io.reactivex.subjects.PublishSubject

interface CartStore {

    /**
     * Последняя корзина с учётом ещё не подтверждённых сервером позиций.
     */
    val lastCartSubject: PublishSubject<Cart>

    val errorSubject: PublishSubject<Throwable>

    val currentCart: Cart?

    fun updateCart(newCartItem: CartItem2, asyncAction: () -> Single<Cart>): Single<Cart>

    fun setLastCart(newCart: Cart?)
}
