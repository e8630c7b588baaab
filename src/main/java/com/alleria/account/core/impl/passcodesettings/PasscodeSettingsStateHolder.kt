/*
 * Parcelable dialog type holding the on-launch lock flag and the user id.
 */
package com.alleria.account.core.impl.passcodesettings

import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PasscodeSettingsStateHolder(
    val isOnLaunchLockEnabled: Boolean,
    val userId: String,
) : DialogType
