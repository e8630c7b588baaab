/*
 * Describes one payment card form input: its key, whether it passed validation and its value. They
 * are parceled as string, int flag and string in that fixed order, and CREATOR rebuilds them.
 */
package com.alleria.wallet.card.impl.welravo

import android.os.Parcel
import android.os.Parcelable

/**
 * Representation of a Payment Card Form input
 */
data class PaymentCardFormEntry(val key: String, val isValid: Boolean, val entryValue: String) : Parcelable {

    /**
     * Any positive int reads back as valid; writeToParcel stores only 1 or 0, so the flag
     * round-trips unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt() > 0,
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(if (isValid) 1 else 0)
        parcel.writeString(entryValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentCardFormEntry> {
        override fun createFromParcel(parcel: Parcel): PaymentCardFormEntry {
            return PaymentCardFormEntry(parcel)
        }

        override fun newArray(size: Int): Array<PaymentCardFormEntry?> {
            return arrayOfNulls(size)
        }
    }
}
