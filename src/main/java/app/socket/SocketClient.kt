package app.socket

import app.api.RetrofitApiRepository
import app.model.RoomCredentials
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
 * The operator-chat socket: a WebSocket to chat/socket under the backend base URL. join opens it
 * and sends {"chatId", "info"} (the room credentials from chat/start); the server answers with
 * text frames {"type", "message"}: "connected" once joined, "message" with a JSON array of
 * messages as a string, "vote" and "finish". Every frame goes to the listeners as a [Message], on
 * OkHttp's thread.
 */
class SocketClient {

    data class Message(
        @SerializedName("type") val type: String,
        @SerializedName("message") val message: String?
    )

    private data class Join(
        @SerializedName("chatId") val chatId: String,
        @SerializedName("info") val info: RoomCredentials
    )

    private val messages = PublishSubject.create<Message>()
    private val gson = Gson()
    private var webSocket: WebSocket? = null

    fun addListener(observer: Observer<Message>) {
        messages.subscribe(observer)
    }

    /**
     * True from join until the socket is closed or fails.
     */
    fun isConnected(): Boolean = webSocket != null

    @Synchronized
    fun join(chatId: String, info: RoomCredentials) {
        val request = Request.Builder().url(RetrofitApiRepository.BASE_URL + "chat/socket").build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(gson.toJson(Join(chatId, info)))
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

    @Synchronized
    fun disconnect() {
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
