/*
 * Recreates one of three profile types from a Parcel, and kind picks the type for both
 * createFromParcel and newArray: 0 maps to EditProfileInput, 1 to EditProfileOutput.BackClicked,
 * and any other value to EditProfileStateHolder.
 */
package app.account.profile

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.core.impl.profile.EditProfileInput
import com.alleria.account.core.impl.profile.EditProfileOutput
import com.alleria.account.core.impl.profile.EditProfileStateHolder

class EditProfileCreator(
    val kind: Int,
) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> EditProfileInput(parcel.readString())
            1 -> {
                // The int is read only to move the parcel past it, and the same singleton is
                // returned whatever its value.
                parcel.readInt()
                EditProfileOutput.BackClicked
            }
            else -> EditProfileStateHolder(parcel.readString())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(idx: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<EditProfileInput>(idx) as Array<Any?>
            1 -> arrayOfNulls<EditProfileOutput.BackClicked>(idx) as Array<Any?>
            else -> arrayOfNulls<EditProfileStateHolder>(idx) as Array<Any?>
        }
    }
}
