package com.alleria.rewards.api.galrivia

import android.os.Parcel
import android.os.Parcelable
import galrivia.GalriViaOutput
import app.parcel.creators.ParcelCreator

/**
 * Output carrying the tapped year as text; two clicks on the same year string are equal.
 */
public class `GalriViaOutput$YearRowClicked`(
    public val year: String,
) : GalriViaOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the year string is written, so the reader expects exactly one string.
        dest.writeString(year)
    }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is `GalriViaOutput$YearRowClicked` -> false
        year != other.year -> false
        else -> true
    }

    public override fun hashCode(): Int = year.hashCode()

    public override fun toString(): String = "YearRowClicked(year=$year)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<`GalriViaOutput$YearRowClicked`> = ParcelCreator(17)
    }
}
