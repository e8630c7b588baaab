package com.alleria.rewards.api.rewardshistory

import android.os.Parcel
import android.os.Parcelable
import java.time.YearMonth
import app.parcel.creators.ParcelCreator
import rewardshistory.HistoryViewType

/**
 * History view for a year, keyed by a YearMonth value.
 */
public class `HistoryViewType$Year`(
    public val yearMonth: YearMonth,
) : HistoryViewType {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // YearMonth is not parcelable, so it goes through Java serialization instead.
        dest.writeSerializable(yearMonth)
    }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is `HistoryViewType$Year` -> false
        yearMonth != other.yearMonth -> false
        else -> true
    }

    public override fun hashCode(): Int = yearMonth.hashCode()

    public override fun toString(): String = "Year(yearMonth=$yearMonth)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<`HistoryViewType$Year`> = ParcelCreator(19)
    }
}
