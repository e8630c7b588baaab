/*
 * Selects which dispute list the dispute center loads: intake items or existing cases. Both
 * variants are singletons that write a single int marker and whose creators read it back and
 * return the same object. The variant is told apart by which CREATOR is used, not by the int's
 * value.
 */
package com.alleria.disputes.api.disputecenter

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState

sealed class DisputeCenterInput : ParcelableState {
    data object Intake : DisputeCenterInput() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField
        val CREATOR: Parcelable.Creator<Intake> = object : Parcelable.Creator<Intake> {
            override fun createFromParcel(source: Parcel): Intake {
                // The marker is read and discarded so the parcel position matches what
                // writeToParcel wrote.
                source.readInt()
                return Intake
            }

            override fun newArray(size: Int): Array<Intake?> = arrayOfNulls(size)
        }
    }

    data object Cases : DisputeCenterInput() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField
        val CREATOR: Parcelable.Creator<Cases> = object : Parcelable.Creator<Cases> {
            override fun createFromParcel(source: Parcel): Cases {
                source.readInt()
                return Cases
            }

            override fun newArray(size: Int): Array<Cases?> = arrayOfNulls(size)
        }
    }
}
