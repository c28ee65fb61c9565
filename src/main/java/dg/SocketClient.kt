package dg

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The messenger-login socket (telegram, whatsapp): a WebSocket to the `ws` address that
 * user/clientAuthSocket returns. Once open it sends [Info] as JSON ({"phone", "type"}); the server
 * answers with text frames {"type", "payload"}, and a "confirm" frame carries the login payload as a
 * JSON string. Every frame is handed to the subscribed observers as a [Message], on OkHttp's thread.
 */
class SocketClient {

    data class Message(
        @SerializedName("type") val type: String,
        @SerializedName("payload") val payload: String?
    )

    data class Info(
        @SerializedName("phone") val phone: String,
        @SerializedName("type") val type: String
    )

    private val messages = PublishSubject.create<Message>()
    private val gson = Gson()
    private var webSocket: WebSocket? = null

    /**
     * True from connect until the socket is closed or fails.
     */
    val isConnected: Boolean
        get() = webSocket != null

    fun subscribe(observer: Observer<Message>) {
        messages.subscribe(observer)
    }

    @Synchronized
    fun connect(url: String, info: Info) {
        val request = Request.Builder().url(url).build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(gson.toJson(info))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // A frame that is not a message is skipped, so one bad frame does not end the socket.
                val message = try {
                    gson.fromJson(text, Message::class.java)
                } catch (e: RuntimeException) {
                    null
                }
                if (message?.type != null) messages.onNext(message)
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
     * Closes the open socket and connects again with the new address and info.
     */
    @Synchronized
    fun reconnect(url: String, info: Info) {
        close()
        connect(url, info)
    }

    @Synchronized
    fun close() {
        webSocket?.close(NORMAL_CLOSURE, null)
        webSocket = null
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
