/*
 * Groups the two outcomes the coordinator can emit, both as parcelable WorkplaceEvent values:
 * finishing the home activity, or continuing with a list of bottom navigation tabs.
 */
package com.alleria.home.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.home.coordinator.ParcelableCreators
import app.home.coordinator.WorkplaceEvent

internal class HomeCoordinatorOutput {
    data object FinishHomeActivity : WorkplaceEvent {
        @JvmField
        val CREATOR: Parcelable.Creator<FinishHomeActivity> = ParcelableCreators(2)

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The object has no fields, so a single int marker is its whole parcel form.
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data class ContinueWithLocationData(
        val bottomNavigationTabs: List<Parcelable>,
    ) : WorkplaceEvent {
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The count goes first so a reader knows how many parcelables follow, in list order;
            // an empty list writes just 0.
            dest.writeInt(bottomNavigationTabs.size)
            bottomNavigationTabs.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContinueWithLocationData> = ParcelableCreators(1)
        }
    }
}
