package com.alleria.wallet.onboarding.api.signup.kyc

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/**
 * Each result carries the status shown when the button was tapped, so the caller can act on it.
 */
public sealed interface KycStatusOutput : ParcelableState {
    @Parcelize
    public data class CloseClicked(val status: KycStatusViewState) : KycStatusOutput

    @Parcelize
    public data class ContinueClicked(val status: KycStatusViewState) : KycStatusOutput

    @Parcelize
    public data class TertiaryClicked(val status: KycStatusViewState) : KycStatusOutput
}
