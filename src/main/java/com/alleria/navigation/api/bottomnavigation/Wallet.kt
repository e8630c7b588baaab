package com.alleria.navigation.api.bottomnavigation

import android.os.Parcel
import android.os.Parcelable
import app.model.KeyedParcelable
import app.parcel2.ParcelCreator

/**
 * Bottom navigation entry keyed by "wallet"; its parcel holds only the marker int written below.
 */
data object Wallet : KeyedParcelable(
    id = "wallet",
    menuRes = 2131362614,
) {
    /**
     * Index 28 picks the branch of ParcelCreator that rebuilds Wallet, so it must stay unique
     * among entries.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Wallet> = ParcelCreator(28)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The singleton only writes a presence marker
        dest.writeInt(1)
    }
}
