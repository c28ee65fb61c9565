package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * For the order tests: places an order for a phone through the server's own endpoints (sign in,
 * city, delivery, cart, cart/send, as the app calls them), and reads what the server holds of it.
 */
class OrderSeed(private val server: StubServer) {

    /** The session token of the last sign-in. */
    var token: String? = null
        private set

    private fun call(method: String, path: String, body: JsonObject?, token: String?, uuid: String): JsonObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("uuid", uuid)
        if (token != null) c.setRequestProperty("Authorization", token)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).use { it.readBytes().toString(Charsets.UTF_8) }
        return JsonParser.parseString(text).asJsonObject
    }

    private fun json(vararg kv: Any?): JsonObject = StubServer.obj(*kv)

    /** Signs [phone] in, fills a cart with [quantity] of product [productId] for delivery (or pickup) and sends it, paid in cash. */
    fun placeOrder(phone: String, productId: Int = 101, quantity: Int = 2, delivery: Boolean = true, parts: Map<Int, Int> = emptyMap()): Int {
        val uuid = UUID.randomUUID().toString()
        check(call("POST", "user/register", json("phone", phone, "verify_type", "sms"), null, uuid)["success"].asBoolean)
        val token = call("POST", "user/registerCheck", json("phone", phone, "code", server.lastCode(phone)), null, uuid)["token"].asString
        this.token = token
        call("POST", "cart/city", json("city_id", 1), token, uuid)
        val type = if (delivery) json("cityId", 1, "type", "delivery", "address", json("street", "проспект Ленина", "house", "10"))
        else json("cityId", 1, "type", "self", "departmentId", 11)
        check(call("POST", "cart/delivery", type, token, uuid)["success"].asBoolean) { "delivery" }
        call("POST", "cart/product", json("id", productId, "quantity", quantity, "modifiers", com.google.gson.JsonArray().apply { parts.forEach { (id, group) -> add(json("id", id, "groupId", group)) } }), token, uuid)
        val sent = call("POST", "cart/send", json("type", "cash"), token, uuid)
        check(sent["success"]?.asBoolean != false) { "cart/send: $sent" }
        return server.store().orders.keys.max()
    }

    /** Moves the order's start [steps] status steps into the past, as if that much time had gone by. */
    fun age(orderId: Int, steps: Double) {
        server.store().orders[orderId]!!.startedAt = java.util.Date(System.currentTimeMillis() - (steps * server.store().stepMillis()).toLong())
    }

    fun total(orderId: Int): Double = server.store().orders[orderId]!!.total
    /** When the order is to be delivered, or ready for pickup. */
    fun deliveryTime(orderId: Int): java.util.Date = server.store().orders[orderId]!!.deliveryTime
    fun itemNames(orderId: Int): List<String> = server.store().orders[orderId]!!.items.map { it.asJsonObject["name"].asString }
    /** Where the courier of a delivery order sets out (its restaurant) and where the order goes. */
    fun courierWay(orderId: Int): Pair<com.yandex.mapkit.geometry.Point, com.yandex.mapkit.geometry.Point> {
        val o = server.store().orders[orderId]!!
        val d = server.store().deptById[o.departmentId]!!
        return com.yandex.mapkit.geometry.Point(d["lat"].asDouble, d["lng"].asDouble) to com.yandex.mapkit.geometry.Point(o.point[0], o.point[1])
    }

    /** Tips [amount] ₽ for the order with a saved card, as the tips screen sends them: paid at once. */
    fun tip(orderId: Int, amount: Int) {
        check(call("POST", "orders/tips", json("order_id", orderId, "amount", amount, "card_id", 1), token, UUID.randomUUID().toString())["success"].asBoolean)
    }

    /** Cancels the order as the cancel dialog sends it. */
    fun cancel(orderId: Int) {
        check(call("POST", "orders/cancel", json("id", orderId, "reason", "Изменились планы"), token, UUID.randomUUID().toString())["status"].asString == "success")
    }

    fun isCancelled(orderId: Int): Boolean = server.store().orders[orderId]!!.cancelled
    fun rating(orderId: Int): Int? = server.store().orders[orderId]!!.rating
    fun tips(orderId: Int): List<JsonObject> = server.store().orders[orderId]!!.tips
    fun cartProductIds(phone: String): List<Int> {
        val s = server.store()
        val user = s.users.values.first { it.phone == Store.normPhone(phone) }
        return s.carts["user:" + user.id]?.lines?.map { it.productId } ?: emptyList()
    }
}
