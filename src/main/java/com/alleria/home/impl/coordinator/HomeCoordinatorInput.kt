/*
 * Carries the coordinator's optional location id, parcelled as a single string.
 */
package com.alleria.home.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.home.coordinator.ParcelableCreators
import app.dialog.state.ParcelableState

internal data class HomeCoordinatorInput(
    val locationId: String? = null,
) : ParcelableState {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // writeString accepts null, so the default null id is written as null rather than failing.
        dest.writeString(locationId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeCoordinatorInput> = ParcelableCreators(0)
    }
}
