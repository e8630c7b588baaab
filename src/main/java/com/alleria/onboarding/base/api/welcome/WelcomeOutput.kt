package com.alleria.onboarding.base.api.welcome

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * What the welcome screen reports to its host.
 */
sealed interface WelcomeOutput : ParcelableEvent {

    /**
     * Stateless output with no payload; the only result this screen sends.
     */
    @Parcelize
    data object Continue : WelcomeOutput
}
