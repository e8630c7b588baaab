/*
 * Defines the events the agreement fragment emits; each is a data-free singleton made parcelable
 * by Parcelize, so a receiver only needs to tell which one arrived.
 */
package com.alleria.wallet.valsavex.impl.transfer.agreement

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

// Outputs sent by the transfer agreement screen
public sealed interface ValsaVexTransferAgreementOutput : ParcelableEvent {
    @Parcelize public data object BackClicked : ValsaVexTransferAgreementOutput
    @Parcelize public data object CloseClicked : ValsaVexTransferAgreementOutput
    @Parcelize public data object ContinueClicked : ValsaVexTransferAgreementOutput
}
