/*
 * Defines the one event the initial screen emits, a parcelable continue signal that the
 * coordinator hands to its view model.
 */
package com.alleria.wallet.onboarding.impl.signup.walletrequirements

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface WalletRequirementsInitialOutput : ParcelableEvent {
    @Parcelize
    data object ContinueFromInitialScreen : WalletRequirementsInitialOutput
}
