/*
 * Parcelable events from the card entry screen: back, close, or continue carrying the entered card
 * number.
 */
package com.alleria.wallet.valsavex.impl.cardentry

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface ValsaVexCardEntryOutput : ParcelableEvent {
    @Parcelize
    data object BackClicked : ValsaVexCardEntryOutput

    @Parcelize
    data object CloseClicked : ValsaVexCardEntryOutput

    @Parcelize
    data class ContinueClicked(
        val cardNumber: String,
    ) : ValsaVexCardEntryOutput
}
