package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

/**
 * Which paycard flow the user's organisation offers: none, or the first or second version.
 */
enum class PaycardMode : Parcelable {
    OFF,
    V1,
    V2;

    override fun describeContents(): Int = 0

    /** Written by name; CREATOR reads it back with valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PaycardMode> = object : Parcelable.Creator<PaycardMode> {
            override fun createFromParcel(parcel: Parcel): PaycardMode =
                PaycardMode.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<PaycardMode?> = arrayOfNulls(size)
        }
    }
}
