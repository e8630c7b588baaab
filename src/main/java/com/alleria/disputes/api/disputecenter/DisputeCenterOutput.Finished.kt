/*
 * Result the dispute center screen sends to its caller when it closes. Finished is a singleton
 * that parcels as one int and comes back as the same object.
 */
package com.alleria.disputes.api.disputecenter

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent

sealed interface DisputeCenterOutput : ParcelableEvent {
    data object Finished : DisputeCenterOutput {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField
        val CREATOR: Parcelable.Creator<Finished> = object : Parcelable.Creator<Finished> {
            override fun createFromParcel(source: Parcel): Finished {
                // The marker is read only to keep the parcel position in step with the write.
                source.readInt()
                return Finished
            }

            override fun newArray(size: Int): Array<Finished?> = arrayOfNulls(size)
        }
    }
}
