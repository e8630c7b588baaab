// Stand-in for Google Pay's internal TapAndPay class com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse (not served by any registry): its fields only; parceling writes and reads nothing.
package com.google.android.gms.tapandpay.firstparty

import android.os.Parcel
import android.os.Parcelable

class RetrieveInAppPaymentCredentialResponse(
    val encrypted: String?,
    val secret: ByteArray?,
    val status: Int,
    val reason: Int,
    val version: String?,
    val spaceId: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetrieveInAppPaymentCredentialResponse> =
            object : Parcelable.Creator<RetrieveInAppPaymentCredentialResponse> {
                override fun createFromParcel(source: Parcel): RetrieveInAppPaymentCredentialResponse =
                    RetrieveInAppPaymentCredentialResponse(null, null, 0, 0, null, null)

                override fun newArray(size: Int): Array<RetrieveInAppPaymentCredentialResponse?> = arrayOfNulls(size)
            }
    }
}
