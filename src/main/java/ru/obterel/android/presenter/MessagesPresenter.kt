/*
 * Drives the chat screen. It loads message history page by page through messagesUseCase and merges
 * those pages with live updates from repository into one list kept newest first. Each time, it
 * pushes the whole list to the Moxy view state. Every message that enters the list also cancels
 * the push notification whose id the cache holds for it. The first page comes from refreshMessages
 * in onFirstViewAttach, and loadNextPage stays blocked until that call answers because isFirstLoad
 * starts true.
 */
package ru.obterel.android.presenter

import android.app.NotificationManager
import android.content.Context
import callback.Callback
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.Logger
import chat.Chat
import chat.ChatMessage
import moxy.InjectViewState
import app.usecase4.ExistUnreadMessagesUseCase
import app.usecase4.SetUnreadMessagesUseCase
import app.domain.model.MessagesPage
import app.domain.repository.ChatRepository
import ru.obterel.android.data.cache.AppCache
import usecase.FinishChatUseCase
import usecase.GetChatUseCase
import usecase.MessagesUseCase
import usecase.SendFileUseCase
import usecase.SendMessageUseCase
import usecase.SetUnreadMessageCountUseCase
import usecase.VoteUseCase
import app.view.ChatView
import java.util.concurrent.TimeUnit

@InjectViewState
class MessagesPresenter(context: Context,
                        private val cache: AppCache,
                        private val repository: ChatRepository,
                        private val messagesUseCase: MessagesUseCase,
                        private val sendFileUseCase: SendFileUseCase,
                        private val sendMessageUseCase: SendMessageUseCase,
                        private val voteUseCase: VoteUseCase,
                        private val finishUseCase: FinishChatUseCase,
                        private val getChatUseCase: GetChatUseCase,
                        private val setUnreadMessageCountUseCase: SetUnreadMessageCountUseCase,
                        private val changeVisibilityNotificationUseCase: SetUnreadMessagesUseCase,
                        private val existUnreadMessagesUseCase: ExistUnreadMessagesUseCase) : BasePresenter<ChatView>() {

    /**
     * Used only to cancel notifications posted under one fixed tag, with ids looked up in the
     * cache by message id.
     */
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Starts true and is set true again while a page request is in flight, so loadNextPage ignores
     * calls before the first refresh ends and during another page load; every callback resets it
     * to false.
     */
    private var isFirstLoad: Boolean = true
    /**
     * Page index sent to messagesUseCase; refreshMessages resets it to 0 and each successful load
     * increments it.
     */
    private var pageOffset: Int = 0
    /**
     * Set when a page returns fewer than 20 messages, which stops further page loads.
     */
    private var isEndReached: Boolean = false
    /**
     * Every shown message, unique by id and ordered newest first; this same instance is handed to
     * the view on every redraw.
     */
    private val messages = mutableListOf<ChatMessage>()

    private fun showMessages(all: List<ChatMessage>, isScrollEnd: Boolean) {
        // An empty first page stops here after hideEmpty; an empty later page falls through and
        // redraws the unchanged list.
        if (pageOffset == 0 && all.isEmpty()) {
            viewState.hideEmpty()
            return
        }
        addMessages(all)
        viewState.showMessages(messages, isScrollEnd)
        // addMessage cancels notifications only for messages new to the list, so this loop also
        // covers messages already present, such as ones that arrived earlier through the live
        // subscription.
        all.forEach { message ->
            val nId = cache.getModalValue(message.id)
            if (nId != null) {
                notificationManager.cancel("ru.obterel.android.push.TAG", nId)
                cache.removeModalValue(message.id)
            }
        }
    }

    // Keeps the list ordered by creation time, newest first.
    private fun addMessage(message: ChatMessage): Boolean {
        // Returns false and changes nothing when a message with the same id is already listed.
        if (messages.none { it.id == message.id }) {
            val nId = cache.getModalValue(message.id)
            if (nId != null) {
                notificationManager.cancel("ru.obterel.android.push.TAG", nId)
                cache.removeModalValue(message.id)
            }
            // Inserts before the first message with an older createdAt. With times [30, 20, 10], a
            // message at 25 goes to index 1, and equal times land after existing ones. The return
            // inside the inline forEachIndexed leaves addMessage at once, so iteration never
            // continues over the modified list.
            messages.forEachIndexed { index, msg ->
                run {
                    if (message.createdAt > msg.createdAt) {
                        messages.add(index, message)
                        return true
                    }
                }
            }
            // No older message was found, which includes the empty list, so the message goes last.
            messages.add(message)
            return true
        }
        return false
    }

    /**
     * True if at least one message was new; every message is still tried after the first success.
     */
    private fun addMessages(newMessages: List<ChatMessage>): Boolean {
        var result = false
        newMessages.forEach {
            run {
                if (addMessage(it)) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Called from UnreadMessagesCallback; the unread list is shown only after the use case
     * succeeds with argument false, and errors are dropped.
     */
    internal fun showNewMessages(list: MutableList<ChatMessage>) {
        changeVisibilityNotificationUseCase.execute(object : Callback<Unit>() {
            override fun onError(e: Throwable) {}

            override fun onSuccess(t: Unit) {
                viewState.showUnread(list)
            }
        }, false)
    }

    private fun checkUnreadMessages(list: List<ChatMessage>) {
        // The answer arrives in UnreadMessagesCallback, which filters this page for unread
        // messages.
        existUnreadMessagesUseCase.execute(UnreadMessagesCallback(list, this), null)
    }

    private fun loadNextPage() {
        if (!isFirstLoad && !isEndReached) {
            isFirstLoad = true
            viewState.setTyping(true)
            messagesUseCase.execute(object : Callback<MessagesPage>() {
                override fun onSuccess(messagesPage: MessagesPage) {
                    // Fewer than 20 marks the end: 12 messages stops paging, while exactly 20
                    // allows another request.
                    isEndReached = messagesPage.messages.size < 20
                    viewState.setTyping(false)
                    viewState.setLoadingVisible(false)
                    showMessages(messagesPage.messages, false)
                    checkUnreadMessages(messagesPage.messages)
                    // Incremented after showMessages, so that call still sees the offset of the
                    // page just loaded.
                    pageOffset++
                    isFirstLoad = false
                }

                override fun onError(e: Throwable) {
                    isFirstLoad = false
                    Logger.error(e)
                    viewState.setTyping(false)
                    viewState.setLoadingVisible(false)
                }
            }, pageOffset)
        }
    }

    fun subscribeToUpdates() {
        // Runs on every view attach with a count of 0; the result is ignored.
        setUnreadMessageCountUseCase.execute(NoOpBooleanCallback(), 0)
    }

    override fun attachView(view: ChatView?) {
        super.attachView(view)
        subscribeToUpdates()
    }

    override fun onDestroy() {
        unsubscribeFromMessages()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setLoadingVisible(true)
        // History loading starts before the live subscriptions, and both feed the same list, where
        // duplicate ids are dropped.
        refreshMessages()
        
        repository.subscribeMessages(object : Observer<List<ChatMessage>> {
            override fun onSubscribe(disposable: Disposable) {
                // Kept in the inherited disposables collection.
                disposables.add(disposable)
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {}

            override fun onNext(newMessages: List<ChatMessage>) {
                // The view is told to scroll only when the update added at least one new message;
                // an update of duplicates redraws without scrolling.
                val b = addMessages(newMessages)
                viewState.showMessages(messages, b)
            }
        })

        repository.subscribeChatInfo(object : Observer<Chat> {
            override fun onNext(chat: Chat) {
                viewState.openChat(chat)
            }

            override fun onSubscribe(disposable: Disposable) {
                disposables.add(disposable)
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {}
        })
    }

    fun unsubscribeFromChat() {
        repository.markChatRead().execute()
    }

    fun unsubscribeFromMessages() {
        repository.startChat().execute()
    }

    fun refreshChat() {
        getChatUseCase.execute(object : Callback<Chat>() {
            override fun onSuccess(chat: Chat) {
                // Runs only after getChatUseCase succeeds, and calls markChatRead on the
                // repository.
                unsubscribeFromChat()
            }

            override fun onError(e: Throwable) {}
        }, null)
    }

    fun loadMoreMessages() {
        loadNextPage()
    }

    fun refreshMessages() {
        // Resets paging but not the message list, so a refresh merges the first page into what is
        // already shown.
        pageOffset = 0
        viewState.setLoadingVisible(true)
        messagesUseCase.execute(object : Callback<MessagesPage>() {
            override fun onSuccess(messagesPage: MessagesPage) {
                isEndReached = messagesPage.messages.size < 20
                // Typing is set true exactly when more pages remain.
                viewState.setTyping(!isEndReached)
                viewState.setLoadingVisible(false)
                // The unread check starts before the list is updated; both work on the same page.
                checkUnreadMessages(messagesPage.messages)
                showMessages(messagesPage.messages, true)
                pageOffset++
                isFirstLoad = false
            }

            override fun onError(e: Throwable) {
                isFirstLoad = false
                Logger.error(e)
                viewState.setLoadingVisible(false)
                // Even on failure the view is scrolled to the end.
                viewState.scrollToEnd()
            }
        }, pageOffset)
    }

    fun finishChat(isFinished: Boolean) {
        // Loading stays visible until the use case answers either way; failures also reach
        // showError.
        viewState.setLoadingVisible(true)
        finishUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(res: Boolean) {
                viewState.setLoadingVisible(false)
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
                viewState.setLoadingVisible(false)
            }
        }, isFinished)
    }

    fun sendFile(data: ByteArray, filename: String?) {
        println(filename)
        viewState.setLoadingVisible(true)
        sendFileUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(res: Boolean) {
                viewState.setLoadingVisible(false)
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
                viewState.setLoadingVisible(false)
            }
        }, data)
    }

    fun sendMessage(message: String) {
        viewState.setLoadingVisible(true)
        sendMessageUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(res: Boolean) {
                viewState.setLoadingVisible(false)
                // Only a successful send calls clear on the view.
                viewState.clear()
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, message)
    }

    fun sendVote(vote: Int) {
        viewState.setLoadingVisible(true)
        voteUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(res: Boolean) {
                viewState.setLoadingVisible(false)
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, vote)
    }

    companion object {
        private val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
