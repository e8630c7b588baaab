package com.alleria.onboarding.locations.api.locationpasscode

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/**
 * Location passcode input parameters.
 *
 * Contains:
 * - locationId: The location identifier for passcode verification
 * - showClose: Whether to show the close button
 */
@Parcelize
data class LocationPasscodeInput(
    val locationId: String,
    val showClose: Boolean,
) : ParcelableState
