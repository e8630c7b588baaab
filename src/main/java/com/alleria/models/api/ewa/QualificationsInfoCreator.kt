/*
 * Restores a QualificationsInfo, mirroring QualificationsInfo.writeToParcel. It first decodes the
 * BalanceInfo through BalanceInfo.CREATOR, then reads an int count and that many SetupRequirement
 * records.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

class QualificationsInfoCreator: Parcelable.Creator<QualificationsInfo> {
    override fun createFromParcel(parcel: Parcel): QualificationsInfo {
        val balanceInfo = QualificationsInfo.BalanceInfo.CREATOR.createFromParcel(parcel)
        // The count is read only after the whole BalanceInfo block is consumed, since the Parcel
        // position must then sit on it.
        val requirementsSize = parcel.readInt()
        val requirements = arrayListOf<QualificationsInfo.SetupRequirement>()
        for (i in 0 until requirementsSize) {
            requirements.add(
                QualificationsInfo.SetupRequirement.CREATOR.createFromParcel(parcel)
            )
        }
        return (
            QualificationsInfo(
                balanceInfo = balanceInfo,
                setupRequirements = requirements
            )
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<QualificationsInfo>(size)
}
