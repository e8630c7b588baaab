package fragmentext

import androidx.fragment.app.Fragment

/** The request key a fragment's dialogs use: the fragment's class name. */
fun Fragment.dialogTag(): String = this::class.java.simpleName
