package api.response

import app.model.MessageEntity
import com.google.gson.annotations.SerializedName

/**
 * Reply of user/getMessages: one page of the chat history, count being the number of messages
 * in all pages.
 */
data class MessagesResponse(
    @SerializedName("count") val count: Int,
    @SerializedName("messages") val messages: List<MessageEntity>?,
    @SerializedName("unread_count") val unreadCount: Int?
)
