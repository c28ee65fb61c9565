package chat

import com.google.gson.annotations.SerializedName

/**
 * A support chat as the chat screen shows it. The server sends id, title, subtitle and author
 * as chatConfig when a chat starts; isClosed, isPositive and vote are the chat's state and keep
 * their defaults in that reply.
 */
data class Chat(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("author") val author: Author,
    val isClosed: Boolean = false,
    val isPositive: Boolean = false,
    val vote: Int = 0
) {
    /**
     * The operator who answers in the chat.
     */
    data class Author(
        @SerializedName("name") val name: String?,
        @SerializedName("photo") val photo: String?
    )
}
