package com.alleria.onboarding.base.api.entry.email

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * What the email entry screen reports to its host.
 */
sealed interface EmailEntryOutput : ParcelableEvent {

    /**
     * A fixed name keeps logs readable and stable.
     */
    @Parcelize
    data object BackClicked : EmailEntryOutput {
        override fun toString() = "BackClicked"
    }

    /**
     * A fixed name keeps logs readable and stable.
     */
    @Parcelize
    data object CloseClicked : EmailEntryOutput {
        override fun toString() = "CloseClicked"
    }

    /**
     * Carries the email exactly as entered; toString includes it in full.
     */
    @Parcelize
    data class ContinueClicked(val emailAddress: String) : EmailEntryOutput {
        override fun toString() = "ContinueClicked(emailAddress=$emailAddress)"
    }
}
