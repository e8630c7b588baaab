/*
 * Carries the starting camera position into the rewards map screen as a Parcelable. writeToParcel
 * stores only the camera position, and the CREATOR reads that single value back.
 */
package com.alleria.rewards.impl.map

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.CameraPosition
import app.dialog.state.ParcelableState

internal data class RewardsMapInput(
    val cameraPosition: CameraPosition
) : ParcelableState {

    /**
     * Returning 0 means the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(cameraPosition, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RewardsMapInput> {
        /**
         * The !! throws if the slot holds null. writeToParcel always stores the non-null
         * cameraPosition there.
         */
        override fun createFromParcel(parcel: Parcel): RewardsMapInput {
            return RewardsMapInput(
                cameraPosition = parcel.readParcelable<CameraPosition>(CameraPosition::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<RewardsMapInput?> {
            return arrayOfNulls(size)
        }
    }

}
