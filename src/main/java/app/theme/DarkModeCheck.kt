package app.theme

import android.content.Context
import android.content.res.Configuration

/**
 * Tells whether the app is drawn dark: true when the system's night mode is on.
 */
class DarkModeCheck(private val context: Context) {
    fun isEnabled(): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** Same as [isEnabled]. */
    fun get(): Boolean = isEnabled()
}
