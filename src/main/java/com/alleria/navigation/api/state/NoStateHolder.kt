/*
 * Singleton DialogType with no data; its creator is given 2, a different argument from the other
 * two singletons.
 */
package com.alleria.navigation.api.state

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.DialogType

object NoStateHolder : DialogType {
    @JvmField
    val CREATOR: Parcelable.Creator<NoStateHolder> = app.dialog.state.NavigationStateCreator(2) as Parcelable.Creator<NoStateHolder>

    override fun describeContents(): Int = 0

    /**
     * The flags are ignored, so every call writes the same single int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The singleton only writes a presence marker
        dest.writeInt(1)
    }
}
