package com.alleria.account.core.impl.profile

import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

/**
 * Parcelable dialog type that holds a passcode, which may be null.
 */
@Parcelize
data class EditProfileStateHolder(val passcode: String?) : DialogType
