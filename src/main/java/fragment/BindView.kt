package fragment

import android.view.View
import androidx.fragment.app.Fragment
import insets.enableAvoidKeyboard
import viewsetup.setupKeyboardSoftMode

/**
 * Sets up the view of a screen with a text field that opens the keyboard at once: the window
 * resizes for the keyboard and the view is padded by the system bars and the keyboard.
 */
fun bindView(fragment: Fragment, view: View) {
    setupKeyboardSoftMode(view)
    enableAvoidKeyboard(view)
}
