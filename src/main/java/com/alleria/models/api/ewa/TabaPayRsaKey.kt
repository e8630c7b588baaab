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
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<TabaPayRsaKey> = ParcelableCreator(1) as Parcelable.Creator<TabaPayRsaKey>
    }
}
