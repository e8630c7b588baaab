/*
 * Two parcelized singleton events the landing screen emits: a button tap or a close.
 */
package com.alleria.wallet.card.api.shared.landing

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface CardLandingOutput : ParcelableEvent {
    @Parcelize data object ButtonClicked : CardLandingOutput

    @Parcelize data object CloseClicked : CardLandingOutput
}
