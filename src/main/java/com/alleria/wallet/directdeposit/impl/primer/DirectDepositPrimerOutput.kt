/*
 * The parcelable events the primer sends back: one per dialog button, and system back also maps to
 * BackClicked.
 */
package com.alleria.wallet.directdeposit.impl.primer

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

internal sealed interface DirectDepositPrimerOutput : ParcelableEvent {
    @Parcelize data object BackClicked : DirectDepositPrimerOutput
    @Parcelize data object ContinueClicked : DirectDepositPrimerOutput
    @Parcelize data object CloseClicked : DirectDepositPrimerOutput
}
