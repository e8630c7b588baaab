package com.alleria.wallet.onboarding.api.signup.accountfeaturelist

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/**
 * Result of the feature list screen; continuing is its only outcome.
 */
public sealed interface AccountFeatureListOutput : ParcelableState {
    @Parcelize
    public data object ContinueClicked : AccountFeatureListOutput
}
