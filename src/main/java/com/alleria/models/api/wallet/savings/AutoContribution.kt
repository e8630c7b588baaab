/*
 * Describes a recurring savings contribution: when the next one runs, its amount in cents, how
 * often it repeats, and an optional weekday or day of month. The class writes itself into a Parcel
 * with presence flags before the two optional day fields and gives value equality over all five
 * fields. CREATOR comes from ParcelableCreator(0) in the savings model package.
 */
package com.alleria.models.api.wallet.savings

import android.os.Parcel
import android.os.Parcelable
import java.time.DayOfWeek
import java.time.ZonedDateTime
import app.model.savings.ContributionFrequency
import app.model.savings.ParcelableCreator

/**
 * dayOfWeek and dayOfMonth are not tied to contributionFrequency here; both may be null, or both
 * may be set.
 */
class AutoContribution(
    val nextContributionTimestamp: ZonedDateTime,
    val amountInCents: Int,
    val contributionFrequency: ContributionFrequency,
    val dayOfWeek: DayOfWeek?,
    val dayOfMonth: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The timestamp goes through Java serialization rather than primitive writes, so it keeps
        // its zone.
        dest.writeSerializable(this@AutoContribution.nextContributionTimestamp)
        dest.writeInt(this@AutoContribution.amountInCents)
        dest.writeString(this@AutoContribution.contributionFrequency.name)
        val tmpDayOfWeek: DayOfWeek? = this@AutoContribution.dayOfWeek
        if (tmpDayOfWeek == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(tmpDayOfWeek.name)
        }
        // An absent dayOfMonth writes only 0, while day 15 writes 1 and then 15.
        if (this@AutoContribution.dayOfMonth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this@AutoContribution.dayOfMonth)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoContribution) return false
        if (nextContributionTimestamp != other.nextContributionTimestamp) return false
        if (amountInCents != other.amountInCents) return false
        if (contributionFrequency != other.contributionFrequency) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (dayOfMonth != other.dayOfMonth) return false
        return true
    }

    override fun hashCode(): Int {
        var target = nextContributionTimestamp.hashCode()
        // The Int amount is folded in directly because an Int's hash is the value itself; for
        // example, 500 cents adds 500 to 31 times the timestamp hash.
        target = 31 * target + amountInCents
        target = 31 * target + contributionFrequency.hashCode()
        target = 31 * target + if (dayOfWeek != null) dayOfWeek.hashCode() else 0
        target = 31 * target + if (dayOfMonth != null) dayOfMonth.hashCode() else 0
        return target
    }

    override fun toString(): String =
            "AutoContribution(nextContributionTimestamp=" + nextContributionTimestamp +
                    ", amountInCents=" + amountInCents + ", contributionFrequency=" +
                    contributionFrequency + ", dayOfWeek=" + dayOfWeek + ", dayOfMonth=" +
                    dayOfMonth + ")"


    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AutoContribution> =
                ParcelableCreator(0) as Parcelable.Creator<AutoContribution>
    }
}
