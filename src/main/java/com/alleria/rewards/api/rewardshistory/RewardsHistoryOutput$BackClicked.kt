package com.alleria.rewards.api.rewardshistory

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ParcelCreator
import rewardshistory.RewardsHistoryOutput

/**
 * Singleton output; equality is identity or a type match.
 */
public object `RewardsHistoryOutput$BackClicked` : RewardsHistoryOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single 1 is written as a marker so the parcel holds something to read.
        dest.writeInt(1)
    }

    public override fun equals(other: Any?): Boolean = this === other || other is `RewardsHistoryOutput$BackClicked`

    public override fun hashCode(): Int {
        return -724116089
    }

    public override fun toString(): String {
        return "BackClicked"
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<`RewardsHistoryOutput$BackClicked`> = ParcelCreator(21)
}
