// Stand-in for Google Pay's internal TapAndPay class com.google.android.gms.tapandpay.firstparty.ContactlessSetupItem (not served by any registry): its fields only; parceling writes and reads nothing.
package com.google.android.gms.tapandpay.firstparty

import android.os.Parcel
import android.os.Parcelable

class ContactlessSetupItem(val selectedIndex: Int, val wallpaper: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactlessSetupItem> = object : Parcelable.Creator<ContactlessSetupItem> {
            override fun createFromParcel(source: Parcel): ContactlessSetupItem = ContactlessSetupItem(0, 0)
            override fun newArray(size: Int): Array<ContactlessSetupItem?> = arrayOfNulls(size)
        }
    }
}
