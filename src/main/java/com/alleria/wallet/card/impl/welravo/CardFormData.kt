/*
 * Holds the eight address and card fields entered on a card form and lets them cross Android
 * Parcels. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * and CREATOR is how the platform rebuilds instances and arrays.
 */
package com.alleria.wallet.card.impl.welravo

import android.os.Parcel
import android.os.Parcelable

data class CardFormData(
    val address: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val cardNumber: String,
    val expMonth: String,
    val expYear: String,
    val cvc: String,
) : Parcelable {
    /**
     * A null string read back from the parcel becomes an empty string, so every restored field is
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * This order must match the constructor's reads; swapping two writes would swap their values
     * after restoring.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(cardNumber)
        parcel.writeString(expMonth)
        parcel.writeString(expYear)
        parcel.writeString(cvc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardFormData> {
        override fun createFromParcel(parcel: Parcel): CardFormData {
            return CardFormData(parcel)
        }

        override fun newArray(size: Int): Array<CardFormData?> {
            return arrayOfNulls(size)
        }
    }
}
