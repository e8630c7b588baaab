package com.alleria.wallet.onboarding.api.signup.kyc

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * Events from the KYC status step: close, continue and tertiary clicks. Each one carries the
 * KycStatusViewState it was raised with, so the receiver knows which status the user acted on.
 */
public sealed interface KycStatusOutput : ParcelableEvent {
    @Parcelize
    public data class CloseClicked(val status: KycStatusViewState) : KycStatusOutput

    @Parcelize
    public data class ContinueClicked(val status: KycStatusViewState) : KycStatusOutput

    @Parcelize
    public data class TertiaryClicked(val status: KycStatusViewState) : KycStatusOutput
}
