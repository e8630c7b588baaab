/*
 * Results the confirmation screen can send back: close, back, or Continue with the transfer
 * request data to go ahead with.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import app.dialog.state.ParcelableEvent
import com.alleria.models.api.valsavex.EbtTransferRequestData
import kotlinx.parcelize.Parcelize

sealed interface ValsaVexTransferConfirmationOutput : ParcelableEvent {

    @Parcelize
    public data object CloseClicked : ValsaVexTransferConfirmationOutput

    @Parcelize
    public data object BackClicked : ValsaVexTransferConfirmationOutput

    /**
     * The only result variant that carries data.
     */
    @Parcelize
    public data class Continue(
        public val ebtTransferRequestData: EbtTransferRequestData,
    ) : ValsaVexTransferConfirmationOutput
}
