/*
 * Represents one analytics event, made of a name, an optional list of Serializable properties and
 * a timestamp string, and moves it through a Parcel. The layout is the name, a presence flag for
 * the list, then its count and each item, then the timestamp.
 */
package com.alleria.debugdrawer.api.analytics

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

data class AnalyticsEvent(
    val eventName: String,
    val properties: ArrayList<Serializable>?,
    val timestamp: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.eventName)
        // The flag keeps null apart from an empty list: null writes only 0, while an empty list
        // writes 1 then a size of 0. Two properties write 1, 2, item, item.
        if (this.properties == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.properties.size)
            for (serializable in this.properties) {
                // Each property is written with Java serialization, so every element must be
                // serializable in full.
                dest.writeSerializable(serializable)
            }
        }
        dest.writeString(this.timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsEvent> = object : Parcelable.Creator<AnalyticsEvent> {
            // Reads the fields in the order writeToParcel wrote them.
            override fun createFromParcel(source: Parcel): AnalyticsEvent {
                val eventName = source.readString()!!
                val properties = if (source.readInt() == 0) {
                    null
                } else {
                    // The size read here sets both the list's capacity and the number of items
                    // read, so it must match the count written before the items.
                    val size = source.readInt()
                    ArrayList<Serializable>(size).apply {
                        repeat(size) { add(source.readSerializable() as Serializable) }
                    }
                }
                // The timestamp is read last because writeToParcel writes it after the properties
                // block.
                return AnalyticsEvent(eventName, properties, source.readString()!!)
            }

            override fun newArray(size: Int): Array<AnalyticsEvent?> = arrayOfNulls(size)
        }
    }
}
