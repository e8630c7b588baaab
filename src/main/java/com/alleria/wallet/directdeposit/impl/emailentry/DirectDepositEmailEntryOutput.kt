package com.alleria.wallet.directdeposit.impl.emailentry

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * Results sent back to the caller of the sheet.
 */
internal sealed interface DirectDepositEmailEntryOutput : ParcelableEvent {

    /**
     * We went back by click
     */
    @Parcelize
    data object BackClicked : DirectDepositEmailEntryOutput

    /**
     * We just clicked close
     */
    @Parcelize
    data object CloseClicked : DirectDepositEmailEntryOutput

    /**
     * Payroll email submitted
     */
    @Parcelize
    data class FileSubmitted(
        val email: String,
    ) : DirectDepositEmailEntryOutput
}
