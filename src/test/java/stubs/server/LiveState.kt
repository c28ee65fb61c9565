package stubs.server

import com.google.gson.JsonArray
import java.util.Date

/** For the live (socket) jobs: the chat the server holds for a phone, an order's status clock, the messenger's confirm. */
object LiveState {
    private fun user(server: StubServer, phone: String) =
        server.store().users.values.first { it.phone == Store.normPhone(phone) }

    /** The chat the server holds for the phone, or null before its first message. */
    private fun chatOf(server: StubServer, phone: String) = server.store().chats["user:" + user(server, phone).id]

    /** The chat's messages, oldest first: (written by the user, text); none while the server holds no chat for the phone. */
    fun chat(server: StubServer, phone: String): List<Pair<Boolean, String>> = synchronized(server.store()) {
        chatOf(server, phone)?.messages.orEmpty().map { it["is_outgoing"].asBoolean to it["text"].asString }
    }

    /** The files sent in the chat, oldest first: (the url the chat shows, the bytes the server holds). */
    fun chatFiles(server: StubServer, phone: String): List<Pair<String, ByteArray>> = synchronized(server.store()) {
        chatOf(server, phone)?.messages.orEmpty().flatMap { (it["attachments"] as? JsonArray ?: JsonArray()).toList() }
            .map { val url = it.asJsonObject["url"].asString; url to server.store().uploads[url.substringAfterLast('/').toInt()]!! }
    }

    fun chatFinished(server: StubServer, phone: String): Boolean = synchronized(server.store()) {
        chatOf(server, phone)?.finished == true
    }

    fun chatVote(server: StubServer, phone: String): Int? = synchronized(server.store()) {
        chatOf(server, phone)?.vote
    }

    /** Moves the order's status on by one step, as the time of a step passing would. */
    fun moveOn(server: StubServer, orderId: Int) = synchronized(server.store()) {
        val o = server.store().orders[orderId]!!
        o.startedAt = Date(o.startedAt.time - server.store().stepMillis())
    }

    /** The user presses confirm in the messenger's bot; false if the app waits on no socket for the phone. */
    fun confirmInMessenger(server: StubServer, phone: String): Boolean = server.sockets.confirm(phone)
}
