package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.ModelCreator

/**
 * A message about the card account's status, with the support phone number and email to contact.
 */
data class StatusMessage(
    val header: String?,
    val body: String?,
    val contactPhoneNumber: String?,
    val contactEmail: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Written in declaration order; ModelCreator(10) reads the fields back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        dest.writeString(body)
        dest.writeString(contactPhoneNumber)
        dest.writeString(contactEmail)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StatusMessage> = ModelCreator(10) as Parcelable.Creator<StatusMessage>
    }
}
