/*
 * Declares the parcelable events the landing screen emits: check balance, close, transfer to
 * wallet, and finish a pending transfer. Every event except close carries the nullable session
 * token.
 */
package com.alleria.wallet.valsavex.impl.landing

import app.dialog.state.ParcelableEvent
import com.alleria.models.api.valsavex.EbtTransferRequestData
import kotlinx.parcelize.Parcelize

sealed interface ValsaVexLandingOutput : ParcelableEvent {
    @Parcelize
    data class CheckBalanceClicked(
        val fromTour: Boolean,
        val sessionToken: String?
    ) : ValsaVexLandingOutput

    @Parcelize
    data object CloseClicked : ValsaVexLandingOutput

    @Parcelize
    data class TransferToWalletClicked(
        val lastUpdateTime: Long?,
        val sessionToken: String?
    ) : ValsaVexLandingOutput

    @Parcelize
    data class FinishTransferClicked(
        val pendingTransfer: EbtTransferRequestData,
        val sessionToken: String?
    ) : ValsaVexLandingOutput
}
