/*
 * Registers an activity-result launcher on the given EditProfileFragment, with callback wrapped in
 * a ProfileResultCallback.
 */
package app.dialog.state

import androidx.fragment.app.c0_2
import com.alleria.account.core.impl.profile.EditProfileFragment
import profile.ProfileResultCallback

fun registerForResult(fragment: EditProfileFragment, callback: (Any?, Any?) -> Any?) =
    fragment.registerForActivityResult(c0_2(4), ProfileResultCallback(callback, 2))
