/*
 * Parcelable input for the passcode screen: which flow step to run, which dismiss controls to
 * show, and two optional flags that default to off.
 */
package com.alleria.onboarding.base.api.entry.passcode

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
public data class PasscodeEntryInput(
    public val flow: PasscodeEntryFlow,
    public val showBack: Boolean,
    public val showClose: Boolean,
    public val showBrandBackground: Boolean = false,
    public val overrideForgotPasscodeClicked: Boolean = false,
) : ParcelableState
