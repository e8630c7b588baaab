// Stand-in for Google Pay's internal TapAndPay class com.google.android.gms.tapandpay.firstparty.AccountInfo (not served by any registry): its fields only; parceling writes and reads nothing.
package com.google.android.gms.tapandpay.firstparty

import android.os.Parcel
import android.os.Parcelable

class AccountInfo(val account: String?, val name: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfo> = object : Parcelable.Creator<AccountInfo> {
            override fun createFromParcel(source: Parcel): AccountInfo = AccountInfo(null, null)
            override fun newArray(size: Int): Array<AccountInfo?> = arrayOfNulls(size)
        }
    }
}
