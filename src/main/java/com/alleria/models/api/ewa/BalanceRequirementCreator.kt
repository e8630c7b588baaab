package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

class BalanceRequirementCreator : Parcelable.Creator<QualificationsInfo.BalanceInfo.BalanceRequirement> {
    override fun createFromParcel(parcel: Parcel): QualificationsInfo.BalanceInfo.BalanceRequirement =
        // Same order as BalanceRequirement.writeToParcel; verified travels as an int, 1 for true.
        QualificationsInfo.BalanceInfo.BalanceRequirement(
            detailedMessage = parcel.readString()!!,
            message = parcel.readString()!!,
            name = parcel.readString()!!,
            value = parcel.readString()!!,
            verified = parcel.readInt() != 0,
        )

    override fun newArray(size: Int) = arrayOfNulls<QualificationsInfo.BalanceInfo.BalanceRequirement>(size)
}
