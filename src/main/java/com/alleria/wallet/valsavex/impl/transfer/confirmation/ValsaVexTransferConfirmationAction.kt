package com.alleria.wallet.valsavex.impl.transfer.confirmation

/** What the transfer confirmation asks its view model to do. */
sealed interface ValsaVexTransferConfirmationAction {
    data object BackClicked : ValsaVexTransferConfirmationAction
    data object CloseClicked : ValsaVexTransferConfirmationAction
    data object ConfirmClicked : ValsaVexTransferConfirmationAction
    data object ResetSlidingContent : ValsaVexTransferConfirmationAction
}
