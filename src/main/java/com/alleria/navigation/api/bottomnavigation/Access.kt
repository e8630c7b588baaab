package com.alleria.navigation.api.bottomnavigation

import android.os.Parcel
import android.os.Parcelable
import app.model.KeyedParcelable
import app.parcel2.ParcelCreator

data object Access : KeyedParcelable(
    id = "access",
    menuRes = 2131362133,
) {
    @JvmField
    val CREATOR: Parcelable.Creator<Access> = ParcelCreator(26)

    override fun describeContents(): Int = 0

    /**
     * toString returns "Ewa" rather than the id "access", so log output and string lookups will
     * not show "access".
     */
    override fun toString(): String = "Ewa"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The singleton only writes a presence marker
        dest.writeInt(1)
    }
}
