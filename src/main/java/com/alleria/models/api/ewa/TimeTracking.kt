/*
 * Pairs a date string with an hours value and parcels them as a string followed by a double. The
 * inline CREATOR reads them back in that order.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

data class TimeTracking(
    val date: String,
    val hours: Double
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeDouble(hours)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<TimeTracking> = object : Parcelable.Creator<TimeTracking> {
            // The locals map to the constructor by position: the string read first becomes date
            // and the double becomes hours. A null date throws at the !! assertion.
            override fun createFromParcel(src: Parcel): TimeTracking {
              val __agreedTimeValidation = src.readString()
              val __agreedMinimumHours = src.readDouble()
              return TimeTracking(__agreedTimeValidation!!, __agreedMinimumHours)
            }

            override fun newArray(size: Int): Array<TimeTracking?> = arrayOfNulls(size)
        }
    }
}
