/*
 * Holds the views of one message row and builds the popup menu entries for a text cell. Each view
 * is looked up once with requireViewById, so a layout missing one of these ids fails when the
 * holder is constructed.
 */
package app.messaging.conversation

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cellmenu.CellMenuItem

import messagelog.MessagingTheme

import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

internal class MessageViewHolder(
    view: View,
    val messagingTheme: MessagingTheme,
) : RecyclerView.ViewHolder(view) {
    internal val labelView: TextView = view.requireViewById(R.id.label)
    internal val avatarView: AvatarImageView = view.requireViewById(R.id.avatarImageView)
    internal val contentContainer: LinearLayout = view.requireViewById(R.id.content)
    internal val receiptView: MessageReceiptView = view.requireViewById(R.id.receiptView)

    // Menu entries offered on a text cell
    internal fun getPopupMenuItems(context: Context): List<CellMenuItem> {
        // Builds a new list on each call with exactly one entry, whose title is resolved from a
        // string resource through the passed context so it follows that context's resources.
        val items = ArrayList<CellMenuItem>()
        items.add(CellMenuItem(context.getString(2131953607)))
        return items
    }
}
