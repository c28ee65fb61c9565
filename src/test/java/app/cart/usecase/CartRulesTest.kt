/*
 * Drives the real cart use cases and repository against an in-process HttpServer that reads and
 * writes the `lines` map and logs each POST body in `requests`. Each test first seeds `lines` and
 * `leftInKitchen`, then calls loadCart. It then asserts both the Cart the use cases hand back and
 * the bodies the device sent. setUp forces every Rx scheduler to trampoline, so each execute has
 * delivered its result by the time it returns. tearDown stops the server, clears the backend
 * address and resets the Rx plugins.
 */
package app.cart.usecase

import android.app.Application
import app.api.RetrofitApiRepository
import app.data.cart.CartEvent
import app.domain.model.Cart
import app.domain.model.CartItem2
import app.domain.model.CartWithStopList
import app.domain.model.StopListStrategy
import app.http.ServerTimeInterceptor
import app.http.ServerTimeService
import app.mapper3.AddressMapper
import app.mapper3.CompensationMapper
import app.mapper3.GiftMapper
import app.mapper3.TagMapper
import app.mapping.ClosestSelfMapper
import app.mapping.OrderMapper
import app.repository.CartRepository
import cart.CartModule
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import errorhandling.ErrorLogger
import io.reactivex.Observer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import mapping.CatalogEntityMapper
import mapping.ProductMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.obterel.android.data.cache.AppCache
import testsupport.FakeAndroidKeyStore
import java.net.InetSocketAddress
import java.util.Collections

/**
 * The cart rules the cart, catalog and checkout jobs rest on, driven through the real cart use
 * cases, the real cart repository with its local cart store, and the real network client, against
 * a small local backend that keeps the cart lines and prices them (products plus a 150 delivery fee).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartRulesTest {

    /**
     * A null maxQuantity means the line JSON carries no cap. Product 10's cap of 3 is what makes
     * the fourth increment fail on the device.
     */
    private class Product(val id: Int, val name: String, val price: Double, val maxQuantity: Double?, val available: Double?)

    /**
     * The prices drive every total asserted below. For example, one of product 20 gives
     * productsTotal 600 and total 600 + 150 = 750.
     */
    private val menu = mapOf(
        10 to Product(10, "Филадельфия", 450.0, maxQuantity = 3.0, available = null),
        20 to Product(20, "Пепперони", 600.0, maxQuantity = null, available = null),
    )
    /** Products the kitchen has none of, or only some of, left (id to what is left). */
    private val leftInKitchen = mutableMapOf<Int, Double>()
    /**
     * Product id to quantity, kept in insertion order so the items array lists lines in the order
     * they were added. The server thread reads and writes it only inside synchronized(lines).
     */
    private val lines = LinkedHashMap<Int, Double>()
    /** Every request body the backend got, with its path ("cart/product"). */
    private val requests: MutableList<Pair<String, JsonObject>> = Collections.synchronizedList(mutableListOf())
    private lateinit var server: HttpServer
    private lateinit var repository: CartRepository
    /**
     * Both schedulers run work inline on the calling thread, matching the Rx handlers installed in
     * setUp.
     */
    private val io = Schedulers.trampoline()
    private val main = Schedulers.trampoline()

    /**
     * maxQuantity and availableQuantity are added only when set, so an absent key means no cap or
     * nothing short. For example, leftInKitchen[10] = 2.0 puts availableQuantity 2 into product
     * 10's line.
     */
    private fun line(id: Int, quantity: Double): JsonObject {
        val p = menu.getValue(id)
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("name", p.name)
            addProperty("price", p.price)
            addProperty("quantity", quantity)
            addProperty("isAvailable", true)
            p.maxQuantity?.let { addProperty("maxQuantity", it) }
            leftInKitchen[id]?.let { addProperty("availableQuantity", it) }
        }
    }

    /**
     * Totals are recomputed from `lines` on every call. For example, 1 of product 10 and 2 of
     * product 20 give 450 + 1200 = 1650 for products and 1650 + 150 = 1800 for paymentPrice.
     */
    private fun cartJson(): JsonObject {
        val products = lines.entries.sumOf { (id, q) -> menu.getValue(id).price * q }
        return JsonObject().apply {
            addProperty("cityId", 1)
            addProperty("type", "delivery")
            addProperty("departmentKey", "1")
            add("items", JsonArray().apply { lines.forEach { (id, q) -> add(line(id, q)) } })
            addProperty("productsPrice", products)
            addProperty("deliveryPrice", 150.0)
            addProperty("paymentPrice", products + 150.0)
        }
    }

    private fun setLine(id: Int, quantity: Double) {
        // A quantity of zero or less deletes the line instead of storing it. A decrement to 0
        // therefore makes the item leave the items array.
        if (quantity <= 0.0) lines.remove(id) else lines[id] = quantity
    }

    /**
     * The change endpoints answer with this wrapper, while the "cart" path answers with the bare
     * cart object.
     */
    private fun reply(): JsonObject = JsonObject().apply {
        addProperty("success", true)
        add("cart", cartJson())
    }

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        // With inline schedulers, subscribeOn and observeOn switch no threads. Without them, the
        // asserts right after execute would read null values.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }

        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/api/")
            val text = exchange.requestBody.reader().readText()
            // A blank body, such as a GET's, becomes an empty object so the rest of the handler
            // can run.
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            val answer = synchronized(lines) {
                // Only POST bodies are logged, so sent() counts changes and never the cart reads.
                if (exchange.requestMethod == "POST") requests.add(path to body)
                when (path) {
                    "cart" -> cartJson()
                    "cart/product" -> {
                        // The body carries the new absolute quantity, not a delta, which is why
                        // the increments send 1, 2, 3.
                        setLine(body["id"].asInt, body["quantity"].asDouble)
                        reply()
                    }
                    "cart/products" -> {
                        // Each entry of items is applied through setLine, so a 0 among them
                        // removes that line.
                        body["items"].asJsonArray.forEach { setLine(it.asJsonObject["id"].asInt, it.asJsonObject["quantity"].asDouble) }
                        reply()
                    }
                    "cart/deliveryTime" -> {
                        // Only lines with exactly 0.0 left are stopped. Product 10 with 2.0 left
                        // in the cut-down test is not.
                        val stopped = lines.filterKeys { leftInKitchen[it] == 0.0 }
                        val stopList = JsonArray().apply { stopped.forEach { (id, q) -> add(line(id, q)) } }
                        // The stop list is built before the removal, so a "remove" reply still
                        // reports the lines it took out. Any other strategy string leaves `lines`
                        // unchanged.
                        if (body["stopListStrategy"].asString == "remove") stopped.keys.forEach { lines.remove(it) }
                        // The stop list goes under a top-level "items" key, next to the cart,
                        // whose own items are the lines still held.
                        reply().apply { add("items", stopList) }
                    }
                    else -> JsonObject().apply { addProperty("success", false) }
                }
            }
            // The length sent is the byte count of the UTF-8 text, not its character count,
            // because the Cyrillic names take more than one byte each.
            val bytes = answer.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The address is set before the network client is built below.
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}/api/")

        val context = RuntimeEnvironment.getApplication()
        val cache = AppCache(context)
        // The error logger gets the same inline schedulers as the use cases.
        val api = RetrofitApiRepository(cache, ErrorLogger(cache, io, main), ServerTimeInterceptor(ServerTimeService()))
        repository = CartRepository(
            CartModule(api),
            OrderMapper(AddressMapper(), TagMapper(), CompensationMapper(), ClosestSelfMapper()),
            CatalogEntityMapper(ProductMapper(TagMapper())),
            AddressMapper(),
            GiftMapper(),
            cache,
            context
        )
    }

    @After
    fun tearDown() {
        // Stopping with a delay of 0 closes the port at once. The property and Rx plugins are
        // cleared so later tests do not inherit them.
        server.stop(0)
        System.clearProperty("backend.url")
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Runs a use case and gives back its result, or throws what it failed with. */
    private class Result<T : Any> : DisposableSingleObserver<T>() {
        /**
         * With inline schedulers, one of value or error is set by the time execute returns.
         */
        var value: T? = null
        var error: Throwable? = null
        override fun onSuccess(t: T) { value = t }
        override fun onError(e: Throwable) { error = e }
    }

    /**
     * Loads the cart the server holds after the test has seeded `lines`. A missing value turns
     * into an AssertionError that carries the use case's error as its cause.
     */
    private fun loadCart(): Cart {
        val result = Result<Cart>()
        RefreshCartUseCase(repository, io, main).execute(result, RefreshCartUseCase.Params(true))
        return result.value ?: throw AssertionError(result.error)
    }

    /** A product as the catalog screens put it into the cart: with the quantity the cart holds now. */
    private fun fromCatalog(id: Int, inCart: Double): CartItem2 {
        // inCart is the quantity the cart already holds, and the menu's maxQuantity rides along
        // for the device-side cap check.
        val p = menu.getValue(id)
        return CartItem2(id, null, p.name, null, p.price, null, null, 0.0, true, 1.0, inCart, false, null,
            p.maxQuantity, emptyList(), emptyList(), emptyList(), null, null, emptyList())
    }

    /**
     * The result is a map, so the assertions ignore line order.
     */
    private fun quantities(cart: Cart) = cart.items.associate { it.id to it.quantity }

    /**
     * Returns the bodies POSTed to that path, in the order the server received them.
     */
    private fun sent(path: String) = requests.filter { it.first == path }.map { it.second }

    @Test
    fun addingRaisesTheLineByOneStepUpToTheMaximum() {
        loadCart()
        val increment = IncrementCartItemUseCase(repository, io, main)

        val first = Result<Cart>()
        increment.execute(first, fromCatalog(10, 0.0))
        val second = Result<Cart>()
        increment.execute(second, fromCatalog(10, 1.0))
        val third = Result<Cart>()
        increment.execute(third, fromCatalog(10, 2.0))

        assertEquals(mapOf(10 to 1.0), quantities(first.value!!))
        assertEquals(mapOf(10 to 3.0), quantities(third.value!!))
        // The backend is told the new absolute quantity each time.
        assertEquals(listOf(1.0, 2.0, 3.0), sent("cart/product").map { it["quantity"].asDouble })

        // Product 10 allows 3 at most: a fourth is refused on the device, and nothing is sent.
        val fourth = Result<Cart>()
        // inCart equals product 10's cap of 3, which is what the MaxQuantityException below rests
        // on.
        increment.execute(fourth, fromCatalog(10, 3.0))
        assertTrue(fourth.error is CartEvent.MaxQuantityException)
        assertEquals(3, sent("cart/product").size)
        // Reloading from the server confirms the refused fourth step left 3 there.
        assertEquals(mapOf(10 to 3.0), quantities(loadCart()))
    }

    @Test
    fun removingLowersTheLineAndTakesItOutAtZero() {
        lines[10] = 2.0
        lines[20] = 1.0
        loadCart()
        val decrement = DecrementCartItemUseCase(repository, io, main)

        val once = Result<Cart>()
        decrement.execute(once, fromCatalog(10, 2.0))
        // 2 - 1 leaves one of product 10, and product 20 is untouched.
        assertEquals(mapOf(10 to 1.0, 20 to 1.0), quantities(once.value!!))

        val last = Result<Cart>()
        decrement.execute(last, fromCatalog(20, 1.0))
        assertEquals(mapOf(10 to 1.0), quantities(last.value!!))
        // drop(1) skips product 10's body. Product 20 goes out as quantity 0, which setLine turns
        // into a removal.
        assertEquals(listOf(20 to 0.0), sent("cart/product").drop(1).map { it["id"].asInt to it["quantity"].asDouble })
    }

    @Test
    fun theTotalsFollowEveryChange() {
        lines[20] = 1.0
        val loaded = loadCart()
        assertEquals(600f, loaded.productsTotal)
        // 600 for the single product 20, plus 150 delivery.
        assertEquals(750f, loaded.total)

        val seen = mutableListOf<Cart>()
        // Collects every cart the repository emits, so the last one reflects both increments
        // below.
        ObserveCartUseCase(repository, main).observeCart(object : Observer<Cart> {
            override fun onSubscribe(d: Disposable) = Unit
            override fun onNext(t: Cart) { seen += t }
            override fun onError(e: Throwable) = Unit
            override fun onComplete() = Unit
        })
        // inCart 0 gives one of product 10, and inCart 1 on the next line gives two of product 20.
        IncrementCartItemUseCase(repository, io, main).execute(Result(), fromCatalog(10, 0.0))
        IncrementCartItemUseCase(repository, io, main).execute(Result(), fromCatalog(20, 1.0))

        // 450 + 2 × 600 for the products, plus the delivery fee.
        val now = seen.last()
        assertEquals(1650f, now.productsTotal)
        assertEquals(1800f, now.total)
        // The count is of pieces, 1 + 2 = 3, not of lines.
        assertEquals("3", now.itemsCountText)
        val held = Result<Cart>()
        // The cart the repository holds without a new load carries the same total as the last
        // emitted one.
        GetCartUseCase(repository, io, main).execute(held, null)
        assertEquals(1800f, held.value!!.total)
    }

    @Test
    fun theStopListCheckTakesOutWhatTheKitchenHasNoneOfAndReportsIt() {
        lines[10] = 1.0
        lines[20] = 2.0
        // Zero left puts product 20 on the server's stop list. Product 10 has no entry and stays.
        leftInKitchen[20] = 0.0
        loadCart()
        val reported = mutableListOf<List<CartItem2>>()
        val subscription = ObserveCartItems(main, io, repository).subscribeWith(object : DisposableObserver<List<CartItem2>>() {
            override fun onNext(t: List<CartItem2>) { reported += t }
            override fun onError(e: Throwable) = Unit
            override fun onComplete() = Unit
        })

        // After this use case runs, the assertions expect the observer to get one report with
        // product 20 only, and a single cart/products body zeroing it.
        ClearCartUseCase(repository, io, main).execute(Result(), null)

        assertEquals(listOf(listOf(20)), reported.map { list -> list.map { it.id } })
        assertEquals(listOf(20 to 0.0), sent("cart/products").flatMap { body ->
            body["items"].asJsonArray.map { it.asJsonObject["id"].asInt to it.asJsonObject["quantity"].asDouble }
        })
        val held = Result<Cart>()
        GetCartUseCase(repository, io, main).execute(held, null)
        assertEquals(mapOf(10 to 1.0), quantities(held.value!!))
        // The observer is disposed so it does not outlive the test.
        subscription.dispose()
    }

    @Test
    fun stopListItemsAreCutToWhatIsLeftOrRemovedWhole() {
        lines[10] = 3.0
        lines[20] = 1.0
        // 3 in the cart but only 2 left, so product 10 is over by one. Product 20 has no limit.
        leftInKitchen[10] = 2.0
        val cart = loadCart()

        val cut = Result<Cart>()
        // With false, product 10 is cut to the 2 left and product 20 stays at 1.
        RemoveCartItemsUseCase(repository, io, main).execute(cut, RemoveCartItemsUseCase.Params(cart.items, false))
        // Only the line over what is left is sent, cut down to it.
        assertEquals(mapOf(10 to 2.0, 20 to 1.0), quantities(cut.value!!))

        val whole = Result<Cart>()
        // With true, the selected line is removed whole, so only product 20 remains.
        RemoveCartItemsUseCase(repository, io, main).execute(whole, RemoveCartItemsUseCase.Params(cut.value!!.items.filter { it.id == 10 }, true))
        assertEquals(mapOf(20 to 1.0), quantities(whole.value!!))
        // Two bodies: the cut to 2, then the removal as 0.
        assertEquals(listOf(listOf(10 to 2.0), listOf(10 to 0.0)), sent("cart/products").map { body ->
            body["items"].asJsonArray.map { it.asJsonObject["id"].asInt to it.asJsonObject["quantity"].asDouble }
        })
    }

    @Test
    fun aNewDeliveryTimeReturnsTheStopListOfThatTime() {
        lines[10] = 1.0
        lines[20] = 1.0
        leftInKitchen[20] = 0.0
        loadCart()

        val checked = Result<CartWithStopList>()
        // CHECK reports product 20 and leaves the cart as it was.
        GetStopListUseCase(repository, io, main).execute(checked, GetStopListUseCase.Params(null, StopListStrategy.CHECK))
        assertEquals(listOf(20), checked.value!!.stopList!!.map { it.id })
        assertEquals(mapOf(10 to 1.0, 20 to 1.0), quantities(checked.value!!.cart))

        val removed = Result<CartWithStopList>()
        // REMOVE reports the same stop list, and the server drops product 20 from the cart.
        GetStopListUseCase(repository, io, main).execute(removed, GetStopListUseCase.Params(null, StopListStrategy.REMOVE))
        assertEquals(listOf(20), removed.value!!.stopList!!.map { it.id })
        assertEquals(mapOf(10 to 1.0), quantities(removed.value!!.cart))
        // The strategies go out as lowercase strings, which the handler compares against "remove".
        assertEquals(listOf("check", "remove"), sent("cart/deliveryTime").map { it["stopListStrategy"].asString })
    }
}
