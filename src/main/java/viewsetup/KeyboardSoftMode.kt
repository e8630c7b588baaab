package viewsetup

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.WindowManager

/** Makes the window of the screen holding [view] resize for the soft keyboard, so its buttons stay reachable while typing. */
fun setupKeyboardSoftMode(view: View) {
    var context = view.context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    (context as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
