/*
 * Renders reply events as message rows in a RecyclerView list. isForItem claims every ReplyEvent,
 * and createViewHolder inflates the row and stores the current theme in the holder. bindItem
 * clears the row's content container and refills the avatar, label, content cell, receipt and
 * position from the event. The theme and callback properties are lateinit and must all be assigned
 * before the list creates or binds a row. Only text and move-funds content produce a cell, but
 * other content types still get an avatar, a label and a receipt.
 */
package app.messaging.conversation

import android.view.LayoutInflater
import android.view.ViewGroup

import adapter.ListItemDelegate

import app.ui5.alignCell
import app.ui5.applyPosition
import app.ui5.renderAvatar
import app.ui5.renderLabel
import app.ui5.renderReceipt

import chat.state.UriHandler
import chat.state.WebViewUriHandler

import messagelog.AvatarType
import messagelog.LogEntry
import messagelog.MessagingTheme
import messagelog.ReplyEvent

import model.FileContent
import model.FileUploadContent
import model.ImageContent
import model.MoveFundsContinuation
import model.ReplyInputAction
import model.TextContent

import zendesk.ui.android.conversation.textcell.TextCellView

internal class TextCellAdapterDelegate : ListItemDelegate<ReplyEvent, LogEntry, MessageViewHolder>() {

    /**
     * Read only in createViewHolder; bindItem uses the theme saved in each holder, so a change
     * here reaches only rows created afterwards.
     */
    internal lateinit var messagingTheme: MessagingTheme
    internal lateinit var onFailedMessageClicked: (ReplyEvent) -> Unit
    internal lateinit var onSendPostbackMessage: (String, ReplyEvent) -> Unit
    internal lateinit var onCopyText: (String) -> Unit
    internal lateinit var onUriClicked: UriHandler
    internal lateinit var onWebViewUriClicked: WebViewUriHandler

    /**
     * Claims every ReplyEvent in the list, whatever its content type.
     */
    override fun isForItem(item: LogEntry, items: List<LogEntry>): Boolean = item is ReplyEvent

    override fun bindItem(
        item: ReplyEvent,
        holder: MessageViewHolder,
        items: List<Any>,
    ) {
        // Reading every lateinit callback up front makes an unassigned one throw before any view
        // of the row is changed, and the lambdas below capture the values current at this bind.
        val onFailedMessageClicked = onFailedMessageClicked
        val onUriClicked = onUriClicked
        val onWebViewUriClicked = onWebViewUriClicked
        val onCopyText = onCopyText
        val onSendPostbackMessage = onSendPostbackMessage

        val reply = item.message
        // The avatar type is fixed for every row this delegate binds.
        val avatarType = AvatarType.NORMAL
        val avatar = item.avatarUrl
        val display = item.direction
        holder.avatarView.renderAvatar(avatar, reply.content, avatarType, display, holder.messagingTheme)

        val status = reply.content
        val theme = holder.messagingTheme
        holder.labelView.renderLabel(item.label, status, theme)

        val contentContainer = holder.contentContainer
        // Holders are recycled, so without clearing, the previous item's cell would remain next to
        // the new one.
        contentContainer.removeAllViews()
        // Any content other than these two types leaves the container empty.
        when (status) {
            is TextContent -> {
                // Binds the failed-message callback to this specific item, so a click reports the
                // event itself.
                val onCellClicked: () -> Unit = { onFailedMessageClicked(item) }
                val onLinkClicked: (String) -> Unit = { url -> onUriClicked.onUriClicked(url) }
                val onTextCopied: (String) -> Unit = { text -> onCopyText(text) }
                val onWebViewLinkClicked: (String) -> Unit = { url ->
                    onWebViewUriClicked.onWebViewUriClicked(url)
                }

                val textCellView = TextCellView(contentContainer.context)

                val coordinatorRenderer = TextCellRenderer(
                    item,
                    theme.inboundMessageColor,
                    theme.secondaryMessageColor,
                    theme.messageColor,
                    theme.inboundTextColor,
                    theme.messageTextColor,
                    theme.failedTextColor,
                    textCellView,
                    holder,
                    theme.inboundMessageColor,
                    theme.inboundMessageColor,
                    theme.inboundMessageColor,
                    theme.actionColor,
                    theme.actionTextColor,
                    theme.iconColor,
                    theme.inboundMessageColor,
                    theme.inboundMessageColor,
                    theme.dividerColor,
                    onFailedMessageClicked,
                    onCellClicked,
                    onLinkClicked,
                    onUriClicked,
                    onWebViewLinkClicked,
                    onTextCopied,
                    onSendPostbackMessage
                )

                textCellView.a(coordinatorRenderer)

                // Alignment is set from the content and direction before the cell is added to the
                // container.
                textCellView.alignCell(status, display, contentContainer)

                contentContainer.addView(textCellView)
            }
            is MoveFundsContinuation -> {
                // This cell takes the theme's failed color as background and its secondary color
                // as text, and it receives none of the click callbacks.
                val textCellView = TextCellView(contentContainer.context)
                val errorLabelColor = theme.failedTextColor
                val subTextLabelColor = theme.secondaryMessageColor
                textCellView.a(
                    TextCellStateRenderer(
                        textCellView = textCellView,
                        textColor = subTextLabelColor,
                        backgroundColor = errorLabelColor,
                        theme = item
                    )
                )
                textCellView.alignCell(status, display, contentContainer)
                contentContainer.addView(textCellView)
            }
            else -> Unit
        }

        // Also true for file, image and upload content, which get no cell in this bind; for
        // example, ImageContent still shows an avatar with an empty container.
        val showAvatar = status is TextContent ||
            status is FileContent ||
            status is ImageContent ||
            status is FileUploadContent ||
            status is MoveFundsContinuation ||
            reply.status is ReplyInputAction
        // Only move-funds content asks the receipt for the hero label style.
        val useHeroLabel = status is MoveFundsContinuation

        holder.receiptView.renderReceipt(
            item.receipt,
            display,
            item.status,
            showAvatar,
            useHeroLabel,
            status,
            holder.messagingTheme
        )

        // Applied last, after the content and receipt have been rebuilt for this item.
        holder.itemView.applyPosition(item.position)
    }

    override fun createViewHolder(parent: ViewGroup): MessageViewHolder {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.chat_ui_message_layout,
                parent, false
            )
        return MessageViewHolder(itemView, messagingTheme)
    }
}
