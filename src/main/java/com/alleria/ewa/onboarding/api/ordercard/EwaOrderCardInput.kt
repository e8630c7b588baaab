/*
 * Holds the title, message and button-enabled flag for the order-card screen as parcelable state,
 * written and read by hand in one fixed field order.
 */
package com.alleria.ewa.onboarding.api.ordercard

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState

data class EwaOrderCardInput(
    val title: String,
    val message: String,
    val enableButton: Boolean,
) : ParcelableState {
    /**
     * The Boolean is stored as an Int, so only 1 reads back as true; any other value, including 0,
     * gives false.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() == 1,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(if (enableButton) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EwaOrderCardInput> =
            object : Parcelable.Creator<EwaOrderCardInput> {
                override fun createFromParcel(parcel: Parcel): EwaOrderCardInput = EwaOrderCardInput(parcel)

                override fun newArray(size: Int): Array<EwaOrderCardInput?> = arrayOfNulls(size)
            }
    }
}
