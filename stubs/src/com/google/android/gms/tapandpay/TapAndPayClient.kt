// Stand-in for Google Pay's com.google.android.gms.tapandpay.TapAndPayClient (play-services-tapandpay is not served by any registry).
// No phone wallet exists on the host: every call fails with ApiException(Status(15002)) (no active wallet),
// and pushTokenize / tokenize / createWallet answer the activity with RESULT_CANCELED.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class TapAndPayClient(val context: Context) {

    open val activeWalletId: Task<String>
        get() = noWallet()

    open val stableHardwareId: Task<String>
        get() = noWallet()

    open fun getTokenStatus(tokenProvider: Int, issuerTokenId: String): Task<TokenStatus> = noWallet()

    /** The cards (tokens) in the phone wallet. */
    open fun listTokens(): Task<List<com.google.android.gms.tapandpay.issuer.TokenInfo>> = noWallet()

    open fun pushTokenize(activity: Activity, request: PushTokenizeRequest, requestCode: Int) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(android.content.Intent(), requestCode)
    }

    open fun tokenize(
        activity: Activity,
        issuerTokenId: String,
        tokenServiceProvider: Int,
        displayName: String,
        network: Int,
        requestCode: Int,
    ) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(android.content.Intent(), requestCode)
    }

    open fun createWallet(activity: Activity, requestCode: Int) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(android.content.Intent(), requestCode)
    }

    private val dataChangedListeners = mutableListOf<TapAndPay.DataChangedListener>()

    open fun registerDataChangedListener(listener: TapAndPay.DataChangedListener) {
        dataChangedListeners += listener
    }

    open fun removeDataChangedListener(listener: TapAndPay.DataChangedListener) {
        dataChangedListeners -= listener
    }

    private fun <T> noWallet(): Task<T> = Tasks.forException(ApiException(Status(TAP_AND_PAY_NO_ACTIVE_WALLET)))

    companion object {
        const val TAP_AND_PAY_NO_ACTIVE_WALLET: Int = 15002
    }
}
