package app.destinations

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetFragment
import com.alleria.support.impl.torredor.TorreDorFragment

/**
 * A support screen the contact-support coordinator opens, with its [input] under "input_key":
 * kind 1 the phone support (TorreDor) screen, kind 2 the contact support bottom sheet.
 */
class DestinationFactory(private val input: Parcelable, private val kind: Int) {

    fun create(): Fragment =
        when (kind) {
            1 -> TorreDorFragment()
            2 -> ContactSupportBottomSheetFragment()
            else -> throw IllegalArgumentException("Unknown destination kind $kind")
        }.apply { arguments = bundleOf("input_key" to input) }

    /** A sheet or dialog shows over [activity]; a plain screen is added on top of its content. */
    fun show(activity: FragmentActivity) {
        val fragment = create()
        if (fragment is DialogFragment) {
            fragment.show(activity.supportFragmentManager, fragment.javaClass.simpleName)
        } else {
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment, fragment.javaClass.simpleName)
                .addToBackStack(null)
                .commit()
        }
    }
}
