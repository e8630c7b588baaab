package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import app.parcel4.ParcelableCreator

data class TabaPayRsaKey(
    val key: String,
    val keyID: String
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(keyID)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator<TabaPayRsaKey> {
            // Both strings must be non-null; a null read throws NullPointerException.
            TabaPayRsaKey(it.readString()!!, it.readString()!!)
        }
    }
}
