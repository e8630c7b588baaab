package com.alleria.navigation.api.bottomnavigation

import android.os.Parcel
import android.os.Parcelable
import app.model.KeyedParcelable
import app.parcel2.ParcelCreator

/**
 * Bottom navigation entry keyed by "rewards"; its parcel holds only the marker int written below.
 */
data object Rewards : KeyedParcelable(
    id = "rewards",
    menuRes = 2131362427,
) {
    /**
     * Index 27 picks the branch of ParcelCreator that rebuilds Rewards, so it must stay unique
     * among entries.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Rewards> = ParcelCreator(27)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The singleton only writes a presence marker
        dest.writeInt(1)
    }
}
