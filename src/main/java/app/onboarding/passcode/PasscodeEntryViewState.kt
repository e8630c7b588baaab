package app.onboarding.passcode

import app.dialog.state.ViewState

/**
 * clearInput asks the view to empty the entered digits, for instance after an error.
 */
data class PasscodeEntryViewState(
    val isLoading: Boolean,
    val flow: PasscodeEntryConfig,
    val showBack: Boolean,
    val showClose: Boolean,
    val showBrandBackground: Boolean,
    val clearInput: Boolean
) : ViewState
