package app.messaging.conversation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import messagelog.MessagingTheme

import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

/**
 * Looks up the same four child views as MessageViewHolder, so its layout needs the same view ids.
 */
internal class CompactMessageViewHolder(
    view: View,
    val messagingTheme: MessagingTheme,
) : RecyclerView.ViewHolder(view) {
    internal val labelView: TextView = view.findViewById(R.id.label)
    internal val avatarView: AvatarImageView = view.findViewById(R.id.avatarImageView)
    internal val contentContainer: LinearLayout = view.findViewById(R.id.content)
    internal val receiptView: MessageReceiptView = view.findViewById(R.id.receiptView)
}
