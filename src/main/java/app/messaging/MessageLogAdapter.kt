package app.messaging

import android.view.ViewGroup
import adapter.ListItemDelegate
import androidx.recyclerview.widget.RecyclerView
import messagelog.LogEntry

/** The chat's message log: each row is drawn by the first of [delegates] that claims it. */
internal class MessageLogAdapter(
    private val delegates: List<ListItemDelegate<*, LogEntry, *>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var entries: List<LogEntry> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = entries.size

    override fun getItemViewType(position: Int): Int = delegates.indexOfFirst { it.isForItem(entries[position], entries) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = delegates[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates[holder.itemViewType].bind(entries[position], holder, emptyList())
    }
}
