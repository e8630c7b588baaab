package com.alleria.models.api.profile

import android.os.Parcel
import android.os.Parcelable
import app.parcel9.ParcelCreator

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
     * All six fields are non-null strings, written in declaration order; the creator for id 17
     * must read them back in this order.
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
        // Shared creator; the number selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetails> = ParcelCreator(17) as Parcelable.Creator<UserDetails>
    }
}
