/*
 * Holds one earning entry, a date string and an integer amount, and lets Android copy it between
 * components through a Parcel.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

data class EmployeeEarning(
    val dateEarned: String,
    val amount: Int
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<EmployeeEarning> = object : Parcelable.Creator<EmployeeEarning> {
            // Reads fields in the order writeToParcel writes them, string then int; the !! throws
            // if a null string was stored.
            override fun createFromParcel(parcel: Parcel): EmployeeEarning =
                EmployeeEarning(parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<EmployeeEarning?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateEarned)
        dest.writeInt(amount)
    }
}
