/*
 * Holds one chat message that Gson maps from JSON. The JSON key "text" fills message, and the list
 * of attachments may be null.
 */
package app.model

import java.util.Date
import com.google.gson.annotations.SerializedName

data class MessageEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("date")
    val date: Date,
    @SerializedName("text")
    val message: String,
    @SerializedName("is_outgoing")
    val isOutgoing: Boolean,
    @SerializedName("attachments")
    val attachments: List<AttachmentEntity>?,
    @SerializedName("is_read")
    val isRead: Boolean? = null
) {
    /**
     * One attachment of a message: a title, an optional description, a url, and a flag for whether
     * it is an image.
     */
    data class AttachmentEntity(
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("url")
        val url: String,
        @SerializedName("is_image")
        val isImage: Boolean
    )
}
