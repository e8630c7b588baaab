/*
 * Parcelable DialogType pairing the forLogin flag with an entered passcode, which may be null.
 */
package com.alleria.onboarding.base.impl.syvivia.coordinator

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class SyviViaCoordinatorStateHolder(
    val forLogin: Boolean,
    val enteredPasscode: String?
) : DialogType
