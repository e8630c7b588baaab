package com.alleria.rewards.api.galrivia

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import app.parcel.creators.ParcelCreator
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

sealed interface GalriViaOutput : ParcelableEvent {
    /**
     * Singleton output, so equality reduces to identity or type.
     */
    public object BackClicked : GalriViaOutput {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A lone 1 is written so the parcel is never empty for this object.
            dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean = this === other || other is BackClicked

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
        public val CREATOR: Parcelable.Creator<BackClicked> = ParcelCreator(14)
    }

    /**
     * Singleton output; any instance of this type equals any other.
     */
    public object CloseClicked : GalriViaOutput {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A single 1 is written only as a marker; no state is carried.
            dest.writeInt(1)
        }

        public override fun equals(other: Any?): Boolean = this === other || other is CloseClicked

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
        public val CREATOR: Parcelable.Creator<CloseClicked> = ParcelCreator(15)
    }

    /**
     * Output carrying the tapped month row; equality and hash come from the item alone.
     */
    public class MonthRowClicked(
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
            other !is MonthRowClicked -> false
            rewardHistoryItem != other.rewardHistoryItem -> false
            else -> true
        }

        public override fun hashCode(): Int = rewardHistoryItem.hashCode()

        public override fun toString(): String = "MonthRowClicked(rewardHistoryItem=$rewardHistoryItem)"

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<MonthRowClicked> = ParcelCreator(16)
        }
    }

    /**
     * Output carrying the tapped year as text; two clicks on the same year string are equal.
     */
    public class YearRowClicked(
        public val year: String,
    ) : GalriViaOutput {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the year string is written, so the reader expects exactly one string.
            dest.writeString(year)
        }

        public override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is YearRowClicked -> false
            year != other.year -> false
            else -> true
        }

        public override fun hashCode(): Int = year.hashCode()

        public override fun toString(): String = "YearRowClicked(year=$year)"

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<YearRowClicked> = ParcelCreator(17)
        }
    }
}
