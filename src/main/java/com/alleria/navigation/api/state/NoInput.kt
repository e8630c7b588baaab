/*
 * Singleton state with no data, made parcelable so it can stand wherever a ParcelableState is
 * required.
 */
package com.alleria.navigation.api.state

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState

object NoInput : ParcelableState {
    @JvmField
    val CREATOR: Parcelable.Creator<NoInput> = app.dialog.state.NavigationStateCreator(0) as Parcelable.Creator<NoInput>

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The singleton only writes a presence marker
        dest.writeInt(1)
    }
}
