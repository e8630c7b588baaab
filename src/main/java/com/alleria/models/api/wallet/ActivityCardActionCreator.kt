/*
 * Rebuilds an ActivityCard.Action from a Parcel by reading two strings in order.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable

class ActivityCardActionCreator : Parcelable.Creator<ActivityCard.Action?> {
    override fun createFromParcel(parcel: Parcel): ActivityCard.Action {
        // Both strings must be non-null, because a null read makes the !! throw
        // NullPointerException.
        return ActivityCard.Action(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ActivityCard.Action?> {
        return arrayOfNulls(size)
    }
}
