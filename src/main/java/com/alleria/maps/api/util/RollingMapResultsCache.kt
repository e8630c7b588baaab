package com.alleria.maps.api.util

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.n0_2

/**
 * Keeps the current map results together with the previous ones.
 */
class RollingMapResultsCache<T> : Parcelable {
    /**
     * Both lists start empty, and previousResults begins as the same list as currentResults.
     */
    var currentResults: List<T> = emptyList()
    var previousResults: List<T> = currentResults

    override fun describeContents(): Int = 0

    /**
     * Writes only the constant 1; neither list is written to the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RollingMapResultsCache<*>> =
            n0_2(4) as Parcelable.Creator<RollingMapResultsCache<*>>
    }
}
