package chat

/**
 * One chat message ready for display: date and time are already formatted, createdAt is the
 * server time in milliseconds, and images holds the attachments.
 */
data class ChatMessage(
    val id: String,
    val createdAt: Long,
    val date: String,
    val time: String,
    val text: String,
    val isOutgoing: Boolean,
    val images: List<CommentMeta>?,
    val isRead: Boolean
) {
    data class CommentMeta(
        val title: String,
        val description: String?,
        val url: String,
        val isPhoto: Boolean
    )
}
