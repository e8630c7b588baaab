package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads [view] by the system bars and, while the keyboard is open, by the keyboard, so the
 * content above it stays visible.
 */
fun enableAvoidKeyboard(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        windowInsets
    }
}
