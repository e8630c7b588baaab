package app.messaging

import app.messaging.model.DividerEventType
import app.messaging.model.DividerItem
import app.messaging.model.LoadMoreItem
import conversation.MessageDirection
import conversation.dto.MessageDto
import messagelog.LogEntry
import messagelog.MessageShape
import messagelog.ReplyEvent
import model.Author
import model.AuthorType
import model.FailedStatus
import model.FileContent
import model.ImageContent
import model.Message
import model.MessageContent
import model.MoveFundsContinuation
import model.SentStatus
import model.TextContent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The message log's rows for the conversation's [MessageDto]s (oldest first, as the server holds them): the user's
 * own ("appUser") messages are OUTBOUND, the rest INBOUND; consecutive messages of one author form a group, whose
 * first agent's row carries the author's name and whose last row carries the avatar (agent) and the time.
 */
internal fun List<MessageDto>.toLogEntries(hasPrevious: Boolean = false, lastRead: Double? = null): List<LogEntry> = withRows(hasPrevious, lastRead, mapIndexed { index, dto ->
    val joinsAbove = index > 0 && this[index - 1].authorId == dto.authorId
    val joinsBelow = index < lastIndex && this[index + 1].authorId == dto.authorId
    val shape = when {
        joinsAbove && joinsBelow -> MessageShape.GROUP_MIDDLE
        joinsAbove -> MessageShape.GROUP_BOTTOM
        joinsBelow -> MessageShape.GROUP_TOP
        else -> MessageShape.STANDALONE
    }
    val mine = dto.role == "appUser"
    val direction = if (mine) MessageDirection.OUTBOUND else MessageDirection.INBOUND
    ReplyEvent(
        message = Message(Author(listOf(if (mine) AuthorType.USER else AuthorType.BUSINESS)), dto.content(), SentStatus),
        direction = direction,
        shape = shape,
        // Messages the conversation holds are on the server: sent.
        status = SentStatus,
        label = dto.name.takeIf { !mine && !joinsAbove },
        avatarUrl = dto.avatarUrl.takeIf { !mine && !joinsBelow },
        receipt = if (joinsBelow) null else SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date((dto.received * 1000).toLong())),
    )
})

/** The rows of the user's messages the server refused ([texts]): drawn as failed, a tap sends one again. */
internal fun failedEntries(texts: List<String>): List<LogEntry> = texts.map {
    ReplyEvent(Message(Author(listOf(AuthorType.USER)), TextContent(it), FailedStatus), MessageDirection.OUTBOUND, MessageShape.STANDALONE, FailedStatus, null, null, null)
}

/**
 * [replies] (one a message) with the log's other rows: the load-more row first while the server has earlier messages
 * ([hasPrevious]), a day divider above the first message of each day, and the new-messages divider above the first agent
 * message received after the user's [lastRead] (seconds; null: none).
 */
private fun List<MessageDto>.withRows(hasPrevious: Boolean, lastRead: Double?, replies: List<LogEntry>): List<LogEntry> {
    val days = DateFormat.getDateInstance(DateFormat.MEDIUM)
    val firstUnread = if (lastRead == null) -1 else indexOfFirst { it.role != "appUser" && it.received > lastRead }
    val rows = ArrayList<LogEntry>()
    if (hasPrevious) rows.add(LoadMoreItem("Load earlier messages"))
    forEachIndexed { index, dto ->
        val day = days.format(Date((dto.received * 1000).toLong()))
        if (index == 0 || day != days.format(Date((this[index - 1].received * 1000).toLong()))) rows.add(DividerItem(day, DividerEventType.TIMESTAMP))
        if (index == firstUnread) rows.add(DividerItem("New messages", DividerEventType.NEW_MESSAGES))
        rows.add(replies[index])
    }
    return rows
}

private fun MessageDto.content(): MessageContent = when (type) {
    "text" -> TextContent(text.orEmpty(), altText)
    "image" -> ImageContent()
    "file" -> FileContent()
    else -> MoveFundsContinuation()
}
