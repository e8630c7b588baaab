/*
 * Screen state holding the loading flag, back button visibility and optional content.
 */
package app.directdeposit.achcopy

import app.dialog.state.ViewState

data class DirectDepositAchCopyViewState(
    val isLoading: Boolean,
    val showBackButton: Boolean,
    val contentValues: AchCopyContentValues?,
) : ViewState
