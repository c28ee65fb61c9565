package app.domain.model

import chat.ChatMessage

/**
 * One page of the support chat history: its messages with the count and offset it was asked for.
 */
data class MessagesPage(
    val messages: List<ChatMessage>,
    val count: Int,
    val offset: Int
)
