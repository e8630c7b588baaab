package com.alleria.wallet.onboarding.api.signup.walletrequirements

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * What the wallet requirements flow hands back when it ends.
 */
sealed interface WalletRequirementsCoordinatorOutput : ParcelableEvent {
    /**
     * Data object with no fields, so every emission of this output parcels and compares as the same
     * single instance.
     */
    @Parcelize
    data object Success : WalletRequirementsCoordinatorOutput
}
