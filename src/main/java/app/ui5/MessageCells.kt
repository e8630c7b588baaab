package app.ui5

import android.content.Context
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import conversation.MessageDirection
import messagelog.AvatarType
import messagelog.MessageShape
import messagelog.MessagingTheme
import model.FailedStatus
import model.MessageContent
import model.MessageStatus
import model.ReplyInputAction
import model.TextContent
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView
import zendesk.ui.android.conversation.textcell.TextCellView

// How the chat's message-log cells (app.messaging.conversation) lay out a message's row.

/** The user's own messages stand at the end side of the row, the agent's at the start side. */
fun TextCellView.alignCell(content: MessageContent, direction: MessageDirection, container: LinearLayout) {
    container.gravity = if (direction == MessageDirection.OUTBOUND) Gravity.END else Gravity.START
}

/** A row that starts a group stands apart from the one above; rows inside a group stand close. */
fun View.applyPosition(position: MessageShape) {
    val density = resources.displayMetrics.density
    val top = if (position == MessageShape.STANDALONE || position == MessageShape.GROUP_TOP) 12 else 2
    setPadding(paddingLeft, (top * density).toInt(), paddingRight, paddingBottom)
}

/** The agent's rows keep the avatar column (drawn where the row has an avatar); the user's rows have none. */
fun AvatarImageView.renderAvatar(url: String?, content: MessageContent, type: AvatarType, direction: MessageDirection, theme: MessagingTheme) {
    when {
        direction == MessageDirection.OUTBOUND -> visibility = View.GONE
        url == null -> visibility = View.INVISIBLE
        else -> {
            show(url, theme.inboundMessageColor)
            visibility = View.VISIBLE
        }
    }
}

/** The author's name above a group of the agent's messages; hidden where the row has none. */
fun TextView.renderLabel(label: String?, content: MessageContent, theme: MessagingTheme) {
    visibility = if (label == null) View.GONE else View.VISIBLE
    text = label.orEmpty()
    setTextColor(theme.secondaryMessageColor)
}

/** The receipt (the message's time) under the last message of a group, in the failed colour for a message not sent. */
fun MessageReceiptView.renderReceipt(
    receipt: String?,
    direction: MessageDirection,
    status: MessageStatus,
    showAvatar: Boolean,
    useHeroLabel: Boolean,
    content: MessageContent,
    theme: MessagingTheme,
) {
    if (receipt == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    val failed = status is FailedStatus || status is ReplyInputAction
    show(receipt, if (failed) theme.failedTextColor else theme.secondaryMessageColor, direction == MessageDirection.OUTBOUND)
}

/** The web addresses in a text message. */
fun MessageContent.links(context: Context): List<String> {
    val text = (this as? TextContent)?.text ?: return emptyList()
    val links = ArrayList<String>()
    val matcher = Patterns.WEB_URL.matcher(text)
    while (matcher.find()) links.add(matcher.group())
    return links
}

/** A bubble's widest (px): the agent's rows leave room for the avatar column. */
fun maxWidth(shape: MessageShape, direction: MessageDirection): Int =
    if (direction == MessageDirection.INBOUND) 600 else 680
