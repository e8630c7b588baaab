package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

class SetupRequirementItemCreator : Parcelable.Creator<QualificationsInfo.SetupRequirement.Item> {
    override fun createFromParcel(parcel: Parcel): QualificationsInfo.SetupRequirement.Item =
        // Same order as Item.writeToParcel; verified has a presence flag (0 = null) before its value.
        QualificationsInfo.SetupRequirement.Item(
            detailedMessage = parcel.readString()!!,
            message = parcel.readString()!!,
            name = parcel.readString()!!,
            value = parcel.readString()!!,
            verified = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

    override fun newArray(size: Int) = arrayOfNulls<QualificationsInfo.SetupRequirement.Item>(size)
}
