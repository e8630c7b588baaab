package com.alleria.wallet.savings.impl.adjust

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/** What the savings amount input screen reports to the coordinator. */
sealed interface SavingsInputOutput : ParcelableEvent {
    @Parcelize
    data object CloseClicked : SavingsInputOutput

    /** The amount entered, in cents. */
    @Parcelize
    data class ContinueClicked(val amountInCents: Long) : SavingsInputOutput
}
