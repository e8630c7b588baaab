/*
 * Pairs a group name with an optional icon URL and writes both to a Parcel as strings, name first.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

data class OrganizationGroup(
    val name: String,
    val iconUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OrganizationGroup> = object : Parcelable.Creator<OrganizationGroup> {
            // The name is required, so !! throws if a null was read; iconUrl may come back null.
            override fun createFromParcel(parcel: Parcel): OrganizationGroup =
                OrganizationGroup(parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<OrganizationGroup?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(iconUrl)
    }
}
