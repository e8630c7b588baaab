package com.alleria.rewards.api.rewardshistory

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ParcelCreator
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import java.time.YearMonth

sealed interface HistoryViewType : Parcelable {
    /**
     * History view for a single month, identified only by its item.
     */
    public class Month(
        public val rewardHistoryItem: RewardsHistoryDetailedItem,
    ) : HistoryViewType {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The item is written as a nested parcelable with the same flags passed through.
            dest.writeParcelable(rewardHistoryItem, flags)
        }

        public override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Month -> false
            rewardHistoryItem != other.rewardHistoryItem -> false
            else -> true
        }

        public override fun hashCode(): Int = rewardHistoryItem.hashCode()

        public override fun toString(): String = "Month(rewardHistoryItem=$rewardHistoryItem)"

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Month> = ParcelCreator(18)
        }
    }

    /**
     * History view for a year, keyed by a YearMonth value.
     */
    public class Year(
        public val yearMonth: YearMonth,
    ) : HistoryViewType {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // YearMonth is not parcelable, so it goes through Java serialization instead.
            dest.writeSerializable(yearMonth)
        }

        public override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Year -> false
            yearMonth != other.yearMonth -> false
            else -> true
        }

        public override fun hashCode(): Int = yearMonth.hashCode()

        public override fun toString(): String = "Year(yearMonth=$yearMonth)"

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Year> = ParcelCreator(19)
        }
    }
}
