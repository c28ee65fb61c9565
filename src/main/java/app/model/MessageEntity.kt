package app.model

import java.util.Date
import w8.c_2

/**
 * attachments has no default and may be null; isRead defaults to null when not supplied.
 */
data class MessageEntity(
    @c_2("id")
    val id: String,
    @c_2("date")
    val date: Date,
    @c_2("text")
    val message: String,
    @c_2("is_outgoing")
    val isOutgoing: Boolean,
    @c_2("attachments")
    val attachments: List<AttachmentEntity>?,
    @c_2("is_read")
    val isRead: Boolean? = null
) {
    data class AttachmentEntity(
        @c_2("title")
        val title: String,
        @c_2("description")
        val description: String?,
        @c_2("url")
        val url: String,
        @c_2("is_image")
        val isImage: Boolean
    )
}
