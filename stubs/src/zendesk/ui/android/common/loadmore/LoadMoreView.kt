// Stand-in for the Zendesk UI SDK's zendesk.ui.android.common.loadmore.LoadMoreView (SDK not served): the message log's row that loads earlier messages when tapped, as a plain text view.
package zendesk.ui.android.common.loadmore

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class LoadMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val textView = TextView(context).apply { setPadding(24, 12, 24, 12) }
    private var rendering = LoadMoreRendering()

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
        textView.setOnClickListener { rendering.onRetryClicked?.invoke() }
    }

    /** Renders the row anew: [renderingUpdate] gets the current rendering and returns the one to show. */
    fun a(renderingUpdate: (LoadMoreRendering) -> LoadMoreRendering) {
        rendering = renderingUpdate(rendering)
        textView.text = rendering.text
    }
}
