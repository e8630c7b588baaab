package app.accountnumbers

import app.dialog.state.ViewStateMarker

/** What the account-numbers view model asks its screen to do once (copy a value, close). */
sealed interface AccountNumbersEffect : ViewStateMarker

/** Close the account-numbers screen. */
data object CloseClickedEffect : AccountNumbersEffect
