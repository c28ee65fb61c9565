/*
 * Runs a real HTTP round trip. @Before starts a local HttpServer on a free port and points
 * backend.url and backend.log.url at it, before the test builds the repository. @After clears both
 * properties and stops the server. Each handler records what it saw in seen, and setting failing
 * turns the catalog reply into a 500.
 */
package app.api

import app.catalog2.CatalogRepositoryImpl
import app.http.ServerTimeInterceptor
import app.http.ServerTimeService
import app.mapper3.TagMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import errorhandling.ApiException
import errorhandling.ErrorLogger
import io.reactivex.schedulers.Schedulers
import mapping.CatalogEntityMapper
import mapping.ProductLinkMapper
import mapping.ProductMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
 * The catalog as the app loads it: the repository call goes through RetrofitApiRepository, its
 * OkHttp client and interceptors, to a local server that backend.url points at; a 500 reply
 * becomes ApiException and is logged to mobile-log on the server that backend.log.url names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetrofitApiRepositoryTest {
    /**
     * Product 20 lists categories 2 and 1, so the test expects it in both: category 1 holds 10 and
     * 20, and category 2 holds only 20.
     */
    private val catalog = """
        {"categories": [{"id": 1, "title": "Роллы"}, {"id": 2, "title": "Пицца"}],
         "products": [{"id": 10, "category_ids": [1], "title": "Филадельфия", "price": 450.0},
                      {"id": 20, "category_ids": [2, 1], "title": "Пепперони", "price": 690.0}],
         "tags": []}
    """
    /**
     * Synchronized because the server's handlers add to it on their own thread while the test
     * reads it.
     */
    private val seen: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Volatile so the handler thread sees the switch made by the test.
     */
    @Volatile private var failing = false
    private lateinit var server: HttpServer

    /**
     * Sends the exact body length in the headers, then writes the bytes; closing the stream
     * through use ends the exchange.
     */
    private fun HttpExchange.reply(code: Int, body: String) {
        val bytes = body.toByteArray()
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/menu/catalog") { exchange ->
            seen.add("${exchange.requestURI.query} ${exchange.requestHeaders.getFirst("X-Platform")}")
            if (failing) exchange.reply(500, "{}") else exchange.reply(200, catalog)
        }
        server.createContext("/mobile-log") { exchange ->
            seen.add("log " + exchange.requestBody.reader().readText())
            exchange.reply(200, "{}")
        }
        server.start()
        // The API base ends with a slash, as Retrofit requires of a base URL.
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}/api/")
        System.setProperty("backend.log.url", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        System.clearProperty("backend.url")
        System.clearProperty("backend.log.url")
        server.stop(0)
    }

    @Test
    fun catalogComesThroughTheAppsClientAndAServerErrorBecomesApiException() {
        // Robolectric has no AndroidKeyStore, which AppCache's encrypted preferences need.
        FakeAndroidKeyStore.install()
        val cache = AppCache(RuntimeEnvironment.getApplication())
        cache.city = 7
        // Trampoline schedulers run the logger's work on the calling thread instead of a pool.
        val logger = ErrorLogger(cache, Schedulers.trampoline(), Schedulers.trampoline())
        val api = RetrofitApiRepository(cache, logger, ServerTimeInterceptor(ServerTimeService()))
        val productMapper = ProductMapper(TagMapper())
        val repository = CatalogRepositoryImpl(api, productMapper, ProductLinkMapper(), CatalogEntityMapper(productMapper))

        val categories = repository.getCatalog().blockingGet()

        assertEquals(listOf(1, 2), categories.map { it.id })
        assertEquals(listOf(10, 20), categories[0].items.map { it.productId })
        assertEquals(listOf(20), categories[1].items.map { it.productId })
        // The city 7 set above must lead the query, and the platform header must read Android. The
        // recorded line doubles as the failure message.
        assertTrue(seen[0], seen[0].startsWith("city_id=7&") && seen[0].endsWith(" Android"))

        failing = true
        try {
            repository.getCatalog().blockingGet()
            fail("a 500 reply must fail the call")
        } catch (e: ApiException) {
            assertEquals(ApiException.ApiErrorCode.HTTP, e.kind)
            assertEquals(500, e.response!!.code())
        }
        // The last recorded entry must be the log post for the failed call, and its body must name
        // the catalog path.
        assertTrue(seen.last(), seen.last().startsWith("log ") && seen.last().contains("menu/catalog"))
    }
}
