package com.alleria.wallet.valsavex.impl.transfer.confirmation

import android.os.Parcelable
import com.alleria.models.api.valsavex.EbtTransferRequestData
import kotlinx.parcelize.Parcelize

/**
 * Results this screen hands back to its caller; each is Parcelable so it can cross the fragment
 * boundary.
 */
sealed interface ValsaVexTransferConfirmationOutput : Parcelable {

    @Parcelize
    public data object CloseClicked : ValsaVexTransferConfirmationOutput

    @Parcelize
    public data object BackClicked : ValsaVexTransferConfirmationOutput

    /**
     * Carries the transfer request the caller should go on to submit.
     */
    @Parcelize
    public data class Continue(
        public val ebtTransferRequestData: EbtTransferRequestData,
    ) : ValsaVexTransferConfirmationOutput
}
