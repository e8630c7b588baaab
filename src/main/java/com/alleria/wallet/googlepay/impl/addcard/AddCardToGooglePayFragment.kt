package com.alleria.wallet.googlepay.impl.addcard

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.navigation.sheet.ScreenContract
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import dagger.hilt.android.AndroidEntryPoint

/**
 * Adds the active card to the phone wallet (Google Pay): on its first load the view model loads
 * the account and the wallet's ids, then this screen hands the push-tokenize request (or the wallet
 * creation, or the yellow-path resume) to the wallet app and reports the outcome to the coordinator
 * under [ADD_CARD_TO_GOOGLE_PAY_KEY]. It shows a progress indicator meanwhile.
 */
@AndroidEntryPoint
class AddCardToGooglePayFragment :
    Hilt_AddCardToGooglePayFragment<AddCardToGooglePayInput, AddCardToGooglePayOutput>(ADD_CARD_TO_GOOGLE_PAY_KEY),
    ScreenContract<AddCardToGooglePayEffect, AddCardToGooglePayViewModel> {

    /** The phone wallet's client, set by the fragment's injector. */
    lateinit var galveLiaClient: TapAndPayClient

    override val viewModel: AddCardToGooglePayViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    override fun onSystemBackClick() = viewModel.onCloseRequested(isVisible)

    override fun handleEffect(effect: AddCardToGooglePayEffect) {
        when (effect) {
            is AddCardToGooglePayEffect.SendOutput -> sendOutput(effect.output)
            is AddCardToGooglePayEffect.CreateWallet -> effect.client.createWallet(requireActivity(), REQUEST_CREATE_WALLET)
            is AddCardToGooglePayEffect.ResumeYellowPath -> galveLiaClient.tokenize(
                requireActivity(),
                effect.tokenId,
                TapAndPay.TOKEN_PROVIDER_VISA,
                effect.cardName,
                TapAndPay.CARD_NETWORK_VISA,
                REQUEST_PUSH_TOKENIZE,
            )
            is AddCardToGooglePayEffect.PushTokenizeForwardedToGPay ->
                galveLiaClient.pushTokenize(requireActivity(), effect.request, REQUEST_PUSH_TOKENIZE)
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                effect.dialogContent,
                parentFragmentManager,
                ADD_CARD_TO_GOOGLE_PAY_KEY,
            ) { viewModel.onCloseRequested(true) }
        }
    }

    /**
     * The wallet app answers the coordinator activity, which forwards the answer here: a created
     * wallet starts the add again, a push-tokenize answer finishes the step.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CREATE_WALLET ->
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.dispatchEvent(AddCardToGooglePayResult.AddCardClickedAction)
                } else {
                    viewModel.dispatchEvent(AddCardToGooglePayResult.CloseClickedAction)
                }
            REQUEST_PUSH_TOKENIZE -> viewModel.dispatchEvent(ContinueFromAddGooglePayResult(resultCode))
        }
    }

    companion object {
        const val ADD_CARD_TO_GOOGLE_PAY_KEY = "add_card_to_google_pay"
        private const val REQUEST_PUSH_TOKENIZE = 3
        private const val REQUEST_CREATE_WALLET = 4
    }
}
