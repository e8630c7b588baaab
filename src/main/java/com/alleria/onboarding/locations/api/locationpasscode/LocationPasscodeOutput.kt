package com.alleria.onboarding.locations.api.locationpasscode

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * Location passcode output types.
 *
 * These define what the passcode screen can output to its parent caller.
 */
sealed interface LocationPasscodeOutput : ParcelableEvent {
    /**
     * User verified the passcode successfully.
     *
     * Contains the verified location ID.
     */
    @Parcelize
    data class PasscodeVerified(
        val locationId: String,
    ) : LocationPasscodeOutput

    /**
     * User clicked the back button.
     */
    @Parcelize
    data object BackClicked : LocationPasscodeOutput

    /**
     * User clicked the close button.
     */
    @Parcelize
    data object CloseClicked : LocationPasscodeOutput
}
