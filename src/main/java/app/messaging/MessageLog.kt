package app.messaging

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.conversation.ItemDelegate
import app.messaging.conversation.TextCellAdapterDelegate
import chat.state.UriHandler
import chat.state.WebViewUriHandler
import conversation.dto.MessageDto
import messagelog.MessagingTheme
import model.TextContent

/**
 * The conversation screen's message log: a list drawn by the message-log cells (TextCellAdapterDelegate) in the
 * colours of [theme] (read when messages are shown); a failed message tapped is sent again through [resend]. Its other rows
 * (day and new-messages dividers, the typing indicator, the load-more row that calls [loadEarlier]) are drawn by ItemDelegate.
 */
internal class MessageLog(
    context: Context,
    private val theme: () -> messaging.theme.MessagingTheme,
    loadEarlier: () -> Unit,
    openWebView: (String) -> Unit,
    resend: (String) -> Unit,
) {
    private val cells = TextCellAdapterDelegate().apply {
        onFailedMessageClicked = { event -> (event.message.content as? TextContent)?.let { resend(it.text) } }
        // The conversation's messages carry no reply buttons: there is no postback to send.
        onSendPostbackMessage = { _, _ -> }
        onCopyText = { text ->
            context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("message", text))
        }
        onUriClicked = UriHandler { uri -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri))) }
        onWebViewUriClicked = WebViewUriHandler { uri -> openWebView(uri) }
    }
    private val dividers = ItemDelegate(0)
    private val compactRows = ItemDelegate(1)
    private val loadMore = ItemDelegate(2).apply { payload = loadEarlier }
    private val adapter = MessageLogAdapter(listOf(cells, dividers, compactRows, loadMore))

    val view: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        adapter = this@MessageLog.adapter
    }

    /** Shows [messages], after a load-more row while the server has earlier ones ([hasPrevious]), then the [failed] ones; see toLogEntries for [lastRead]. */
    fun show(messages: List<MessageDto>, hasPrevious: Boolean = false, lastRead: Double? = null, failed: List<String> = emptyList()) {
        cells.messagingTheme = theme().let {
            MessagingTheme(
                messageColor = it.primaryColor,
                messageTextColor = it.onPrimaryColor,
                inboundMessageColor = it.messageColor,
                inboundTextColor = it.onMessageColor,
                secondaryMessageColor = Color.GRAY,
                failedTextColor = Color.RED,
                actionColor = it.primaryColor,
                actionTextColor = it.onPrimaryColor,
                iconColor = it.onMessageColor,
                dividerColor = Color.LTGRAY,
                accentColor = it.primaryColor,
            )
        }
        dividers.payload = cells.messagingTheme
        compactRows.payload = cells.messagingTheme
        adapter.entries = messages.toLogEntries(hasPrevious, lastRead) + failedEntries(failed)
        view.scrollToPosition(adapter.itemCount - 1)
    }
}
