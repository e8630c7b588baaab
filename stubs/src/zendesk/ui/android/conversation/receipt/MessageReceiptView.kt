// Stand-in for the Zendesk UI SDK's zendesk.ui.android.conversation.receipt.MessageReceiptView (SDK not served): the line under a message (its time), as a plain text view.
package zendesk.ui.android.conversation.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class MessageReceiptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val textView = TextView(context)

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [text] in [color], at the end side of the row when [alignEnd] (the user's own messages). */
    fun show(text: String, color: Int, alignEnd: Boolean) {
        textView.text = text
        textView.setTextColor(color)
        (textView.layoutParams as LayoutParams).gravity = if (alignEnd) Gravity.END else Gravity.START
        textView.requestLayout()
    }
}
