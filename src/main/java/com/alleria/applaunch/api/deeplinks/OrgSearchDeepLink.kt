package com.alleria.applaunch.api.deeplinks

import android.os.Parcel
import android.os.Parcelable
import app.contract.NavigationParcelCreator

/**
 * Deep link arguments for org search, with an optional organization [id].
 */
data class OrgSearchDeepLink(
    val id: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null is written as a null string, and CREATOR reads it back as null, so an absent id
        // survives the round trip.
        dest.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = NavigationParcelCreator(23)
    }
}
