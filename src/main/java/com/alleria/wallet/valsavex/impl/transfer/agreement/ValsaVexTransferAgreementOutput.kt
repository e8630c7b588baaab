package com.alleria.wallet.valsavex.impl.transfer.agreement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Outputs sent by the transfer agreement screen
public sealed interface ValsaVexTransferAgreementOutput : Parcelable {
    /**
     * Parcelable so an output can be carried in a Bundle across navigation and state restore.
     */
    @Parcelize public data object BackClicked : ValsaVexTransferAgreementOutput
    @Parcelize public data object CloseClicked : ValsaVexTransferAgreementOutput
    @Parcelize public data object ContinueClicked : ValsaVexTransferAgreementOutput
}
