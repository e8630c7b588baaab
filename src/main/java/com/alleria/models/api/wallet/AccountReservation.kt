/*
 * Holds the organization id, name and optional contact details for an account reservation, and
 * makes them Parcelable so the object can pass between Android components. Equality and hashing
 * cover all five fields, with a null email or phone hashing as 0. writeToParcel fixes the layout
 * as the long id followed by four strings. CREATOR, built from DispatchParcelCreator, rebuilds the
 * object, and it has to read the fields back in that same order.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.parcel10.DispatchParcelCreator

class AccountReservation(
    val organizationId: Long,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val phone: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountReservation) return false

        if (organizationId != other.organizationId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = organizationId.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AccountReservation(organizationId=$organizationId, firstName=$firstName, lastName=$lastName, email=$email, phone=$phone)"

    /**
     * email and phone go through writeString, which accepts null, so no presence flag is written
     * for them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(organizationId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountReservation> = DispatchParcelCreator(19) as Parcelable.Creator<AccountReservation>
    }
}
