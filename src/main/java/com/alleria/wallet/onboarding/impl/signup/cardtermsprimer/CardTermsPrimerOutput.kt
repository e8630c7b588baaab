/*
 * Parcelable results of the card terms primer, one for each CheckoutScreen button. Unlike the
 * business type continue result, neither carries data.
 */
package com.alleria.wallet.onboarding.impl.signup.cardtermsprimer

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface CardTermsPrimerOutput : ParcelableEvent {
    @Parcelize
    data object CloseClicked : CardTermsPrimerOutput

    @Parcelize
    data object ContinueClicked : CardTermsPrimerOutput
}
