package com.alleria.onboarding.claimaccount.impl.ssn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

// Clears the entered digits and focus, then hides the keyboard after a short pause.
internal suspend fun delayedInputReset(
    state: SsnEntryViewState,
    ssnText: MutableState<String>,
    focusController: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    onDelayFinished: (SsnEntryAction) -> Unit,
) {
    // Runs only while a reset is pending, so repeated calls after InputCleared do nothing.
    if (!state.clearInput) return

    ssnText.value = ""

    focusController.clearFocus()

    // Focus is cleared before the keyboard is hidden, with a 50 ms gap between the two steps.
    delay(50L)

    keyboardController?.hide()

    // Reporting InputCleared turns clearInput off, ending the reset cycle.
    onDelayFinished(InputCleared)
}
