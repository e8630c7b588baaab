package fragmentview

import android.view.View
import androidx.fragment.app.Fragment
import insets.applyWindowInsets

/** Sets up a tab screen's view: it is padded by the system bars so its content is not drawn under them. */
fun bindFragmentView(fragment: Fragment, view: View) {
    applyWindowInsets(view)
}
