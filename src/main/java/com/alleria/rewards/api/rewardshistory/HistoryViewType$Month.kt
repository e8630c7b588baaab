package com.alleria.rewards.api.rewardshistory

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import app.parcel.creators.ParcelCreator
import rewardshistory.HistoryViewType

/**
 * History view for a single month, identified only by its item.
 */
public class `HistoryViewType$Month`(
    public val rewardHistoryItem: RewardsHistoryDetailedItem,
) : HistoryViewType {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The item is written as a nested parcelable with the same flags passed through.
        dest.writeParcelable(rewardHistoryItem, flags)
    }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is `HistoryViewType$Month` -> false
        rewardHistoryItem != other.rewardHistoryItem -> false
        else -> true
    }

    public override fun hashCode(): Int = rewardHistoryItem.hashCode()

    public override fun toString(): String = "Month(rewardHistoryItem=$rewardHistoryItem)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<`HistoryViewType$Month`> = ParcelCreator(18)
    }
}
