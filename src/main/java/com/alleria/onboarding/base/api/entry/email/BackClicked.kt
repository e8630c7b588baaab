package com.alleria.onboarding.base.api.entry.email

import app.compose.screens.EmailEntryOutput
import kotlinx.parcelize.Parcelize

/**
 * A fixed name keeps logs readable and stable.
 */
@Parcelize
data object `EmailEntryOutput$BackClicked` : EmailEntryOutput {
    override fun toString() = "BackClicked"
}
