// Stand-in for Google Pay's com.google.android.gms.tapandpay.issuer.PushTokenizeRequest (play-services-tapandpay is not served by any registry): its fields only; parceling writes and reads nothing.
package com.google.android.gms.tapandpay.issuer

import android.os.Parcel
import android.os.Parcelable

class PushTokenizeRequest(
    val network: Int,
    val tokenServiceProvider: Int,
    val opaquePaymentCard: ByteArray,
    val lastDigits: String?,
    val displayName: String?,
    val userAddress: UserAddress?,
    val isTransit: Boolean,
    val supportedTokenizationNetworks: IntArray,
    val extras: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushTokenizeRequest> = object : Parcelable.Creator<PushTokenizeRequest> {
            override fun createFromParcel(source: Parcel): PushTokenizeRequest =
                PushTokenizeRequest(0, 0, ByteArray(0), null, null, null, false, IntArray(0), null)

            override fun newArray(size: Int): Array<PushTokenizeRequest?> = arrayOfNulls(size)
        }
    }
}
