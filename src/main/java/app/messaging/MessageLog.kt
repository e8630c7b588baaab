package app.messaging

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.conversation.TextCellAdapterDelegate
import chat.state.UriHandler
import chat.state.WebViewUriHandler
import conversation.dto.MessageDto
import messagelog.MessagingTheme
import model.TextContent

/**
 * The conversation screen's message log: a list drawn by the message-log cells (TextCellAdapterDelegate) in the
 * colours of [theme] (read when messages are shown); a failed message tapped is sent again through [resend].
 */
internal class MessageLog(
    context: Context,
    private val theme: () -> messaging.theme.MessagingTheme,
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
        onWebViewUriClicked = WebViewUriHandler { uri -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri))) }
    }
    private val adapter = MessageLogAdapter(listOf(cells))

    val view: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        adapter = this@MessageLog.adapter
    }

    fun show(messages: List<MessageDto>) {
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
            )
        }
        adapter.entries = messages.toLogEntries()
        view.scrollToPosition(adapter.itemCount - 1)
    }
}
