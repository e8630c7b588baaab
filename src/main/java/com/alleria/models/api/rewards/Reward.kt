/*
 * Holds one rewarded transaction as a RewardItem and writes it to a Parcel. writeToParcel and
 * CREATOR.createFromParcel follow one field order: nullable status and discountPercent go behind a
 * 0 or 1 marker, and writeString handles null strings. RewardsHistoryDetailedItem writes these
 * inline in its list, so this order is also part of that class's format.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import app.rewards.model.RewardItem
import app.rewards.model.RewardStatus

data class Reward(
    val transactionDate: String,
    val merchantName: String?,
    val transactionId: String?,
    val status: RewardStatus?,
    val transactionAmount: Int,
    val rewardAmount: Int,
    val discountPercent: Double?,
    val logoUrl: String?
) : RewardItem, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionDate)
        dest.writeString(merchantName)
        dest.writeString(transactionId)
        // status is sent by constant name. Here name resolves to RewardStatus.name because the
        // with receiver is the innermost one.
        with(status) {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(name)
            }
        }
        dest.writeInt(transactionAmount)
        dest.writeInt(rewardAmount)
        with(discountPercent) {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(this)
            }
        }
        dest.writeString(logoUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reward> = object : Parcelable.Creator<Reward> {
            // transactionDate is never null on write, so orEmpty only matches the type. An unknown
            // status name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(source: Parcel): Reward =
                Reward(
                    transactionDate = source.readString().orEmpty(),
                    merchantName = source.readString(),
                    transactionId = source.readString(),
                    status = source.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            source.readString().orEmpty().run(RewardStatus::valueOf)
                        }
                    },
                    transactionAmount = source.readInt(),
                    rewardAmount = source.readInt(),
                    discountPercent = if (source.readInt() != 0) source.readDouble() else null,
                    logoUrl = source.readString()
                )

            override fun newArray(size: Int): Array<Reward?> = arrayOfNulls(size)
        }
    }
}
