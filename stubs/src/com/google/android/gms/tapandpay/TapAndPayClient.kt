// Stand-in for Google Pay's com.google.android.gms.tapandpay.TapAndPayClient (play-services-tapandpay is not served by any registry).
// The phone wallet lives on the device (PhoneWallet, the app's own preferences): until a wallet is created, the wallet calls fail with
// ApiException(Status(15002)) (no active wallet); createWallet / pushTokenize / tokenize open the wallet screen (TapAndPayActivity),
// which does the work and answers the calling activity.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class TapAndPayClient(val context: Context) {
    private val wallet = PhoneWallet(context)

    open val activeWalletId: Task<String>
        get() = wallet.walletId?.let { Tasks.forResult(it) } ?: noWallet()

    /** The device's id: the wallet app answers it whether or not a wallet exists. */
    open val stableHardwareId: Task<String>
        get() = Tasks.forResult(wallet.hardwareId)

    open fun getTokenStatus(tokenProvider: Int, issuerTokenId: String): Task<TokenStatus> {
        if (wallet.walletId == null) return noWallet()
        val token = wallet.tokens().firstOrNull { it.issuerTokenId == issuerTokenId }
            ?: return Tasks.forException(ApiException(Status(TAP_AND_PAY_TOKEN_NOT_FOUND)))
        return Tasks.forResult(TokenStatus(token.tokenState, wallet.selectedToken == token.issuerTokenId))
    }

    /** The cards (tokens) in the phone wallet. */
    open fun listTokens(): Task<List<com.google.android.gms.tapandpay.issuer.TokenInfo>> =
        if (wallet.walletId == null) noWallet() else Tasks.forResult(wallet.tokens())

    open fun pushTokenize(activity: Activity, request: PushTokenizeRequest, requestCode: Int) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(
            Intent(activity, TapAndPayActivity::class.java).setAction(TapAndPayActivity.ACTION_PUSH_TOKENIZE)
                .putExtra(TapAndPayActivity.EXTRA_NETWORK, request.network)
                .putExtra(TapAndPayActivity.EXTRA_OPAQUE_PAYMENT_CARD, request.opaquePaymentCard)
                .putExtra(TapAndPayActivity.EXTRA_DISPLAY_NAME, request.displayName),
            requestCode,
        )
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
        activity.startActivityForResult(
            Intent(activity, TapAndPayActivity::class.java).setAction(TapAndPayActivity.ACTION_TOKENIZE)
                .putExtra(TapAndPayActivity.EXTRA_ISSUER_TOKEN_ID, issuerTokenId)
                .putExtra(TapAndPayActivity.EXTRA_NETWORK, network)
                .putExtra(TapAndPayActivity.EXTRA_DISPLAY_NAME, displayName),
            requestCode,
        )
    }

    open fun createWallet(activity: Activity, requestCode: Int) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(
            Intent(activity, TapAndPayActivity::class.java).setAction(TapAndPayActivity.ACTION_CREATE_WALLET),
            requestCode,
        )
    }

    open fun registerDataChangedListener(listener: TapAndPay.DataChangedListener) {
        PhoneWallet.listeners(context) += listener
    }

    open fun removeDataChangedListener(listener: TapAndPay.DataChangedListener) {
        PhoneWallet.listeners(context) -= listener
    }

    private fun <T> noWallet(): Task<T> = Tasks.forException(ApiException(Status(TAP_AND_PAY_NO_ACTIVE_WALLET)))

    companion object {
        const val TAP_AND_PAY_NO_ACTIVE_WALLET: Int = 15002
        const val TAP_AND_PAY_TOKEN_NOT_FOUND: Int = 15003
    }
}
