package stubs.server

/** What the replacement server holds in a signed-in user's cart (by the session token), for the cart job tests. */
class UserCart(private val server: StubServer, private val token: String) {
    private val state: Store.CartState
        get() = server.store().carts["user:" + server.store().sessions[token]] ?: throw AssertionError("no cart")

    /** Product id to quantity, in the cart's order. */
    fun lines(): Map<Int, Int> = state.lines.associate { it.productId to it.quantity.toInt() }
    fun promoCode(): String? = state.promoCode
    fun disabledPromos(): Set<Int> = state.disabledPromos.toSet()
    fun extras(): Map<Int, Int> = state.extras.toMap()
}
