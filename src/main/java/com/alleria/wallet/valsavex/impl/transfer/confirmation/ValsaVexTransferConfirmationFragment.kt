/*
 * Hosts the transfer confirmation screen. The Compose content draws the view model's state and
 * passes every user action back to it. Effects the view model emits return through handleEffect
 * and become either a screen output or an error dialog. Dismissing that dialog sends
 * ResetSlidingContent back into the view model, which closes the loop.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.dialog.state.ViewStateMarker
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.sheet.ScreenContract

/**
 * Screen for confirming an EBT cash transfer; results leave as ValsaVexTransferConfirmationOutput
 * values under EBT_CASH_TRANSFER_CONFIRMATION_KEY.
 */
@AndroidEntryPoint
internal class ValsaVexTransferConfirmationFragment : Hilt_ValsaVexTransferConfirmationFragment<ValsaVexTransferConfirmationInput, ValsaVexTransferConfirmationOutput>(
    EBT_CASH_TRANSFER_CONFIRMATION_KEY,
), ScreenContract<ViewStateMarker, ValsaVexTransferConfirmationViewModel> {

    override val viewModel: ValsaVexTransferConfirmationViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        // The delegated collection recomposes this content each time the view state emits a new
        // value.
        val state by viewModel.viewState.collectAsState()
        ValsaVexTransferConfirmationScreen(state = state, action = viewModel::handleAction)
    }

    /**
     * System back reports CloseClicked rather than BackClicked, so the caller sees it the same as
     * the close button.
     */
    override fun onSystemBackClick() {
        sendOutput(ValsaVexTransferConfirmationOutput.CloseClicked)
    }

    override fun handleEffect(effect: ViewStateMarker) {
        // Only these two effect types are acted on; any other marker falls through with nothing
        // done.
        when (effect) {
            is SendOutputEffect -> sendOutput(effect.output)
            is ShowErrorDialogEffect -> SimpleDialog.showDialogContent(
                dialogContent = effect.dialogContent,
                fragmentManager = childFragmentManager,
                tag = "ValsaVexTransferConfirmationFragment",
                onDismiss = { viewModel.handleAction(ValsaVexTransferConfirmationAction.ResetSlidingContent) },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("valsaVex:transferToWallet|confirmation:pageview")
    }

    /**
     * Asks the view model to reset the sliding content.
     */
    fun resetSlidingContent() {
        // Sends the same action that the error dialog's dismiss callback sends.
        viewModel.handleAction(ValsaVexTransferConfirmationAction.ResetSlidingContent)
    }

    public companion object {
        const val EBT_CASH_TRANSFER_CONFIRMATION_KEY = "ebt_cash_transfer_confirmation_key"
    }
}
