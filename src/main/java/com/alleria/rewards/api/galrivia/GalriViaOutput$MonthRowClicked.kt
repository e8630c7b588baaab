package com.alleria.rewards.api.galrivia

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import galrivia.GalriViaOutput
import app.parcel.creators.ParcelCreator

/**
 * Output carrying the tapped month row; equality and hash come from the item alone.
 */
public class `GalriViaOutput$MonthRowClicked`(
    public val rewardHistoryItem: RewardsHistoryDetailedItem,
) : GalriViaOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The item is written as a nested parcelable, so its own creator is needed to read it
        // back.
        dest.writeParcelable(rewardHistoryItem, flags)
    }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is `GalriViaOutput$MonthRowClicked` -> false
        rewardHistoryItem != other.rewardHistoryItem -> false
        else -> true
    }

    public override fun hashCode(): Int = rewardHistoryItem.hashCode()

    public override fun toString(): String = "MonthRowClicked(rewardHistoryItem=$rewardHistoryItem)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<`GalriViaOutput$MonthRowClicked`> = ParcelCreator(16)
    }
}
