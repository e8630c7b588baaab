package com.alleria.models.api.sso

import android.os.Parcel
import android.os.Parcelable
import app.rewards.model.MultiParcelableCreator

/**
 * The result of validating an SSO token: who the user is, the employer location they belong to,
 * and whether they should sign up or log in.
 */
data class SsoValidation(
    val firstName: String,
    val lastName: String,
    val locationId: String,
    val orgName: String,
    val employeeId: String,
    val action: SsoValidationAction,
    val userId: String,
) : Parcelable {
    override fun describeContents() = 0

    /** Written in the order MultiParcelableCreator(23) reads back. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(employeeId)
        dest.writeString(orgName)
        dest.writeString(locationId)
        action.writeToParcel(dest, flags)
        dest.writeString(userId)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SsoValidation> = MultiParcelableCreator(23) as Parcelable.Creator<SsoValidation>
    }
}
