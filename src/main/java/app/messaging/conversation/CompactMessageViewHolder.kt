/*
 * Holds the label, avatar, content container and receipt views of one inflated message row so
 * binding code can fill them without repeated lookups; because each uses requireViewById, a layout
 * missing any of these ids fails when the holder is built.
 */
package app.messaging.conversation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import messagelog.MessagingTheme

import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

internal class CompactMessageViewHolder(
    view: View,
    val theme: MessagingTheme,
) : RecyclerView.ViewHolder(view) {
    internal val labelView: TextView = view.requireViewById(R.id.label)
    internal val avatarView: AvatarImageView = view.requireViewById(R.id.avatarImageView)
    internal val contentContainer: LinearLayout = view.requireViewById(R.id.content)
    internal val receiptView: MessageReceiptView = view.requireViewById(R.id.receiptView)
}
