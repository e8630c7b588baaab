/*
 * Holds a load-more row's view and the retry callback that ItemDelegate hands to it when binding.
 */
package app.messaging.conversation

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zendesk.ui.android.common.loadmore.LoadMoreView

internal class LoadMoreViewHolder(
    view: View,
    val listener: Function0<Unit>,
    context: Context,
) : RecyclerView.ViewHolder(view) {

    val loadMoreView: LoadMoreView = itemView.requireViewById(2131362654)
}
