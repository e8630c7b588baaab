package app.ui.compose

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.window.findWindow

/**
 * What a screen that hid the system bars does when it leaves the composition: the bars are shown
 * again on the window of [context].
 */
class CleanupAction(private val context: Context, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        val window = context.findWindow() ?: return
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }
}
