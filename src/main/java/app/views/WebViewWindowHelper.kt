package app.views

import android.view.View

/**
 * Finds the system-UI visibility flags of the window a view is shown in, so a full-screen message
 * can hide the system bars while it is open and show them again when it closes.
 */
object WebViewWindowHelper {
    @JvmStatic
    fun find(view: View): WindowFlagsHolder = WindowFlagsHolder(view)
}

/** Holds the system-UI flags of one window's root view. */
class WindowFlagsHolder(view: View) {
    val flags: SystemUiFlags = SystemUiFlags(view)
}

/**
 * Edits View.systemUiVisibility bit by bit: reset clears every flag, set adds the given bits and
 * unset removes them.
 */
@Suppress("DEPRECATION")
class SystemUiFlags(private val view: View) {
    fun reset() {
        view.systemUiVisibility = 0
    }

    fun set(bits: Int) {
        view.systemUiVisibility = view.systemUiVisibility or bits
    }

    fun unset(bits: Int) {
        view.systemUiVisibility = view.systemUiVisibility and bits.inv()
    }
}
