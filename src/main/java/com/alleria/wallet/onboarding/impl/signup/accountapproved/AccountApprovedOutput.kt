package com.alleria.wallet.onboarding.impl.signup.accountapproved

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * What the account approved screen hands back: close or continue.
 */
sealed interface AccountApprovedOutput : ParcelableEvent {
    /**
     * Data object without fields, so every close emission is the same single instance.
     */
    @Parcelize
    data object CloseClicked : AccountApprovedOutput

    /**
     * Data object without fields, so every continue emission is the same single instance.
     */
    @Parcelize
    data object ContinueClicked : AccountApprovedOutput
}
