package com.alleria.models.api.profile

import android.os.Parcel
import android.os.Parcelable
import app.parcel9.ParcelCreator

class AddressLookup(val search: String, val postalCode: String?, val suggestions: List<AddressSuggestion>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any other type falls back to identity equality, which is always false here; hashCode is not
     * overridden to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is AddressLookup) {
            return (search == other.search && postalCode == other.postalCode && suggestions == other.suggestions)
        }
        return super.equals(other)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(search)
        dest.writeString(postalCode)
        // The count goes first so the reader knows how many suggestions follow.
        dest.writeInt(suggestions.size)
        // Each suggestion writes inline without a type tag, so the reader must read each as an
        // AddressSuggestion.
        suggestions.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        // Shared creator; the number selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<AddressLookup> = ParcelCreator(15) as Parcelable.Creator<AddressLookup>
    }
}
