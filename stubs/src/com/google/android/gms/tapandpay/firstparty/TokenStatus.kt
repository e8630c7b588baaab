// Stand-in for Google Pay's internal TapAndPay class com.google.android.gms.tapandpay.firstparty.TokenStatus (not served by any registry): its fields only; parceling writes and reads nothing.
package com.google.android.gms.tapandpay.firstparty

import android.os.Parcel
import android.os.Parcelable

class TokenStatus(val reference: app.parcel.Label?, val accountId: Int, val enabled: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenStatus> = object : Parcelable.Creator<TokenStatus> {
            override fun createFromParcel(source: Parcel): TokenStatus = TokenStatus(null, 0, false)
            override fun newArray(size: Int): Array<TokenStatus?> = arrayOfNulls(size)
        }
    }
}
