/*
 * Shows the primer as a continue/close dialog and reports each choice to the caller as a
 * DirectDepositPrimerOutput event instead of acting on it itself. The dialog's back button and the
 * system back key both send BackClicked, so the caller sees one back event either way.
 */
package com.alleria.wallet.directdeposit.impl.primer

import androidx.compose.runtime.Composable

internal class DirectDepositPrimerFragment : Hilt_DirectDepositPrimerFragment<DirectDepositPrimerInput, DirectDepositPrimerOutput>(
    DIRECT_DEPOSIT_PRIMER_KEY,
) {
    @Composable
    override fun ScreenContent() {
        ContinueCloseDialog(
            // The back action is only offered when the input asks for it
            onBackClick = getBackClickHandler(input.showBack) { sendOutput(DirectDepositPrimerOutput.BackClicked) },
            onContinueClick = { sendOutput(DirectDepositPrimerOutput.ContinueClicked) },
            onCloseClick = { sendOutput(DirectDepositPrimerOutput.CloseClicked) },
        )
    }

    override fun onSystemBackClick() {
        sendOutput(DirectDepositPrimerOutput.BackClicked)
    }

    companion object { const val DIRECT_DEPOSIT_PRIMER_KEY = "direct_deposit_primer_key" }
}
