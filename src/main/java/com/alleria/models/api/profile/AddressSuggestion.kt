package com.alleria.models.api.profile

import android.os.Parcel
import android.os.Parcelable
import app.parcel9.ParcelCreator

class AddressSuggestion(
    val rank: Int,
    val address: Address
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The rank precedes the nested address fields; the reader for id 16 must follow the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rank)
        address.writeToParcel(dest, flags)
    }

    companion object {
        // Shared creator; the number selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSuggestion> = ParcelCreator(16) as Parcelable.Creator<AddressSuggestion>
    }
}
