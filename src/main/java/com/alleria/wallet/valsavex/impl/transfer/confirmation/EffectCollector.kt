package com.alleria.wallet.valsavex.impl.transfer.confirmation

/**
 * Handles this confirmation screen action on behalf of [viewModel].
 *
 * Back and close are forwarded as outputs; the remaining actions are processed by the view model.
 */
internal suspend fun ValsaVexTransferConfirmationAction.collectEffect(
    viewModel: ValsaVexTransferConfirmationViewModel,
) {
    // Back and close become outputs at once; confirm and reset stay in the view model and send
    // nothing here.
    when (this) {
        is ValsaVexTransferConfirmationAction.BackClicked -> {
            // Kept distinct from CloseClicked so the caller can tell the back button from close.
            viewModel.sendEffect(SendOutputEffect(ValsaVexTransferConfirmationOutput.BackClicked))
        }
        is ValsaVexTransferConfirmationAction.CloseClicked -> viewModel.sendEffect(SendOutputEffect(ValsaVexTransferConfirmationOutput.CloseClicked))
        is ValsaVexTransferConfirmationAction.ConfirmClicked -> viewModel.confirmTransfer()
        is ValsaVexTransferConfirmationAction.ResetSlidingContent -> viewModel.resetSlidingContent()
    }
}
