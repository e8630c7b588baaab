/*
 * Results the PIN sheet hands back to its parent, each sent through sendOutput just before the
 * sheet is dismissed.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import app.dialog.state.ParcelableEvent

import com.alleria.models.api.valsavex.BalanceCheckData

import kotlinx.parcelize.Parcelize

sealed interface ValsaVexPinEntryBottomSheetOutput : ParcelableEvent {

    /**
     * The fragment also builds this itself when an error dialog with closeOnDismiss set is
     * dismissed, reusing the effect's reason.
     */
    @Parcelize
    data class CloseClicked(
        val reason: ValsaVexPinEntryReason
    ) : ValsaVexPinEntryBottomSheetOutput

    @Parcelize
    data class ContinueWithBalanceCheck(
        val balanceCheckData: BalanceCheckData
    ) : ValsaVexPinEntryBottomSheetOutput

    @Parcelize
    data object ContinueWithTransfer : ValsaVexPinEntryBottomSheetOutput
}
