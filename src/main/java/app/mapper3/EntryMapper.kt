/*
 * Turns chat message entities into ChatMessage and stored chats into Chat. The three date
 * formatters are shared in the companion and fixed to the default locale at class load. Because
 * SimpleDateFormat is not thread-safe, every use is wrapped in synchronized on the companion.
 * Lists of messages map to empty when null, whereas attachment lists stay null.
 */
package app.mapper3

import chat.Chat
import chat.ChatMessage
import app.model.MessageEntity
import app.request.CalendarYearChecker as DateUtility
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class EntryMapper {

    companion object {
        private val dayMonthFormat: DateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())
        private val dayMonthYearFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        private val timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    }

    fun mapEntries(entities: List<MessageEntity>?): List<ChatMessage> =
        entities?.map { mapEntry(it) } ?: mutableListOf()

    /**
     * Only title, subtitle, id and author are passed, so the other Chat properties take their
     * defaults until map sets them with copy.
     */
    fun mapProfile(entity: chat.Chat): Chat =
        Chat(
            title = entity.title,
            subtitle = entity.subtitle,
            id = entity.id,
            author = Chat.Author(
                name = entity.author.name,
                photo = entity.author.photo
            ),
        )

    /**
     * The chat screen's view of the kept chat: the details from chat/start with the kept state
     * (finished, waiting for a vote, the vote given).
     */
    fun map(entity: app.data.Chat): Chat =
        mapProfile(entity.details).copy(isClosed = entity.isFinished, isPositive = entity.isVoting, vote = entity.vote)

    fun mapCommentTag(entity: MessageEntity.AttachmentEntity): ChatMessage.CommentMeta =
        ChatMessage.CommentMeta(
            title = entity.title,
            description = entity.description,
            url = entity.url,
            isPhoto = entity.isImage
        )

    /**
     * Unlike mapEntries, a null attachment list stays null rather than becoming empty.
     */
    fun mapCommentTags(entities: List<MessageEntity.AttachmentEntity>?): List<ChatMessage.CommentMeta>? =
        entities?.map { mapCommentTag(it) }

    /**
     * The date string drops the year when the checker reports the current year, for example "05
     * March" versus "05 March 2020". The time is formatted as 24-hour HH:mm. A null isRead counts
     * as read.
     */
    fun mapEntry(entity: MessageEntity): ChatMessage =
        ChatMessage(
            id = entity.id,
            createdAt = entity.date.time,
            date = synchronized(Companion) { (if (DateUtility.isCurrentYear(entity.date.time)) dayMonthFormat else dayMonthYearFormat).format(entity.date) },
            time = synchronized(Companion) { timeFormat.format(entity.date) },
            text = entity.message,
            isOutgoing = entity.isOutgoing,
            images = mapCommentTags(entity.attachments),
            isRead = entity.isRead ?: true,
        )

}
