/*
 * Restores a SetupRequirement by reading an item count, decoding that many Items through
 * Item.CREATOR, and then reading the name. This matches SetupRequirement.writeToParcel, which
 * writes items before the name.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

class SetupRequirementCreator: Parcelable.Creator<QualificationsInfo.SetupRequirement> {
    override fun createFromParcel(parcel: Parcel): QualificationsInfo.SetupRequirement {
        val itemsSize = parcel.readInt()
        val items = arrayListOf<QualificationsInfo.SetupRequirement.Item>()
        for (i in 0 until itemsSize) {
            items.add(
                QualificationsInfo.SetupRequirement.Item.CREATOR.createFromParcel(parcel)
            )
        }
        // The name is required; a null string throws here.
        val name = parcel.readString()!!
        return QualificationsInfo.SetupRequirement(
            items = items,
            name = name
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<QualificationsInfo.SetupRequirement>(size)
}
