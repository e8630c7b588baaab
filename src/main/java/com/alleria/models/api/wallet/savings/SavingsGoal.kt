/*
 * Describes a savings goal identified by id: an optional target date and amount, the balance
 * currently available, and an optional AutoContribution schedule. writeToParcel writes these
 * fields in declaration order and hands the nested schedule to AutoContribution.writeToParcel. The
 * two layouts therefore form one continuous stream that a reader must consume in that order.
 * Equality and hashing cover all five fields, including the nested schedule's own value equality.
 */
package com.alleria.models.api.wallet.savings

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import app.model.savings.ParcelableCreator

class SavingsGoal(
    val id: String,
    val goalDate: LocalDate?,
    val goalAmountInCents: Int?,
    val availableBalanceInCents: Int,
    val autoContribution: AutoContribution?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this@SavingsGoal.id)
        // goalDate is serialized without a presence flag, unlike goalAmountInCents just below,
        // which uses a 0/1 int.
        dest.writeSerializable(this@SavingsGoal.goalDate)
        if (this@SavingsGoal.goalAmountInCents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A goal of 0 cents stays distinct from no goal: it writes 1 and then 0, whereas null
            // writes only 0.
            dest.writeInt(this@SavingsGoal.goalAmountInCents)
        }
        dest.writeInt(this@SavingsGoal.availableBalanceInCents)
        val tmpAutoContribution: AutoContribution? = this@SavingsGoal.autoContribution
        if (tmpAutoContribution == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested schedule's fields follow its 1 flag inline, with no length prefix.
            tmpAutoContribution.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavingsGoal) return false
        if (id != other.id) return false
        if (goalDate != other.goalDate) return false
        if (goalAmountInCents != other.goalAmountInCents) return false
        if (availableBalanceInCents != other.availableBalanceInCents) return false
        if (autoContribution != other.autoContribution) return false
        return true
    }

    override fun hashCode(): Int {
        var target = id.hashCode()
        target = 31 * target + if (goalDate != null) goalDate.hashCode() else 0
        target = 31 * target + if (goalAmountInCents != null) goalAmountInCents.hashCode() else 0
        target = 31 * target + availableBalanceInCents
        target = 31 * target + if (autoContribution != null) autoContribution.hashCode() else 0
        return target
    }

    override fun toString(): String =
            "SavingsGoal(id=" + id + ", goalDate=" + goalDate + ", goalAmountInCents=" +
                    goalAmountInCents + ", availableBalanceInCents=" + availableBalanceInCents +
                    ", autoContribution=" + autoContribution + ")"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SavingsGoal> =
                ParcelableCreator(1) as Parcelable.Creator<SavingsGoal>
    }
}
