package com.alleria.onboarding.base.api.entry.email

import app.compose.screens.EmailEntryOutput
import kotlinx.parcelize.Parcelize

/**
 * Carries the email exactly as entered; toString includes it in full.
 */
@Parcelize
data class `EmailEntryOutput$ContinueClicked`(val emailAddress: String) : EmailEntryOutput {
    override fun toString() = "ContinueClicked(emailAddress=$emailAddress)"
}
