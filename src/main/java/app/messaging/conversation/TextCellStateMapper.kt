/*
 * Builds the complete display state of one text cell from a reply event and a fixed set of colors,
 * paddings and styles. invoke ignores the state it receives and returns a new one. The background
 * and text colors are chosen from the message direction and status, the links come from the
 * message content, and the menu entries come from the view holder.
 */
package app.messaging.conversation

import app.ui5.links
import app.ui5.maxWidth
import app.ui5.withAlpha

import conversation.MessageDirection

import messagelog.ReplyEvent

import model.AuthorType
import model.DeliveredStatus
import model.FailedStatus
import model.PendingStatus
import model.ReplyInputAction
import model.SentStatus
import model.TextContent

import app.messaging.textcell.TextCellState

import zendesk.ui.android.conversation.textcell.TextCellView

internal class TextCellStateMapper(
    private val item: ReplyEvent,
    private val inboundColor: Int,
    private val secondaryColor: Int,
    private val defaultColor: Int,
    private val inboundTextColor: Int,
    private val outboundTextColor: Int,
    private val failedTextColor: Int,
    private val textCellView: TextCellView,
    private val viewHolder: MessageViewHolder,
    private val topPadding: Int,
    private val bottomPadding: Int,
    private val startPadding: Int,
    private val endPadding: Int,
    private val textStyle: Int,
    private val fontSize: Int,
    private val linkColor: Int,
    private val maxLines: Int,
    private val margin: Int
) : (TextCellState) -> TextCellState {
    override fun invoke(state: TextCellState): TextCellState {
        // Content that is not TextContent yields an empty main text and no extra text.
        val reply = item.message
        val textPayload = reply.content as? TextContent
        val text: String = textPayload?.text ?: ""
        val metaData: String? = textPayload?.altText
        // The cell is flagged as an agent only when the author's types include AI.
        val isAgent = reply.author.types.contains(AuthorType.AI)
        val status = item.status

        // Inbound messages use the inbound color whatever their status; outbound ones use the
        // secondary color only for ReplyInputAction.
        val backgroundTint = if (item.direction == MessageDirection.INBOUND) {
            inboundColor
        } else {
            when (status) {
                is ReplyInputAction -> secondaryColor
                else -> defaultColor
            }
        }

        val textColor = if (item.direction == MessageDirection.INBOUND) {
            inboundTextColor
        } else {
            // The when has no else branch, so it must cover every status type; a new status type
            // needs a branch here before this compiles.
            when (status) {
                is SentStatus,
                is DeliveredStatus -> outboundTextColor
                // Pending messages get a dimmed text color
                is PendingStatus -> outboundTextColor.withAlpha(0.66f)
                is ReplyInputAction,
                is FailedStatus -> failedTextColor
            }
        }

        val maxWidth = maxWidth(item.shape, item.direction)

        val links = item.message.content.links(textCellView.context)

        return TextCellState(
            mainText = text,
            extraText = metaData,
            links = links,
            menuActions = viewHolder.getPopupMenuItems(textCellView.context),
            isAgent = isAgent,
            topPadding = topPadding,
            bottomPadding = bottomPadding,
            startPadding = startPadding,
            backgroundTint = backgroundTint,
            textColor = textColor,
            textSize = maxWidth,
            endPadding = endPadding,
            textStyle = textStyle,
            fontSize = fontSize,
            linkColor = linkColor,
            maxLines = maxLines,
            marginStart = margin
        )
    }
}
