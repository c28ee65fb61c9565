/*
 * Declares chat operations. Commands such as sending text, photos or ratings, or starting and
 * closing the chat, are Completables. Chat state and message lists arrive through observers passed
 * to subscribeMessages and subscribeChatInfo.
 */
package app.domain.repository

import app.domain.model.MessagesPage
import chat.Chat
import chat.ChatMessage
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single

interface ChatRepository {
    fun getChatInfo(): Single<Chat>

    fun sendMessage(message: String): Completable

    fun markChatRead(): Completable

    fun setChatFinished(isFinished: Boolean): Completable

    fun sendPhoto(data: ByteArray): Completable

    fun sendRating(vote: Int): Completable

    fun startChat(): Completable

    fun closeChat(): Completable

    /**
     * count is nullable. Being a Completable, this returns no messages itself, only completion or
     * an error.
     */
    fun loadMoreMessages(count: Int?): Completable

    fun subscribeMessages(observer: Observer<List<ChatMessage>>)

    /**
     * This observer receives the chat again each time its state changes.
     */
    fun subscribeChatInfo(observer: Observer<Chat>)

    /**
     * Unlike loadMoreMessages, this returns a MessagesPage directly, selected by count and offset.
     */
    fun getMessages(count: Int, offset: Int): Single<MessagesPage>
}
