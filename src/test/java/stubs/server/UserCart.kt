package stubs.server

/** What the replacement server holds in a signed-in user's cart (by the session token), for the cart job tests. */
class UserCart(private val server: StubServer, private val token: String) {
    private val state: Store.CartState
        get() = server.store().carts["user:" + server.store().sessions[token]] ?: throw AssertionError("no cart")

    /** The cart's promo codes, each with whether it is active. */
    fun promos(): Map<String, Boolean> = state.promoCodes.associateWith { code ->
        server.store().rules.getAsJsonArray("promocodes").map { it.asJsonObject }.first { it["code"].asString == code }["id"].asInt !in state.disabledPromos
    }
    /** The code of the active promo. */
    fun promoCode(): String? = promos().filterValues { it }.keys.lastOrNull()
    fun disabledPromos(): Set<Int> = state.disabledPromos.toSet()
    fun extras(): Map<Int, Int> = state.extras.toMap()
    fun gifts(): Map<Int, Int> = state.gifts.toMap()
    fun bonuses(): Int = state.bonuses
    fun compensations(): List<Int> = state.compensations.toList()
    /** The way the order is had (delivery, self) and the restaurant. */
    fun delivery(): Pair<String?, Int?> = state.type to state.departmentId
    /** The address details the courier gets (cart/deliveryInfo): flat, entrance, floor, intercom. */
    fun deliveryInfo(): Map<String, String> = state.deliveryInfo?.entrySet()?.associate { it.key to it.value.asString } ?: emptyMap()
}
