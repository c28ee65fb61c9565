package stubs.server

/** What the replacement server holds after the start journey, for the login and delivery job tests. */
object LoginState {
    /** The cart of the device with this uuid (before a login) as (city, type, department, address text). */
    fun deviceCart(server: StubServer, uuid: String): List<Any?> {
        val c = server.store().carts["device:$uuid"] ?: throw AssertionError("no cart for device $uuid")
        return listOf(c.cityId, c.type, c.departmentId, c.address?.get("address")?.asString)
    }

    /** The phone of the user this token signs in, or null for an unknown token. */
    fun phoneOf(server: StubServer, token: String): String? =
        server.store().sessions[token]?.let { server.store().users[it]?.phone }
}
