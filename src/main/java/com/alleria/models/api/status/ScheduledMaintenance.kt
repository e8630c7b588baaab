package com.alleria.models.api.status

import android.os.Parcel
import android.os.Parcelable
import app.parcel10.DispatchParcelCreator
import app.parcel10.ScheduleType
import java.time.ZonedDateTime

/**
 * A scheduled maintenance window, with the ids of the components it affects. Written in the order
 * DispatchParcelCreator(0) reads it back.
 */
data class ScheduledMaintenance(
    val id: String,
    val status: ScheduleType,
    val startsAt: ZonedDateTime,
    val endsAt: ZonedDateTime,
    val durationMinutes: Int,
    val components: List<String>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(status.name)
        dest.writeSerializable(startsAt)
        dest.writeSerializable(endsAt)
        dest.writeInt(durationMinutes)
        dest.writeStringList(components)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledMaintenance> =
            DispatchParcelCreator(0) as Parcelable.Creator<ScheduledMaintenance>
    }
}
