/*
 * Caches four child views of a message row, each looked up once when the holder is built, together
 * with the theme for that row.
 */
package app.messaging.conversation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import messagelog.MessagingTheme
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

internal class MessageViewHolder2(
    view: View,
    val theme: MessagingTheme,
) : RecyclerView.ViewHolder(view) {

    /**
     * requireViewById throws when an id is absent, so the layout must contain all four views.
     */
    val title: TextView = view.requireViewById(2131362647)

    val avatar: AvatarImageView = view.requireViewById(2131362630)

    val container: LinearLayout = view.requireViewById(2131362646)

    val receiptView: MessageReceiptView = view.requireViewById(2131362652)
}
