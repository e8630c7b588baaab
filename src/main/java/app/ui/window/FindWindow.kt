package app.ui.window

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window

/** The window of the activity this context belongs to, or null when it belongs to none. */
fun Context.findWindow(): Window? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context.window
        context = context.baseContext
    }
    return null
}
