package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/**
 * For the cart and checkout tests: a signed-in user's cart filled through the server's own endpoints
 * (city, delivery address or restaurant, products, promo code, as the app calls them), and the
 * orders the server holds.
 */
class CheckoutSeed(private val server: StubServer, val token: String) {

    private fun call(path: String, body: JsonObject): JsonObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("uuid", "checkout-seed")
        c.setRequestProperty("Authorization", token)
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).use { it.readBytes().toString(Charsets.UTF_8) }
        return JsonParser.parseString(text).asJsonObject
    }

    /** A delivery cart in city 1 with these products (id to quantity) and, if given, a promo code. */
    fun deliveryCart(products: Map<Int, Int>, promo: String? = null, flat: String? = null, timed: Boolean = false) {
        call("cart/city", StubServer.obj("city_id", 1))
        val address = StubServer.obj("street", "проспект Ленина", "house", "10")
        if (flat != null) address.addProperty("flat", flat)
        check(call("cart/delivery", StubServer.obj("cityId", 1, "type", "delivery", "address", address))["success"].asBoolean)
        products.forEach { (id, n) -> call("cart/product", StubServer.obj("id", id, "quantity", n, "modifiers", JsonArray())) }
        if (promo != null) check(call("cart/promocode", StubServer.obj("code", promo))["success"].asBoolean) { "promo $promo" }
        if (timed) call("cart/deliveryTime", JsonObject()) // the nearest time, as chosen earlier
    }

    /** A pickup cart at restaurant [dept] of city 1, the products put in before the restaurant was chosen. */
    fun pickupCart(products: Map<Int, Int>, dept: Int) {
        call("cart/city", StubServer.obj("city_id", 1))
        products.forEach { (id, n) -> call("cart/product", StubServer.obj("id", id, "quantity", n, "modifiers", JsonArray())) }
        check(call("cart/delivery", StubServer.obj("cityId", 1, "type", "self", "departmentId", dept))["success"].asBoolean)
    }

    /** What the server holds of one of this user's orders. */
    data class Placed(val id: Int, val total: Double, val paymentType: String, val quantity: Int, val paid: Boolean)

    fun orders(): List<Placed> {
        val userId = server.store().sessions[token]
        return server.store().orders.values.filter { it.userId == userId }.map { o ->
            Placed(o.id, o.total, o.paymentType, o.items.sumOf { it.asJsonObject.get("quantity").asDouble }.toInt(), o.paid)
        }
    }
}
