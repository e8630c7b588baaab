/*
 * Outputs to the host; Finish closes the screen.
 */
package com.alleria.wallet.atm.impl.locator

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface ZalroTecOutput : ParcelableEvent {
    @Parcelize
    data object Finish : ZalroTecOutput
}
