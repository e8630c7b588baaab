// Stand-in for Google Pay's com.google.android.gms.tapandpay.issuer.UserAddress (play-services-tapandpay is not served by any registry): its fields only; parceling writes and reads nothing.
package com.google.android.gms.tapandpay.issuer

import android.os.Parcel
import android.os.Parcelable

class UserAddress(
    val name: String?,
    val address1: String?,
    val address2: String?,
    val address3: String?,
    val address4: String?,
    val address5: String?,
    val administrativeArea: String?,
    val locality: String?,
    val countryCode: String?,
    val postalCode: String?,
    val sortingCode: String?,
    val phoneNumber: String?,
    val isPostBox: Boolean,
    val companyName: String?,
    val emailAddress: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddress> = object : Parcelable.Creator<UserAddress> {
            override fun createFromParcel(source: Parcel): UserAddress =
                UserAddress(null, null, null, null, null, null, null, null, null, null, null, null, false, null, null)

            override fun newArray(size: Int): Array<UserAddress?> = arrayOfNulls(size)
        }
    }
}
