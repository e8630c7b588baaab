package messagelog

import conversation.MessageDirection
import model.Message
import model.MessageStatus

/**
 * A message's row in the message log: [label] (the author's name) heads a group of the agent's messages,
 * [avatarUrl] and [receipt] (the time) end a group; null where the row shows none.
 */
data class ReplyEvent(
    val message: Message,
    val direction: MessageDirection,
    val shape: MessageShape,
    val status: MessageStatus,
    val label: String?,
    val avatarUrl: String?,
    val receipt: String?,
) : LogEntry {
    /** The row's spacing follows its place in the group. */
    val position: MessageShape get() = shape
}
