/*
 * Card action carrying an AccountButtonState, handled by onAccountNumberClicked.
 */
package accountdetails

import app.wallet4.AccountButtonState

data class HandleAccountNumberClick(val buttonState: AccountButtonState) : CardFetchedAction
