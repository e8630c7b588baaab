/*
 * Holds a snapshot of the rewards map state as a parcelable: a first-fetch flag, an init flag, a
 * permission flag, the user location and a rolling cache of clustered offers. The three booleans
 * are written as ints and read back by comparing them to 1. Fields are read in the order they were
 * written.
 */
package com.alleria.rewards.impl.map

import android.os.Parcel
import android.os.Parcelable
import com.alleria.maps.api.util.RollingMapResultsCache
import com.google.android.gms.maps.model.LatLng
import app.dialog.state.DialogType
import app.events3.OfferClusterItem

data class RewardsMapStateHolder(
    val isFirstMapFetch: Boolean,
    val isInitialized: Boolean,
    val hasLocationPermission: Boolean,
    val userLocation: LatLng,
    val rewardsCache: RollingMapResultsCache<OfferClusterItem>
) : DialogType {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            // As an example, flags true, false, true are written as 1, 0, 1 and read back as true,
            // false, true.
            writeInt(if (isFirstMapFetch) 1 else 0)
            writeInt(if (isInitialized) 1 else 0)
            writeInt(if (hasLocationPermission) 1 else 0)
            writeParcelable(userLocation, flags)
            writeParcelable(rewardsCache, flags)
        }

    companion object CREATOR : Parcelable.Creator<RewardsMapStateHolder> {
        /**
         * Reads must follow writeToParcel's order exactly. The cache is loaded with
         * RollingMapResultsCache's class loader, and each !! throws on a stored null.
         */
        override fun createFromParcel(dest: Parcel) =
            RewardsMapStateHolder(
                isFirstMapFetch = dest.readInt() == 1,
                isInitialized = dest.readInt() == 1,
                hasLocationPermission = dest.readInt() == 1,
                userLocation = dest.readParcelable(LatLng::class.java.classLoader)!!,
                rewardsCache = dest.readParcelable<RollingMapResultsCache<OfferClusterItem>>(RollingMapResultsCache::class.java.classLoader)!!
            )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<RewardsMapStateHolder?>(size)
    }
}
