/*
 * Holds a divider row's view together with the context and theme that ItemDelegate reads when it
 * binds the row.
 */
package app.messaging.conversation

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import messagelog.MessagingTheme
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView

internal class DividerViewHolder(
    view: View,
    val context: Context,
    val theme: MessagingTheme,
) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up once at construction; requireViewById throws if the layout lacks this id.
     */
    val dividerView: MessagesDividerView = itemView.requireViewById(2131362653)
}
