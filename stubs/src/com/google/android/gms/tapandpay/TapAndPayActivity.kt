// Part of the Google Pay (play-services-tapandpay) stand-in: the wallet app's screen that TapAndPayClient's createWallet,
// pushTokenize and tokenize open. It does the asked work on the device's PhoneWallet and answers the calling activity:
// RESULT_OK (with the card's issuer token id for a tokenize) or RESULT_CANCELED when the card can't be added.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

class TapAndPayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wallet = PhoneWallet(this)
        when (intent.action) {
            ACTION_CREATE_WALLET -> {
                wallet.createWallet()
                setResult(RESULT_OK)
            }
            ACTION_PUSH_TOKENIZE -> {
                // The card network's answer to the issuer's opaque card: the token it made for this card.
                val card = JSONObject(String(android.util.Base64.decode(intent.getByteArrayExtra(EXTRA_OPAQUE_PAYMENT_CARD)!!, android.util.Base64.DEFAULT)))
                val issuerTokenId = card.getString("token_reference_id")
                wallet.createWallet()
                wallet.putToken(issuerTokenId, intent.getIntExtra(EXTRA_NETWORK, 0), TOKEN_STATE_ACTIVE)
                setResult(RESULT_OK, Intent().putExtra(EXTRA_ISSUER_TOKEN_ID, issuerTokenId))
            }
            ACTION_TOKENIZE -> {
                val issuerTokenId = intent.getStringExtra(EXTRA_ISSUER_TOKEN_ID)
                val token = wallet.tokens().firstOrNull { it.issuerTokenId == issuerTokenId }
                if (token == null) {
                    setResult(RESULT_CANCELED)
                } else {
                    wallet.putToken(token.issuerTokenId, token.network, TOKEN_STATE_ACTIVE)
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_ISSUER_TOKEN_ID, token.issuerTokenId))
                }
            }
            else -> setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        const val ACTION_CREATE_WALLET = "com.google.android.gms.tapandpay.CREATE_WALLET"
        const val ACTION_PUSH_TOKENIZE = "com.google.android.gms.tapandpay.PUSH_TOKENIZE"
        const val ACTION_TOKENIZE = "com.google.android.gms.tapandpay.TOKENIZE"
        const val EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id"
        const val EXTRA_NETWORK = "network"
        const val EXTRA_OPAQUE_PAYMENT_CARD = "opaque_payment_card"
        const val EXTRA_DISPLAY_NAME = "display_name"
        const val TOKEN_STATE_ACTIVE = 5
    }
}
