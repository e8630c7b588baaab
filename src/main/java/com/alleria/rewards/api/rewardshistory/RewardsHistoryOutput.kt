package com.alleria.rewards.api.rewardshistory

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import app.parcel.creators.ParcelCreator
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

sealed interface RewardsHistoryOutput : ParcelableEvent {
    /**
     * Singleton output; equality is identity or a type match.
     */
    public object BackClicked : RewardsHistoryOutput {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A single 1 is written as a marker so the parcel holds something to read.
            dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean = this === other || other is BackClicked

        public override fun hashCode(): Int {
            return -724116089
        }

        public override fun toString(): String {
            return "BackClicked"
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<BackClicked> = ParcelCreator(21)
    }

    /**
     * Singleton output; any instance of this type equals any other.
     */
    public object CloseClicked : RewardsHistoryOutput {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A single 1 is written as a marker; no state is carried.
            dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean = this === other || other is CloseClicked

        public override fun hashCode(): Int {
            return -1583943768
        }

        public override fun toString(): String {
            return "CloseClicked"
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<CloseClicked> = ParcelCreator(22)
    }

    /**
     * Output carrying the tapped month row; equality and hash come from the item alone.
     */
    public class MonthRowClicked(
        public val rewardHistoryItem: RewardsHistoryDetailedItem,
    ) : RewardsHistoryOutput {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The item is written as a nested parcelable, so its own creator must read it back.
            dest.writeParcelable(rewardHistoryItem, flags)
        }

        public override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is MonthRowClicked -> false
            rewardHistoryItem != other.rewardHistoryItem -> false
            else -> true
        }

        public override fun hashCode(): Int = rewardHistoryItem.hashCode()

        public override fun toString(): String = "MonthRowClicked(rewardHistoryItem=$rewardHistoryItem)"

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<MonthRowClicked> = ParcelCreator(23)
        }
    }
}
