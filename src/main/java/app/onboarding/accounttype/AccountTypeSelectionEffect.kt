package app.onboarding.accounttype

import app.dialog.state.ViewStateMarker

/**
 * One-off effects the account type selection view model sends to its screen.
 */
internal sealed interface AccountTypeSelectionEffect : ViewStateMarker
