/*
 * Holds one opening-hours string per weekday, each one nullable, and flattens them into a Parcel
 * for InStoreOffer, which writes and reads it inline.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable

data class RewardsOperatingHours(
    val sunday: String?,
    val monday: String?,
    val tuesday: String?,
    val wednesday: String?,
    val thursday: String?,
    val friday: String?,
    val saturday: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Days are written Sunday through Saturday. writeString handles null strings, so no markers
     * are needed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sunday)
        dest.writeString(monday)
        dest.writeString(tuesday)
        dest.writeString(wednesday)
        dest.writeString(thursday)
        dest.writeString(friday)
        dest.writeString(saturday)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsOperatingHours> = object : Parcelable.Creator<RewardsOperatingHours> {
            // The arguments are positional, so they must keep the constructor's Sunday-to-Saturday
            // order that matches writeToParcel. Reordering either side shifts the days without any
            // error.
            override fun createFromParcel(source: Parcel): RewardsOperatingHours =
                RewardsOperatingHours(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                )

            override fun newArray(size: Int): Array<RewardsOperatingHours?> = arrayOfNulls(size)
        }
    }
}
