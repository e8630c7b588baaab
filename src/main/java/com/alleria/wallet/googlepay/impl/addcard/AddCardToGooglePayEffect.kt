package com.alleria.wallet.googlepay.impl.addcard

import app.dialog.state.ViewStateMarker
import com.alleria.androidextensions.api.util.DialogContent
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

/** What the add-card view model asks its screen to do. */
sealed interface AddCardToGooglePayEffect : ViewStateMarker {

    /** End the step with [output]. */
    data class SendOutput(val output: AddCardToGooglePayOutput) : AddCardToGooglePayEffect

    /** The phone has no wallet yet: ask the wallet app to create one through [client]. */
    data class CreateWallet(val client: TapAndPayClient) : AddCardToGooglePayEffect

    /** A token for the card already stands in the wallet (yellow path): resume it. */
    data class ResumeYellowPath(val tokenId: String, val cardName: String) : AddCardToGooglePayEffect

    /** Hand [request] to the wallet app to add the card. */
    data class PushTokenizeForwardedToGPay(val request: PushTokenizeRequest) : AddCardToGooglePayEffect
}

/** Show an error dialog with [dialogContent]. */
data class ShowErrorDialog(val dialogContent: DialogContent) : AddCardToGooglePayEffect
