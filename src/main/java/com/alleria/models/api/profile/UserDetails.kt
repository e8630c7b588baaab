/*
 * Carries a user's name, id and contact fields as a Parcelable, written and read as six strings in
 * declaration order.
 */
package com.alleria.models.api.profile

import android.os.Parcel
import android.os.Parcelable

data class UserDetails(
    val name: String,
    val firstName: String,
    val lastName: String,
    val userId: String,
    val email: String,
    val phoneNumber: String,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Keep this order matched to createFromParcel, because swapping two lines silently swaps
     * fields on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(userId)
        dest.writeString(email)
        dest.writeString(phoneNumber)
    }

    companion object {
        // Reads the fields back in the order writeToParcel writes them.
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetails> = object : Parcelable.Creator<UserDetails> {
            // Every field is non-null, so each read is asserted with !!, and a null in any slot
            // throws NullPointerException.
            override fun createFromParcel(source: Parcel): UserDetails =
            UserDetails(
                name = source.readString()!!,
                firstName = source.readString()!!,
                lastName = source.readString()!!,
                userId = source.readString()!!,
                email = source.readString()!!,
                phoneNumber = source.readString()!!,
            )

            override fun newArray(size: Int): Array<UserDetails?> = arrayOfNulls(size)
        }
    }
}
