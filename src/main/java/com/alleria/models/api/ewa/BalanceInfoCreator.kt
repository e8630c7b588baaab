/*
 * Rebuilds a QualificationsInfo.BalanceInfo from a Parcel. It reads four nullable strings, then a
 * count, then that many BalanceRequirement records, in the same order BalanceInfo.writeToParcel
 * writes them. It is reached through BalanceInfo.CREATOR, which QualificationsInfoCreator calls
 * first.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

class BalanceInfoCreator: Parcelable.Creator<QualificationsInfo.BalanceInfo> {
    override fun createFromParcel(parcel: Parcel): QualificationsInfo.BalanceInfo {
        val nextPayDay = parcel.readString()
        val prevPayDay = parcel.readString()
        val prevPayrollDeadline = parcel.readString()
        val nextPayrollDeadline = parcel.readString()
        // The count prefix sets how many requirement records follow; a count of 0 gives an empty
        // list and reads nothing more.
        val requirementsSize = parcel.readInt()
        val requirements = arrayListOf<QualificationsInfo.BalanceInfo.BalanceRequirement>()
        for (i in 0 until requirementsSize) {
            requirements.add(
                QualificationsInfo.BalanceInfo.BalanceRequirement.CREATOR.createFromParcel(parcel)
            )
        }
        return QualificationsInfo.BalanceInfo(
            requirements = requirements,
            nextPayDay = nextPayDay,
            prevPayDay = prevPayDay,
            prevPayrollDeadline = prevPayrollDeadline,
            nextPayrollDeadline = nextPayrollDeadline
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<QualificationsInfo.BalanceInfo>(size)
}
