/*
 * Singleton event with no data, parcelable like NoInput but built on ParcelableEvent, with its
 * creator given 1.
 */
package com.alleria.navigation.api.state

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent

object NoOutput : ParcelableEvent {
    @JvmField
    val CREATOR: Parcelable.Creator<NoOutput> = app.dialog.state.NavigationStateCreator(1) as Parcelable.Creator<NoOutput>

    /**
     * Zero declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The singleton only writes a presence marker
        dest.writeInt(1)
    }
}
