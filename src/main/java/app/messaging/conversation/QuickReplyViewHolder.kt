/*
 * Holds a quick-reply row's view together with the start and end margins supplied when the holder
 * is created.
 */
package app.messaging.conversation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zendesk.ui.android.conversation.quickreply.QuickReplyView

internal class QuickReplyViewHolder(
    view: View,
    val startMargin: Int,
    val endMargin: Int,
) : RecyclerView.ViewHolder(view) {

    val quickReplyView: QuickReplyView = itemView.requireViewById(2131362656)
}
