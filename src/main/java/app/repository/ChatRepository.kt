/*
 * Implements the domain chat repository by handing each call to the repository returned from
 * factory.provideRepository(), which is fetched afresh every time rather than held. Chat and
 * message data are converted to domain types through EntryMapper on the way out. A local
 * messageCount is kept apart from that, and loadMoreMessages and closeChat push its latest value
 * into a one-element replay subject.
 */
package app.repository

import app.chat.ChatRepositoryProvider
import chat.Chat
import chat.ChatMessage
import app.domain.model.MessagesPage
import app.mapper3.EntryMapper
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject

class ChatRepository(
    private val factory: ChatRepositoryProvider,
    private val mapper: EntryMapper
) : app.domain.repository.ChatRepository {
    /**
     * Created with size 1, so it replays only the most recent count to each new subscriber.
     */
    private val messageCountSubject = ReplaySubject.createWithSize<Int>(1)

    private var messageCount = 0

    override fun getChatInfo(): Single<Chat> {
        return factory.provideRepository()
            .getChat()
            .map { mapper.map(it) }
    }

    override fun sendMessage(message: String): Completable {
        return factory.provideRepository().sendMessage(message)
    }

    override fun markChatRead(): Completable {
        // Deferred: reconnect runs only when the Completable is subscribed, and an exception from
        // it becomes onError.
        return Completable.fromCallable {
            factory.provideRepository().reconnect()
        }
    }

    override fun setChatFinished(isFinished: Boolean): Completable {
        return factory.provideRepository().finishChat(isFinished)
    }

    override fun sendPhoto(data: ByteArray): Completable {
        return factory.provideRepository().sendData(data)
    }

    override fun sendRating(vote: Int): Completable {
        return factory.provideRepository().sendVote(vote)
    }

    override fun startChat(): Completable {
        return Completable.fromCallable {
            factory.provideRepository().disconnect()
        }
    }

    override fun loadMoreMessages(count: Int?): Completable =
        Completable.fromCallable {
            // A null count resets the counter to 0, so a following closeChat emits 1.
            messageCount = count ?: 0
            messageCountSubject.onNext(messageCount)
        }

    override fun closeChat(): Completable =
        Completable.fromCallable {
            // Pre-increment emits the new value, so after loadMoreMessages(5) this emits 6, and
            // each subscription adds one more.
            messageCountSubject.onNext(++messageCount)
        }

    override fun subscribeMessages(observer: Observer<List<ChatMessage>>) {
        factory.provideRepository().subscribe(observer)
    }

    override fun subscribeChatInfo(observer: Observer<Chat>) {
        factory.provideRepository().subscribeChat(observer)
    }
    override fun getMessages(count: Int, offset: Int): Single<MessagesPage> {
        return factory.provideRepository()
            .getMessages(count, offset)
            .map { MessagesPage(
                mapper.mapEntries(it.messages),
                count,
                offset
            ) }
    }
}
