package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row of a list adapter: [isForItem] claims the rows of type [I] among all rows [T],
 * [createViewHolder] makes its view holder and [bindItem] shows one row in it.
 */
abstract class ListItemDelegate<I : T, T, VH : RecyclerView.ViewHolder> {
    abstract fun isForItem(item: T, items: List<T>): Boolean

    abstract fun bindItem(item: I, holder: VH, items: List<Any>)

    abstract fun createViewHolder(parent: ViewGroup): VH

    /** Binds [item] (claimed by [isForItem]) to a holder this delegate created. */
    @Suppress("UNCHECKED_CAST")
    fun bind(item: T, holder: RecyclerView.ViewHolder, payloads: List<Any>) = bindItem(item as I, holder as VH, payloads)
}
