// Stand-in for Google Pay's com.google.android.gms.tapandpay.TapAndPay (play-services-tapandpay is not served by any registry): the token provider constants and getClient only.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Context

object TapAndPay {
    const val TOKEN_PROVIDER_MASTERCARD: Int = 3
    const val TOKEN_PROVIDER_VISA: Int = 4
    const val CARD_NETWORK_MASTERCARD: Int = 3
    const val CARD_NETWORK_VISA: Int = 4

    /** Called when the wallet's tokens change. */
    fun interface DataChangedListener {
        fun onDataChanged()
    }

    @JvmStatic
    fun getClient(activity: Activity): TapAndPayClient = TapAndPayClient(activity)

    @JvmStatic
    fun getClient(context: Context): TapAndPayClient = TapAndPayClient(context)
}
