package com.alleria.wallet.onboarding.api.signup.kyc

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableEvent

/**
 * Events the KYC precursor step can emit, continue or close, each a parcelable object with no
 * data.
 */
sealed interface KycPrecursorOutput : ParcelableEvent {

    @Parcelize
    data object ContinueClicked : KycPrecursorOutput

    @Parcelize
    data object CloseClicked : KycPrecursorOutput
}
