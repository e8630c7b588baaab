/*
 * Holds one recorded HTTP exchange as plain strings, maps and a status code, and writes it into an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and writes each map as its
 * entry count followed by alternating key and value strings. Reading is left to CREATOR, which
 * must consume exactly that order to rebuild the object.
 */
package com.alleria.debugdrawer.api.networking

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ParcelCreator

public data class NetworkingEvent(
    public val requestMethod: String,
    public val requestHeaders: LinkedHashMap<String?, String?>,
    public val requestParams: LinkedHashMap<String?, String?>,
    public val responseCode: Int,
    public val responseHeaders: LinkedHashMap<String?, String?>,
    public val responseBody: String,
    public val urlString: String,
    public val timestamp: String,
) : Parcelable {
    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.requestMethod)
        // The count goes first so a reader knows how many key/value pairs follow; writeString
        // accepts null, so null keys and values are written as well.
        dest.writeInt(this.requestHeaders.size)
        for (entry in this.requestHeaders) {
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }

        dest.writeInt(this.requestParams.size)
        for (entry in this.requestParams) {
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }

        dest.writeInt(this.responseCode)
        dest.writeInt(this.responseHeaders.size)
        for (entry in this.responseHeaders) {
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }

        dest.writeString(this.responseBody)
        dest.writeString(this.urlString)
        dest.writeString(this.timestamp)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<NetworkingEvent> = ParcelCreator(4) as Parcelable.Creator<NetworkingEvent>
    }
}
