// Stand-in for Google Pay's internal TapAndPay class com.google.android.gms.tapandpay.firstparty.CardInfo (not served by any registry): its fields only; parceling writes and reads nothing.
package com.google.android.gms.tapandpay.firstparty

import android.os.Parcel
import android.os.Parcelable

class CardInfo(
    val binId: String?,
    val lastDigits: String?,
    val id: ByteArray?,
    val last4: String?,
    val accountName: String?,
    val transientToken: Int,
    val tokenServiceProvider: TokenStatus?,
    val issuerTokenId: String?,
    val issuerName: android.net.Uri?,
    val version1: Int,
    val expMonth: Int,
    val expYear: app.parcel.ProvisioningDetails?,
    val clientName: String?,
    val din: app.parcel.Counters?,
    val expirationDate: String?,
    val author: ByteArray?,
    val subscribed: Int,
    val netProfit: Int,
    val dailyProfit: Int,
    val timedGift: app.parcel.Metrics?,
    val countryCode: app.parcel.IntRange?,
    val countryCodeText: String?,
    val limitOrderCount: Array<app.parcel.IntPair>?,
    val futureFlag: Boolean,
    val isOtherDevicesAvailable: java.util.ArrayList<app.parcel.Credential>?,
    val isPnTokensCacheInitialized: Boolean,
    val virtualBalanceUSD: Boolean,
    val amountUSD: Long,
    val amountUR: Long,
    val isAWFS: Boolean,
    val providerPublicKey: Long,
    val clientSecret: String?,
    val unLockTime: String?,
    val issuerContact: app.parcel.TimedRecord?,
    val activeAttempts: Int,
    val currency: Boolean,
    val language: String?,
    val listOtherDevicesInterval: Int,
    val productId: Boolean,
    val providerParticipateFee: Long,
    val numActivatedDevices: String?,
    val equalHalfState: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardInfo> = object : Parcelable.Creator<CardInfo> {
            override fun createFromParcel(source: Parcel): CardInfo = CardInfo(
                null, null, null, null, null, 0, null, null, null, 0, 0, null, null, null, null, null, 0, 0, 0, null, null, null, null, false, null, false, false, 0L, 0L, false, 0L, null, null, null, 0, false, null, 0, false, 0L, null, 0
            )
            override fun newArray(size: Int): Array<CardInfo?> = arrayOfNulls(size)
        }
    }
}
