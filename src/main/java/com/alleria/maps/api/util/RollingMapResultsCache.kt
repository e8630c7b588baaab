package com.alleria.maps.api.util

import android.os.Parcel
import android.os.Parcelable

/**
 * Keeps the current map results together with the previous ones.
 */
class RollingMapResultsCache<T> : Parcelable {
    /**
     * Both lists start empty, and previousResults begins as the same list as currentResults.
     */
    var currentResults: List<T> = emptyList()
    var previousResults: List<T> = currentResults

    /** Keeps the current results as the previous ones and stores [results] as current. */
    fun cacheResults(results: List<T>) {
        previousResults = currentResults
        currentResults = results
    }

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
            object : Parcelable.Creator<RollingMapResultsCache<*>> {
                // Only the marker int was written, so a read gives an empty cache.
                override fun createFromParcel(source: Parcel) = RollingMapResultsCache<Any?>().also { source.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<RollingMapResultsCache<*>>(size)
            }
    }
}
