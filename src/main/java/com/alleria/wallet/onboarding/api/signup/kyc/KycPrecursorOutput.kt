package com.alleria.wallet.onboarding.api.signup.kyc

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/**
 * Either continue into KYC or close it.
 */
sealed interface KycPrecursorOutput : ParcelableState {

    @Parcelize
    data object ContinueClicked : KycPrecursorOutput

    @Parcelize
    data object CloseClicked : KycPrecursorOutput
}
