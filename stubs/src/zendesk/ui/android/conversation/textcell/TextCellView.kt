// Stand-in for the Zendesk UI SDK's zendesk.ui.android.conversation.textcell.TextCellView (SDK not served): a message's text bubble drawn with plain views.
package zendesk.ui.android.conversation.textcell

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.messaging.textcell.TextCellRendering
import app.session.SessionStore

class TextCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val textView = TextView(context).apply { setPadding(24, 12, 24, 12) }
    private var rendering = TextCellRendering(SessionStore())

    init {
        // As wide as its bubble, so the row's gravity can set it at the start or the end side.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        textView.setOnClickListener { rendering.clickListener?.invoke() }
        textView.setOnLongClickListener {
            rendering.dateListener?.invoke(rendering.state.mainText)
            rendering.dateListener != null
        }
    }

    /** Renders the cell anew: [renderingUpdate] gets the current rendering and returns the one to show. */
    fun a(renderingUpdate: (TextCellRendering) -> TextCellRendering) {
        rendering = renderingUpdate(rendering)
        val state = rendering.state
        val text = SpannableString(state.mainText)
        for (link in state.links) {
            val start = state.mainText.indexOf(link)
            // A tapped link goes to the rendering's link listener.
            val span = object : ClickableSpan() { override fun onClick(widget: View) { rendering.linkListener?.invoke(link) } }
            if (start >= 0) text.setSpan(span, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setTextColor(state.textColor)
        if (state.textSize > 0) textView.maxWidth = state.textSize
        textView.background = GradientDrawable().apply {
            setColor(state.backgroundTint)
            state.backgroundDrawable?.let { cornerRadii = it }
        }
    }
}
