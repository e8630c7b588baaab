package views

import android.view.View
import insets.applyWindowInsets

/** Prepares a screen's root view once it is created: keeps its content clear of the system bars. */
fun setupView(view: View) {
    applyWindowInsets(view)
}
