/*
 * Sends calls through an OkHttp client carrying ApiKeyInterceptor to a local server that answers
 * 418 unless the X-Api-Key header equals the signature of its key and the device id. The server
 * records every key it sees, so the test checks both the responses and the header history.
 */
package app.http

import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress
import java.util.Collections

/** The API key handshake every backend call goes through: a rejected call (418) is signed and sent again. */
class ApiKeyInterceptorTest {
    private val uuid = "device-1"
    private val serverKey = "server-key"
    /**
     * The only header value the server answers 200 to.
     */
    private val signed = RequestSigner().sign(serverKey, uuid).toString()
    private val seenKeys: MutableList<String?> = Collections.synchronizedList(mutableListOf())
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val key = exchange.requestHeaders.getFirst("X-Api-Key")
            seenKeys.add(key)
            // The server's key goes out on every response, the 418 included.
            exchange.responseHeaders.add("X-Api-Key", serverKey)
            val body = if (key == signed) "ok".toByteArray() else "teapot".toByteArray()
            exchange.sendResponseHeaders(if (key == signed) 200 else 418, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun rejectedCallIsSignedAndRetriedThenTheKeyIsKept() {
        val client = OkHttpClient.Builder().addInterceptor(ApiKeyInterceptor(uuid)).build()
        val url = "http://127.0.0.1:${server.address.port}/api/info/settings"

        client.newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals(200, it.code())
            assertEquals("ok", it.body()!!.string())
        }
        client.newCall(Request.Builder().url(url).build()).execute().use { assertEquals(200, it.code()) }

        // The first call goes out with no key and is answered 418, then repeated signed. The
        // second call already carries the signed key, so there are three requests in all.
        assertEquals(listOf(null, signed, signed), seenKeys.toList())
        // Pins the signer's result for fixed inputs.
        assertEquals(2832912, RequestSigner().sign("abc", "xyz"))
    }
}
