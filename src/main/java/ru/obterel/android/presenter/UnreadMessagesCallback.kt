/*
 * Handles the unread-messages check for one page and, when the check answers true, hands that
 * page's unread messages to the presenter.
 */
package ru.obterel.android.presenter

import callback.Callback
import chat.ChatMessage

class UnreadMessagesCallback(private val messages: List<ChatMessage>,
                             private val presenter: MessagesPresenter) : Callback<Boolean>() {
    fun onUnreadChecked(exist: Boolean) {
        val list = mutableListOf<ChatMessage>()
        list.addAll(messages.filter{ !it.isRead })
        // Nothing is shown if the check is true but the page has no message with isRead false.
        if (exist && list.isNotEmpty()) {
            presenter.showNewMessages(list)
        }
    }

    override fun onError(e: Throwable) {}

    override fun onSuccess(t: Boolean) {
        onUnreadChecked(t)
    }
}
