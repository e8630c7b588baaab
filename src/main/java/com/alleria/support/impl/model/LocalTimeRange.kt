/*
 * Holds a pair of times of day whose order is checked when the range is built. Equality and
 * hashing use both bounds. A range is parcelled as two serializable LocalTime values, which the
 * CREATOR from MultiParcelableCreator(5) reads back in the same order.
 */
package com.alleria.support.impl.model

import android.os.Parcel
import android.os.Parcelable
import app.rewards.model.MultiParcelableCreator
import java.time.LocalTime

class LocalTimeRange(val lower: LocalTime, val upper: LocalTime) : Parcelable {

    init {
        // This throws IllegalArgumentException when lower is after upper, so 22:00–02:00 is
        // rejected and a range cannot cross midnight.
        require(lower <= upper) {
            "Lower must be less than or equal to upper"
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocalTimeRange> = MultiParcelableCreator(5) as Parcelable.Creator<LocalTimeRange>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalTimeRange) return false

        if (lower != other.lower) return false
        if (upper != other.upper) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lower.hashCode()
        // The hash is built from both bounds, matching equals, so equal ranges hash alike.
        result = 31 * result + upper.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalTimeRange(lower=$lower, upper=$upper)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(lower)
        dest.writeSerializable(upper)
    }
}
