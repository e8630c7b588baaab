// Stand-in for the Zendesk UI SDK's zendesk.ui.android.conversation.messagesdivider.MessagesDividerView (SDK not served): a divider row of the message log (a day, or where the new messages start), drawn with plain views.
package zendesk.ui.android.conversation.messagesdivider

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class MessagesDividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val startLine = View(context)
    private val textView = TextView(context).apply { setPadding(16, 0, 16, 0) }
    private val endLine = View(context)
    private var rendering = MessagesDividerRendering()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(startLine, LayoutParams(0, 2, 1f))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(endLine, LayoutParams(0, 2, 1f))
    }

    /** Renders the divider anew: [renderingUpdate] gets the current rendering and returns the one to show. */
    fun a(renderingUpdate: (MessagesDividerRendering) -> MessagesDividerRendering) {
        rendering = renderingUpdate(rendering)
        val state = rendering.state
        state.textAppearance?.let { textView.setTextAppearance(it) }
        textView.text = state.text
        state.lineAccentColor?.let { textView.setTextColor(it) }
        state.lineDefaultColor?.let {
            startLine.setBackgroundColor(it)
            endLine.setBackgroundColor(it)
        }
    }
}
