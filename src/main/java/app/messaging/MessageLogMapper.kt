package app.messaging

import conversation.MessageDirection
import conversation.dto.MessageDto
import messagelog.LogEntry
import messagelog.MessageShape
import messagelog.ReplyEvent
import model.Author
import model.AuthorType
import model.FileContent
import model.ImageContent
import model.Message
import model.MessageContent
import model.MoveFundsContinuation
import model.SentStatus
import model.TextContent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The message log's rows for the conversation's [MessageDto]s (oldest first, as the server holds them): the user's
 * own ("appUser") messages are OUTBOUND, the rest INBOUND; consecutive messages of one author form a group, whose
 * first agent's row carries the author's name and whose last row carries the avatar (agent) and the time.
 */
internal fun List<MessageDto>.toLogEntries(): List<LogEntry> = mapIndexed { index, dto ->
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
}

private fun MessageDto.content(): MessageContent = when (type) {
    "text" -> TextContent(text.orEmpty(), altText)
    "image" -> ImageContent()
    "file" -> FileContent()
    else -> MoveFundsContinuation()
}
