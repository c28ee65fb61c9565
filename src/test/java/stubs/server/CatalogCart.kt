package stubs.server

/** The lines the replacement server's carts hold, for the catalog job tests. */
object CatalogCart {
    /** One cart line: product, quantity, the chosen modifier ids and kitchen comment ids. */
    data class Line(val productId: Int, val quantity: Double, val modifierIds: List<Int>, val comments: List<Int>)

    /** Empties every cart, so each test starts from an empty one. */
    fun clear(server: StubServer) = server.store().carts.values.forEach { it.lines.clear() }

    /** The lines of every cart the server keeps (a test runs one app, so one cart). */
    fun lines(server: StubServer): List<Line> = server.store().carts.values.flatMap { c ->
        c.lines.map { l -> Line(l.productId, l.quantity, l.modifiers.map { it[0] }, l.comments.toList()) }
    }
}
