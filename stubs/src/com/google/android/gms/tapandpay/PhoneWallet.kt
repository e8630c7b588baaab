// Part of the Google Pay (play-services-tapandpay) stand-in: the phone wallet's data, kept on the device in the app's preferences
// (a fresh device has no wallet); its wallet id, the device's hardware id and the cards (tokens) added to it.
package com.google.android.gms.tapandpay

import android.content.Context
import com.google.android.gms.tapandpay.issuer.TokenInfo
import java.util.UUID

internal class PhoneWallet(context: Context) {
    private val app = context.applicationContext
    private val prefs = app.getSharedPreferences("tapandpay_standin_wallet", Context.MODE_PRIVATE)

    val walletId: String? get() = prefs.getString(WALLET_ID, null)

    val hardwareId: String
        get() = prefs.getString(HARDWARE_ID, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(HARDWARE_ID, it).commit() }

    val selectedToken: String? get() = prefs.getString(SELECTED, null)

    fun createWallet(): String = walletId ?: UUID.randomUUID().toString().also { prefs.edit().putString(WALLET_ID, it).commit() }

    /** Tokens as "issuerTokenId|network|state". */
    fun tokens(): List<TokenInfo> = prefs.getStringSet(TOKENS, emptySet())!!.map {
        val (id, network, state) = it.split("|")
        TokenInfo(id, network.toInt(), state.toInt())
    }

    /** Adds (or re-activates) the token [issuerTokenId]; the first card added becomes the selected one. */
    fun putToken(issuerTokenId: String, network: Int, state: Int) {
        val kept = prefs.getStringSet(TOKENS, emptySet())!!.filterNot { it.startsWith("$issuerTokenId|") }
        val edit = prefs.edit().putStringSet(TOKENS, (kept + "$issuerTokenId|$network|$state").toSet())
        if (selectedToken == null) edit.putString(SELECTED, issuerTokenId)
        edit.commit()
        listeners(app).forEach { it.onDataChanged() }
    }

    companion object {
        private const val WALLET_ID = "wallet_id"
        private const val HARDWARE_ID = "stable_hardware_id"
        private const val TOKENS = "tokens"
        private const val SELECTED = "selected_token"

        private val listenersByApp = java.util.WeakHashMap<Context, MutableList<TapAndPay.DataChangedListener>>()

        /** The app's listeners for changes of the wallet's tokens. */
        fun listeners(context: Context): MutableList<TapAndPay.DataChangedListener> = synchronized(listenersByApp) {
            listenersByApp.getOrPut(context.applicationContext) { java.util.concurrent.CopyOnWriteArrayList() }
        }
    }
}
