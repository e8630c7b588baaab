/*
 * Holds a single launch-lock flag and parcels it as one int that the inline CREATOR reads back.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

data class UserSettings(
    val isLaunchLockEnabled: Boolean
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // true is written as 1 and false as 0; the reader treats any non-zero int as true.
        dest.writeInt(if (isLaunchLockEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<UserSettings> = object : Parcelable.Creator<UserSettings> {
            override fun createFromParcel(src: Parcel): UserSettings {
              val __launchLockEnabled = src.readInt() != 0
              return UserSettings(__launchLockEnabled)
            }

            override fun newArray(size: Int): Array<UserSettings?> = arrayOfNulls(size)
        }
    }
}
