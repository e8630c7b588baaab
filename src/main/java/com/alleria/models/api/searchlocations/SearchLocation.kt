package com.alleria.models.api.searchlocations

import android.os.Parcel
import android.os.Parcelable
import app.rewards.model.MultiParcelableCreator

/**
 * A workplace location found by the location search: its address, map position and, for
 * organizations that sign in through SSO, the identity provider URL.
 */
data class SearchLocation(
    val streetAddr: String?,
    val city: String?,
    val latitude: Double,
    val id: String?,
    val longitude: Double,
    val name: String?,
    val state: String?,
    val idpSsoUrl: String?,
) : Parcelable {
    /** The location's id, under the name the search screens read it by. */
    val locationId: String? get() = id

    override fun describeContents() = 0

    /** Written in the order MultiParcelableCreator(7) reads back. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(streetAddr)
        dest.writeString(city)
        dest.writeDouble(latitude)
        dest.writeString(id)
        dest.writeDouble(longitude)
        dest.writeString(name)
        dest.writeString(state)
        dest.writeString(idpSsoUrl)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchLocation> = MultiParcelableCreator(7) as Parcelable.Creator<SearchLocation>
    }
}
