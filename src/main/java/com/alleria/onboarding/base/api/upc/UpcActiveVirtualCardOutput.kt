package com.alleria.onboarding.base.api.upc

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * What the active virtual card screen reports to its host.
 */
sealed interface UpcActiveVirtualCardOutput : ParcelableEvent {

    /**
     * Carries no data; emitted as this screen's output when the user continues.
     */
    @Parcelize
    data object ContinueClicked : UpcActiveVirtualCardOutput
}
