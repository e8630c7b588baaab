/*
 * Parcelable creator whose variantIndex picks the singleton state object it restores: 0 gives
 * NoInput, 1 gives NoOutput, and any other value gives NoStateHolder.
 */
package app.dialog.state

import android.os.Parcel
import android.os.Parcelable
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import com.alleria.navigation.api.state.NoStateHolder

class NavigationStateCreator(private val variantIndex: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        // The int is read only to move the parcel past it; the returned object does not depend on
        // its value.
        parcel.readInt()
        return when (variantIndex) {
            0 -> NoInput
            1 -> NoOutput
            else -> NoStateHolder
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (variantIndex) {
            0 -> arrayOfNulls<NoInput>(size)
            1 -> arrayOfNulls<NoOutput>(size)
            else -> arrayOfNulls<NoStateHolder>(size)
        } as Array<Any?>
    }
}
