/*
 * Parcelable outputs of the passcode settings screen; the only case, CloseClicked, is also a
 * passcode action.
 */
package com.alleria.account.core.impl.passcodesettings

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface PasscodeSettingsOutput : ParcelableEvent, app.passcode3.PasscodeAction {
    @Parcelize
    data object CloseClicked : PasscodeSettingsOutput
}
