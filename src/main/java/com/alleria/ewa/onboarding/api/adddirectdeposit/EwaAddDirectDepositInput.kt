/*
 * Carries the image resource, title and message for the add-direct-deposit screen as Android
 * parcelable state. The write and read steps are written by hand and must stay in the same order.
 */
package com.alleria.ewa.onboarding.api.adddirectdeposit

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState

data class EwaAddDirectDepositInput(
    val imageRes: Int,
    val title: String,
    val message: String,
) : ParcelableState {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The non-null assertions
     * throw if a string slot holds null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageRes)
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EwaAddDirectDepositInput> =
            object : Parcelable.Creator<EwaAddDirectDepositInput> {
                override fun createFromParcel(parcel: Parcel): EwaAddDirectDepositInput =
                    EwaAddDirectDepositInput(parcel)

                override fun newArray(size: Int): Array<EwaAddDirectDepositInput?> = arrayOfNulls(size)
            }
    }
}
