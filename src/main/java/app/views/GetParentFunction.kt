/*
 * Function object returning the given ViewParent's parent, which may be null.
 */
package app.views

import android.view.ViewParent

object GetParentFunction : (ViewParent) -> ViewParent? {
    override fun invoke(viewParent: ViewParent): ViewParent? = viewParent.getParent()
}
