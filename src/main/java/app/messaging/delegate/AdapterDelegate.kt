package app.messaging.delegate

import adapter.ListItemDelegate
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import messagelog.LogEntry

/**
 * One kind of row of the message log, in the form the log's item delegates take: [isForViewType] claims a row,
 * [onCreateViewHolder] makes its holder, [onBindViewHolder] shows the row in it.
 */
abstract class AdapterDelegate : ListItemDelegate<LogEntry, LogEntry, RecyclerView.ViewHolder>() {
    abstract fun isForViewType(item: Any, items: List<Any>): Boolean

    abstract fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder, items: List<Any>)

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    final override fun isForItem(item: LogEntry, items: List<LogEntry>): Boolean = isForViewType(item, items)

    final override fun bindItem(item: LogEntry, holder: RecyclerView.ViewHolder, items: List<Any>) = onBindViewHolder(item, holder, items)

    final override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = onCreateViewHolder(parent)
}
