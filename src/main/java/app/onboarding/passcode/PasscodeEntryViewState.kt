/*
 * Immutable passcode-entry view state: a loading flag, the current flow, back, close and
 * brand-background visibility, and an input-clear flag.
 */
package app.onboarding.passcode

import app.dialog.state.ViewState
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow

data class PasscodeEntryViewState(
    val isLoading: Boolean,
    val flow: PasscodeEntryFlow,
    val showBack: Boolean,
    val showClose: Boolean,
    val showBrandBackground: Boolean,
    val clearInput: Boolean
) : ViewState
