/*
 * Holds an RSA key string and its key ID and parcels them as two strings, key first. The inline
 * CREATOR reads them back in that same order.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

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
        val CREATOR: Parcelable.Creator<TabaPayRsaKey> = object : Parcelable.Creator<TabaPayRsaKey> {
            // Reads are positional: the first string becomes key and the second keyID. Both are
            // required, and a null from either readString throws at the !! assertion.
            override fun createFromParcel(src: Parcel): TabaPayRsaKey {
              val __key = src.readString()
              val __keyId = src.readString()
              return TabaPayRsaKey(__key!!, __keyId!!)
            }

            override fun newArray(size: Int): Array<TabaPayRsaKey?> = arrayOfNulls(size)
        }
    }
}
