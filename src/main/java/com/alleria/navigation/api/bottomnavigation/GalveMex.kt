package com.alleria.navigation.api.bottomnavigation

import android.os.Parcel
import android.os.Parcelable
import app.model.KeyedParcelable
import app.parcel2.ParcelCreator

/**
 * Bottom navigation entry keyed by "benefits_marketplace"; it only writes a marker, so restoring
 * it depends entirely on CREATOR.
 */
data object GalveMex : KeyedParcelable(
    id = "benefits_marketplace",
    menuRes = 2131361899,
) {
    /**
     * Each destination passes its own index to ParcelCreator (24 to 28 here), so two entries must
     * never share an index.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GalveMex> = ParcelCreator(25)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The singleton only writes a presence marker
        dest.writeInt(1)
    }
}
