/*
 * Moxy view contract for the chat screen. It loads and clears messages, opens a chat, shows the
 * typing state and handles unread messages.
 */
package app.view

import app.view.base.LoadingView
import app.view.base.MessageView
import chat.Chat
import chat.ChatMessage
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChatView : MvpView, LoadingView, MessageView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clear()

    /**
     * Only the latest list and its isScrollStart flag are replayed on re-attach.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMessages(list: List<ChatMessage>, isScrollStart: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun openChat(chat: Chat)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideEmpty()

    /**
     * Stored, so a re-attached view scrolls to the end again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollToEnd()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTyping(value: Boolean)

    /**
     * One-shot, so unread messages are delivered once and not replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUnread(unreadMessages: List<ChatMessage>)
}
