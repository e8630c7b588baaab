package com.alleria.models.api.locations

import android.os.Parcel
import android.os.Parcelable
import app.parcel4.ParcelableCreator

/**
 * Why the user is choosing a workplace location: while signing up, logging in, or adding a
 * workplace. Parcelled by name.
 */
enum class LocationSelectionFlow : Parcelable {
    SIGN_UP,
    LOGIN,
    ADD_WORKPLACE;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LocationSelectionFlow> = ParcelableCreator(26) as Parcelable.Creator<LocationSelectionFlow>
    }
}
