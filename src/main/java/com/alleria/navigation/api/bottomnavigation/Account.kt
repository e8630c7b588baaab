package com.alleria.navigation.api.bottomnavigation

import android.os.Parcel
import android.os.Parcelable
import app.model.KeyedParcelable
import app.parcel2.ParcelCreator

/**
 * Bottom navigation entry keyed by "account"; it only writes a presence marker, so nothing about
 * it travels in the parcel.
 */
data object Account : KeyedParcelable(
    id = "account",
    menuRes = 2131361846,
) {
    /**
     * Mutable state on a singleton, shared by every user of Account and not written to the parcel.
     */
    @JvmField
    var flag: Boolean = false

    @JvmField
    val CREATOR: Parcelable.Creator<Account> = ParcelCreator(24)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The singleton only writes a presence marker
        dest.writeInt(1)
    }
}
