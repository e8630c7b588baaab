package com.alleria.account.core.impl.passcodesettings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the output can travel through saved state and results.
 */
sealed interface PasscodeSettingsOutput : Parcelable {
    @Parcelize
    data object CloseClicked : PasscodeSettingsOutput
}
