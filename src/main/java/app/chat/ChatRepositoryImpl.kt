/*
 * Keeps one current chat in memory and in AppCache, loads or starts it through the API, and relays
 * socket frames to two subjects that UI observers read on the main thread. Frames of type message
 * are parsed into message batches, while finish, vote and connected frames update or republish the
 * chat, and finish also closes the socket. Sending text or a file when there is no chat, or the
 * current one is finished, first starts a new chat. It then waits for a connected frame to set the
 * flag before calling the API.
 */
package app.chat

import api.response.MessagesResponse
import app.api.ApiService2
import app.data.Chat
import errorhandling.ApiException
import app.mapper3.EntryMapper
import app.model.MessageEntity
import app.socket.SocketClient
import chat.ChatMessage
import chat.Chat as ChatModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ru.obterel.android.data.Utility.DateTypeAdapter
import ru.obterel.android.data.Utility.NullableTypeAdapterFactory
import ru.obterel.android.data.cache.AppCache
import java.util.Date
import java.util.concurrent.TimeUnit

class ChatRepositoryImpl constructor(
        private val api: ApiService2,
        private val mapper: EntryMapper,
        private val appCache: AppCache
) : ChatRepository {

    @Volatile private var connected = false
    /**
     * PublishSubjects replay nothing, so an observer only sees batches and chat updates emitted
     * after it subscribes.
     */
    private val messagesSubject: PublishSubject<List<ChatMessage>> = PublishSubject.create()
    private val chatSubject: PublishSubject<ChatModel> = PublishSubject.create()
    private val socket = SocketClient()
    /**
     * Used only to parse incoming message frames into MessageEntity arrays, with the registered
     * adapters handling nullable fields and Date values.
     */
    private val gson: Gson = GsonBuilder()
            .registerTypeAdapterFactory(NullableTypeAdapterFactory())
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .create()
    /**
     * Errors and completion from the socket are ignored; only onNext reacts, choosing its action
     * by the frame's type string.
     */
    private val socketListener = object : Observer<SocketClient.Message> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onComplete() {
        }

        override fun onNext(msg: SocketClient.Message) {
            if (msg.type == "message") {
                // Any failure while parsing or converting the payload yields an empty list, which
                // the check below drops, so observers never receive an empty batch.
                val messages = try {
                    gson.fromJson(msg.message, Array<MessageEntity>::class.java).toList()
                } catch (e: Throwable) {
                    emptyList<MessageEntity>()
                }
                if (messages != null && messages.isNotEmpty()) {
                    messagesSubject.onNext(mapper.mapEntries(messages))
                }
            } else if (msg.type == "finish") {
                // Without a current chat the frame is ignored; otherwise voting stops, finish is
                // marked, the chat is cached and published, and the socket is closed.
                val mutableChat = chat ?: return
                mutableChat.isVoting = false
                mutableChat.isFinishRequested = true
                appCache.rocketChat = mutableChat
                chatSubject.onNext(mapper.map(mutableChat))
                disconnect()
            } else if (msg.type == "vote") {
                val mutableChat = chat ?: return
                mutableChat.isVoting = true
                appCache.rocketChat = mutableChat
                chatSubject.onNext(mapper.map(mutableChat))
            } else if (msg.type == "connected") {
                val mutableChat = chat ?: return
                chatSubject.onNext(mapper.map(mutableChat))
                connected = true
            }
        }

        override fun onError(e: Throwable) {
        }

    }
    /**
     * Starts from whatever chat AppCache holds. The listener is registered in the init block
     * below, which runs after this initializer, so frames never reach the listener before this
     * field is set.
     */
    private var chat: Chat? = appCache.rocketChat

    init {
        socket.addListener(socketListener)
    }

    /**
     * If the server's chat has the same roomId as the current chat, that chat is reused; any other
     * roomId starts a new chat. Any error, from the fetch or from startChat, goes to the fallback.
     * With no chat, it returns an error. A finished chat is returned and republished. An
     * unfinished chat is dropped from memory and cache before the error.
     */
    override fun getChat(): Single<Chat> {
        return api.chats
                .flatMap { info ->
                    val curChat = chat
                    if (curChat != null && info.roomId == curChat.info.roomId) {
                        Single.just(curChat)
                    } else {
                        startChat()
                    }
                }
                .onErrorResumeNext { _ ->
                    val curChat = chat
                    if (curChat == null) {
                        Single.error { ApiException.from(Exception("Нет чата")) }
                    } else {
                        if (curChat.isFinished) {
                            Single.just(curChat)
                                    .doOnSuccess {
                                        chatSubject.onNext(mapper.map(it))
                                    }
                        } else {
                            appCache.rocketChat = null
                            chat = null
                            Single.error { ApiException.from(Exception("Нет чата")) }
                        }
                    }
                }
    }

    /**
     * Example: chat is null, so startChat sets the field and joins the socket, awaitConnection
     * waits for the connected frame, and sendFeedback then uses the new chat's info. The field is
     * already set because doOnSuccess runs before flatMapCompletable.
     */
    override fun sendMessage(message: String): Completable {
        val currentChat = chat
        return if (currentChat == null || currentChat.isFinished) {
            startChat().flatMapCompletable {
                awaitConnection()
                        .andThen(api.sendFeedback(message, chat!!.info))
            }
        } else {
            // For an open chat, voting is cleared and cached but not published before the feedback
            // is sent.
            currentChat.isVoting = false
            appCache.rocketChat = currentChat
            api.sendFeedback(message, currentChat.info)
        }
    }

    /**
     * Does nothing for a missing or finished chat, and connectSocket skips the join if the socket
     * is already connected.
     */
    override fun reconnect() {
        val c = chat
        if (c != null && !c.isFinished) {
            connectSocket(c)
        }
    }

    /**
     * Needs a current chat when called, since chat!! is read before subscription. The local state
     * changes only after the API call completes. true marks finish, publishes and disconnects.
     * false only clears voting and publishes.
     */
    override fun finishChat(isFinished: Boolean): Completable {
        return api.finishOrder(isFinished, chat!!.info)
                .doOnComplete {
                    chat?.let {
                        if (isFinished) {
                            it.isFinishRequested = true
                            appCache.rocketChat = it
                            chatSubject.onNext(mapper.map(it))
                            disconnect()
                        } else {
                            it.isVoting = false
                            appCache.rocketChat = it
                            chatSubject.onNext(mapper.map(it))
                        }
                    }
                }
    }

    /**
     * Mirrors sendMessage, calling uploadFile with the chat's info instead of sendFeedback.
     */
    override fun sendData(data: ByteArray): Completable {
        val currentChat = chat
        return if (currentChat == null || currentChat.isFinished) {
            startChat().flatMapCompletable {
                awaitConnection()
                        .andThen(api.uploadFile(data, chat!!.info))
            }
        } else {
            currentChat.isVoting = false
            appCache.rocketChat = currentChat
            api.uploadFile(data, currentChat.info)
        }
    }

    override fun sendVote(vote: Int): Completable {
        // With no chat, the vote is skipped and the Completable succeeds without calling the API.
        val currentChat = chat ?: return Completable.complete()
        return api.voteOnSurvey(vote, currentChat.info)
                .doOnComplete {
                    currentChat.vote = vote
                    appCache.rocketChat = currentChat
                    chatSubject.onNext(mapper.map(currentChat))
                }
    }

    override fun subscribeChat(observer: Observer<ChatModel>) {
        // Each call adds another subscription to the same subject, and delivery happens on the
        // main thread.
        chatSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    override fun disconnect() {
        // Clearing the flag first makes a later awaitConnection wait for a fresh connected frame.
        connected = false
        socket.disconnect()
    }

    override fun getMessages(count: Int, offset: Int): Single<MessagesResponse> {
        return api.getNotifications(count, offset)
    }

    override fun subscribe(observer: Observer<List<ChatMessage>>) {
        messagesSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    /**
     * In doOnSuccess, the new chat is stored and cached before it is published and joined, so
     * socket frames and later sends see it as current.
     */
    fun startChat(): Single<Chat> {
        return api.chatStart()
                .doOnSuccess {
                    // The socket may still be joined to a previous chat; close it so the new
                    // chat is joined and the connected flag waits for its own "connected" frame.
                    disconnect()
                    chat = it
                    appCache.rocketChat = it
                    chatSubject.onNext(mapper.map(it))
                    connectSocket(it)
                }
    }

    private fun connectSocket(chat: Chat) {
        // Join happens only while the socket is not connected, using the chat's details id and
        // info.
        if (socket.isConnected()) return
        socket.join(chat.details.id, chat.info)
    }

    // Polls until the socket reports "connected", giving up after 30 seconds
    private fun awaitConnection(): Completable {
        // Blocks whichever thread subscribes, checking the flag every 500 ms. When the timeout
        // fires it disposes the emitter, which ends the loop, and downstream receives the timeout
        // error.
        return Completable.create { emitter ->
            while (!connected && !emitter.isDisposed) {
                Thread.sleep(500)
            }
            if (!emitter.isDisposed) emitter.onComplete()
        }.timeout(30, TimeUnit.SECONDS)
    }
}
