/*
 * Ties a rank number to an Address, and its parcel form is the rank int followed directly by the
 * address's own fields, read back through Address.CREATOR.
 */
package com.alleria.models.api.profile

import android.os.Parcel
import android.os.Parcelable

class AddressSuggestion(
    val rank: Int,
    val address: Address
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rank)
        // The address is written with no length prefix, so a reader must take it right after the
        // rank.
        address.writeToParcel(dest, flags)
    }

    companion object {
        // Reads the fields back in the order writeToParcel writes them.
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSuggestion> = object : Parcelable.Creator<AddressSuggestion> {
            override fun createFromParcel(source: Parcel): AddressSuggestion =
            AddressSuggestion(
                rank = source.readInt(),
                address = Address.CREATOR.createFromParcel(source),
            )

            override fun newArray(size: Int): Array<AddressSuggestion?> = arrayOfNulls(size)
        }
    }
}
