package app.views

import android.view.View
import android.view.ViewGroup

/**
 * An iterator-based extension property which emits all child views of this [View] including itself.
 */
internal val View.childViews: Sequence<View> get() = sequence {
    // Pre-order: the view itself comes before any of its descendants.
    yield(this@childViews)
    if (this@childViews is ViewGroup) {
        for (i in 0 until childCount) {
            // Recurses lazily, so deep trees are walked only as far as consumed.
            yieldAll(getChildAt(i).childViews)
        }
    }
}
