/*
 * Holds what the phone code screen renders. PhoneCodeEntryViewModel copies the first seven fields
 * from the input and changes isResendTimeout and showBottomSheet through actions.
 */
package app.dispatch9

import app.dialog.state.ViewState

data class PhoneCodeEntryViewState(
    val showClose: Boolean,
    val phoneNumber: String,
    val titleRes: Int,
    val showGetHelp: Boolean,
    val sheetTitleRes: Int,
    val showSheetSignUpRow: Boolean,
    val showSheetTroubleshootingRow: Boolean,
    val isResendTimeout: Boolean,
    val showBottomSheet: Boolean,
) : ViewState
