package com.alleria.rewards.api.galrivia

import android.os.Parcel
import android.os.Parcelable
import galrivia.GalriViaOutput
import app.parcel.creators.ParcelCreator

/**
 * Singleton output; any instance of this type equals any other.
 */
public object `GalriViaOutput$CloseClicked` : GalriViaOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single 1 is written only as a marker; no state is carried.
        dest.writeInt(1)
    }

    public override fun equals(other: Any?): Boolean = this === other || other is `GalriViaOutput$CloseClicked`

    public override fun hashCode(): Int {
        return -107426326
    }

    public override fun toString(): String {
        return "CloseClicked"
    }

    /**
     * Creator index 15 belongs to this object and must not be shared.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<`GalriViaOutput$CloseClicked`> = ParcelCreator(15)
}
