package utils

import androidx.fragment.app.Fragment
import app.statements.ui.FragmentRequestKey

/** The key this fragment shows its dialogs and receives their results under (its class name). */
val Fragment.requestKey: String
    get() = FragmentRequestKey.keyFor(this)
