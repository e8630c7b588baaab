package com.alleria.rewards.api.rewardshistory

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ParcelCreator
import rewardshistory.RewardsHistoryOutput

/**
 * Singleton output; any instance of this type equals any other.
 */
public object `RewardsHistoryOutput$CloseClicked` : RewardsHistoryOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single 1 is written as a marker; no state is carried.
        dest.writeInt(1)
    }

    public override fun equals(other: Any?): Boolean = this === other || other is `RewardsHistoryOutput$CloseClicked`

    public override fun hashCode(): Int {
        return -1583943768
    }

    public override fun toString(): String {
        return "CloseClicked"
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<`RewardsHistoryOutput$CloseClicked`> = ParcelCreator(22)
}
