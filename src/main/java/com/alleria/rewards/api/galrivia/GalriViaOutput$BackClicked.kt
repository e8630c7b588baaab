package com.alleria.rewards.api.galrivia

import android.os.Parcel
import android.os.Parcelable
import galrivia.GalriViaOutput
import app.parcel.creators.ParcelCreator

/**
 * Singleton output, so equality reduces to identity or type.
 */
public object `GalriViaOutput$BackClicked` : GalriViaOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A lone 1 is written so the parcel is never empty for this object.
        dest.writeInt(1)
    }

    public override fun equals(other: Any?): Boolean = this === other || other is `GalriViaOutput$BackClicked`

    public override fun hashCode(): Int {
        return -1646317819
    }

    public override fun toString(): String {
        return "BackClicked"
    }

    /**
     * Creator index 14 belongs to this object and must not be shared.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<`GalriViaOutput$BackClicked`> = ParcelCreator(14)
}
