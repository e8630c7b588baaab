/*
 * Pairs a search text and optional postal code with a list of ranked suggestions, parcelled as two
 * strings, a count, and then each suggestion's own fields inline.
 */
package com.alleria.models.api.profile

import android.os.Parcel
import android.os.Parcelable

class AddressLookup(val search: String, val postalCode: String?, val suggestions: List<AddressSuggestion>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Two lookups match when search, postal code and suggestion lists are equal, with lists
        // compared element by element through AddressSuggestion's equals. Any other type falls
        // through to the identity check in super.
        if (other is AddressLookup) {
            return (search == other.search && postalCode == other.postalCode && suggestions == other.suggestions)
        }
        return super.equals(other)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(search)
        dest.writeString(postalCode)
        // The size goes first so the reader knows how many suggestions follow, because nothing
        // separates one suggestion from the next.
        dest.writeInt(suggestions.size)
        suggestions.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        // Reads the fields back in the order writeToParcel writes them.
        @JvmField
        val CREATOR: Parcelable.Creator<AddressLookup> = object : Parcelable.Creator<AddressLookup> {
            override fun createFromParcel(source: Parcel): AddressLookup =
            AddressLookup(
                search = source.readString()!!,
                postalCode = source.readString(),
                suggestions = source.readInt().let { count ->
                    ArrayList<AddressSuggestion>(count).apply {
                        repeat(count) { add(AddressSuggestion.CREATOR.createFromParcel(source)) }
                    }
                },
            )

            override fun newArray(size: Int): Array<AddressLookup?> = arrayOfNulls(size)
        }
    }
}
