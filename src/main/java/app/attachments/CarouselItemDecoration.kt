/*
 * Sets horizontal offsets for carousel items. Every item first gets edgeSpacing on the left, then
 * the first and last adapter positions override one side depending on reversed.
 */
package app.attachments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CarouselItemDecoration : RecyclerView.ItemDecoration() {
    var edgeSpacing: Int = 0
    var startSpacing: Int = 0
    var endSpacing: Int = 0
    var reversed: Boolean = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // While the RecyclerView has no adapter, outRect is left untouched.
        parent.adapter?.let { adapter ->
            outRect.left = edgeSpacing
            val itemPosition = parent.getChildAdapterPosition(view)

            // With three items and reversed false, position 0 gets right = endSpacing and position
            // 2 gets left = startSpacing; a single item passes through both branches.
            if (itemPosition == 0) {
                if (reversed) {
                    outRect.left = startSpacing
                } else {
                    outRect.right = endSpacing
                }
            }

            val lastItemPosition = parent.getChildAdapterPosition(view)
            if (lastItemPosition == adapter.itemCount - 1) {
                if (reversed) {
                    outRect.right = endSpacing
                } else {
                    outRect.left = startSpacing
                }
            }
        }
    }
}
