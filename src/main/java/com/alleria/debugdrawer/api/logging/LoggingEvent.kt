/*
 * Represents one log entry, made of a priority, an optional tag, a message, an optional throwable
 * and a timestamp string, and moves it through a Parcel. The throwable is written with Java
 * serialization, and the other fields are plain ints and strings.
 */
package com.alleria.debugdrawer.api.logging

import android.os.Parcel
import android.os.Parcelable

data class LoggingEvent(
    val priority: Int,
    val tag: String?,
    val message: String,
    val throwable: Throwable?,
    val timestamp: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.priority)
        dest.writeString(this.tag)
        dest.writeString(this.message)
        // writeSerializable also takes null, so an entry without a throwable still fills this
        // slot.
        dest.writeSerializable(this.throwable)
        dest.writeString(this.timestamp)
    }

    companion object {
        /** Reads the fields back in the order writeToParcel wrote them. */
        @JvmField
        val CREATOR: Parcelable.Creator<LoggingEvent> = object : Parcelable.Creator<LoggingEvent> {
            override fun createFromParcel(parcel: Parcel): LoggingEvent = LoggingEvent(
                priority = parcel.readInt(),
                tag = parcel.readString(),
                message = parcel.readString()!!,
                throwable = parcel.readSerializable() as Throwable?,
                timestamp = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<LoggingEvent?> = arrayOfNulls(size)
        }
    }
}
