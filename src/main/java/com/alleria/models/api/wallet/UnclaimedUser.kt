/*
 * Holds a user token and an organization id and writes them to a Parcel as two strings, token
 * first. CREATOR is a ModelCreator cast to this type.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.ModelCreator

data class UnclaimedUser(
    val userToken: String,
    val organizationId: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userToken)
        dest.writeString(organizationId)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<UnclaimedUser> = ModelCreator(21) as Parcelable.Creator<UnclaimedUser>
    }
}
