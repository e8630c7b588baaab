/*
 * Groups one month's rewards with its status, total and paid date so they can pass through a
 * Parcel. writeToParcel writes the scalar fields, then a count followed by each Reward flattened
 * by Reward.writeToParcel. createFromParcel reads them back in that order and rebuilds the list
 * with Reward.CREATOR.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import app.rewards.model.RewardsHistoryStatus
import java.time.LocalDate
import java.time.YearMonth
import java.util.ArrayList

data class RewardsHistoryDetailedItem(
    val yearMonth: YearMonth,
    val status: RewardsHistoryStatus,
    val totalUserRewards: Int,
    val datePaid: LocalDate?,
    val rewards: ArrayList<Reward>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // yearMonth is non-null, so the reader's non-null cast holds. datePaid may be null and
        // reads back as null.
        dest.writeSerializable(yearMonth)
        dest.writeString(status.name)
        dest.writeInt(totalUserRewards)
        dest.writeSerializable(datePaid)
        // Size first, then each reward written in place.
        dest.writeInt(rewards.size)
        for (reward in rewards) {
            reward.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsHistoryDetailedItem> =
            object : Parcelable.Creator<RewardsHistoryDetailedItem> {
                override fun createFromParcel(source: Parcel): RewardsHistoryDetailedItem =
                    RewardsHistoryDetailedItem(
                        yearMonth = source.readSerializable() as YearMonth,
                        status = source.readString().orEmpty().let(RewardsHistoryStatus::valueOf),
                        totalUserRewards = source.readInt(),
                        datePaid = source.readSerializable() as LocalDate?,
                        rewards = source.readInt().let { size ->
                            ArrayList<Reward>(size).apply {
                                // The list is presized to the count and filled by exactly that
                                // many Reward reads, so a count of 0 gives an empty list.
                                repeat(size) { add(Reward.CREATOR.createFromParcel(source)) }
                            }
                        }
                    )

                override fun newArray(size: Int): Array<RewardsHistoryDetailedItem?> = arrayOfNulls(size)
            }
    }
}
