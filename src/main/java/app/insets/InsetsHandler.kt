package app.insets

import android.view.View
import android.view.WindowInsets

/**
 * One step of window-insets handling: takes the insets and returns what is left for the next step.
 */
fun interface InsetsHandler {
    fun handle(view: View, insets: WindowInsets): WindowInsets
}
