package app.insets

import android.view.View
import android.view.WindowInsets

/**
 * Runs each handler in order, passing on the insets the previous one returned.
 */
class CombinedInsetsListener(private val handlers: Array<out InsetsHandler>) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        var current = insets
        for (handler in handlers) {
            current = handler.handle(view, current)
        }
        return current
    }
}
