package com.alleria.wallet.onboarding.api.signup.accountfeaturelist

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * The only event the account feature list emits, sent when the user continues.
 */
public sealed interface AccountFeatureListOutput : ParcelableEvent {
    @Parcelize
    public data object ContinueClicked : AccountFeatureListOutput
}
