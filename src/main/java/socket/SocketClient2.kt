package socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import dto.Order
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.obterel.android.data.Utility.DateTypeAdapter
import ru.obterel.android.data.Utility.NullableTypeAdapterFactory
import java.util.Date

/**
 * The live order-status socket: a WebSocket to the address in the profile's socket info
 * (User.socketInfo.url). Once open it sends {"hash": code} so the server knows whose orders to push;
 * the server then sends each update as a JSON array of orders (the orders/current shape), which is
 * published on [subject], on OkHttp's thread.
 */
class SocketClient2 {

    private data class Registration(
        @SerializedName("hash") val hash: String
    )

    val subject: PublishSubject<List<Order>> = PublishSubject.create()

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(NullableTypeAdapterFactory())
        .registerTypeAdapter(Date::class.java, DateTypeAdapter())
        .create()
    private var url: String? = null
    private var hash: String? = null
    private var webSocket: WebSocket? = null

    /**
     * Opens the socket again for the last registered address, closing the one open now. Does nothing
     * before register.
     */
    @Synchronized
    fun connect() {
        val url = url ?: return
        val hash = hash ?: return
        webSocket?.close(NORMAL_CLOSURE, null)
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(gson.toJson(Registration(hash)))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // A frame that does not parse as a list of orders is skipped.
                val orders = try {
                    gson.fromJson(text, Array<Order>::class.java)
                } catch (e: RuntimeException) {
                    null
                }
                if (orders != null) subject.onNext(orders.toList())
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(NORMAL_CLOSURE, null)
                forget(webSocket)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                forget(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                forget(webSocket)
            }
        })
    }

    /**
     * Keeps the address and hash and connects with them.
     */
    @Synchronized
    fun register(url: String, hash: String) {
        this.url = url
        this.hash = hash
        connect()
    }

    @Synchronized
    private fun forget(socket: WebSocket) {
        if (webSocket === socket) webSocket = null
    }

    companion object {
        private const val NORMAL_CLOSURE = 1000

        private val client by lazy { OkHttpClient() }
    }
}
