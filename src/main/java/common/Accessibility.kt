package common

import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * Makes a newly shown screen's [view] the screen reader's starting point: the view takes part in
 * accessibility and, once laid out, gets the accessibility focus, so the reader starts on the new
 * content rather than on what lies underneath.
 */
fun setupAccessibility(view: View) {
    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    view.post { view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
}
