package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ParcelCreator

/**
 * Parcelable group; the name is written first, then the nullable iconUrl.
 */
data class OrganizationGroup(
    val name: String,
    val iconUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OrganizationGroup> = ParcelCreator(25) as Parcelable.Creator<OrganizationGroup>

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(iconUrl)
    }
}
