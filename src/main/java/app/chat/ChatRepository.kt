/*
 * Declares the chat operations the app uses: observers receive chat state or message batches,
 * sends and votes return Completables, history and the current chat arrive as Singles, and the
 * socket link can be reopened or dropped.
 */
package app.chat

import api.response.MessagesResponse
import app.data.Chat
import chat.ChatMessage
import chat.Chat as ChatModel
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single

interface ChatRepository {
    fun subscribeChat(observer: Observer<ChatModel>)
    fun subscribe(observer: Observer<List<ChatMessage>>)
    fun sendMessage(message: String): Completable
    fun sendData(data: ByteArray): Completable
    fun sendVote(vote: Int): Completable
    fun finishChat(isFinished: Boolean): Completable
    fun getMessages(count: Int, offset: Int): Single<MessagesResponse>
    fun getChat(): Single<Chat>
    fun reconnect()
    fun disconnect()
}
