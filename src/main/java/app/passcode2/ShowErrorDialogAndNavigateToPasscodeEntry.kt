package app.passcode2

import app.parcel2.AccountOption
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput

/**
 * Bundles the dialog content with the input needed to open passcode entry afterwards.
 */
internal data class ShowErrorDialogAndNavigateToPasscodeEntry(
    val dialogContent: AccountOption,
    val passcodeEntryInput: PasscodeEntryInput
) : CardEntryViewState
