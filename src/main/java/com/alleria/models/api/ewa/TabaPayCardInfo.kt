/*
 * Models a card as either CardExist, carrying network and mask strings, or the CardMissing
 * singleton. Each subtype is Parcelable with its own CREATOR. Nothing written marks which subtype
 * follows, so the reader must already know which CREATOR to use.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

sealed class TabaPayCardInfo: Parcelable {
    data class CardExist(
        val cardNetwork: String,
        val cardMask: String
    ): TabaPayCardInfo() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(cardNetwork)
            dest.writeString(cardMask)
        }

        companion object {
            @JvmField
            val CREATOR = CardExistCreator()
        }
    }

    data object CardMissing: TabaPayCardInfo() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // CardMissing has no fields; this int 1 is its only written data, and a reader must
            // consume it to keep the Parcel position aligned.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = CardMissingCreator()
    }
}
