package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.ModelCreator

/**
 * Where a card transaction was made: the merchant's name and address.
 */
data class Merchant(
    val name: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val country: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Written in declaration order; ModelCreator(9) reads the fields back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(country)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Merchant> = ModelCreator(9) as Parcelable.Creator<Merchant>
    }
}
