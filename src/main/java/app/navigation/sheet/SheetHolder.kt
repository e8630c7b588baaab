package app.navigation.sheet

import android.os.Parcelable
import androidx.fragment.app.DialogFragment

/**
 * A bottom sheet or dialog a coordinator shows, with the input it gets; [SH] is the coordinator's
 * state holder type.
 */
class SheetHolder<SH> {
    lateinit var dialogFragment: DialogFragment
    var input: Parcelable? = null
}
