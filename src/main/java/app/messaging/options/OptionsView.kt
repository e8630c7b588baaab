package app.messaging.options

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The typing indicator a compact row of the message log holds: a bubble of dots inflated into it (layout
 * chat_ui_typing_indicator), drawn as its [adapter] and then each action added so far make its rendering.
 */
class OptionsView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    var adapter: OptionsAdapter? = null

    private val actions = ArrayList<(OptionsRendering) -> OptionsRendering>()

    /** Adds [action] to the updates that make the rendering, and draws it anew. */
    fun addAction(action: (OptionsRendering) -> OptionsRendering) {
        actions.add(action)
        var rendering = adapter?.callback?.invoke(OptionsRendering()) ?: OptionsRendering()
        for (update in actions) rendering = update(rendering)
        val dots = getChildAt(0) as? TextView ?: return
        rendering.color?.let { dots.setTextColor(it) }
        rendering.backgroundColor?.let { color -> dots.background = GradientDrawable().apply { cornerRadius = 24f; setColor(color) } }
    }
}
