/*
 * Immutable screen model the UI renders: card ACH details, bank partner and account-number button
 * state.
 */
package app.accountnumbers

import app.dialog.state.ViewState
import app.wallet4.AccountButtonState
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner

data class AccountNumbersViewState(
  val cardAccountAch: Ach,
  val bankPartner: BankPartner,
  val accountNumberButtonState: AccountButtonState,
) : ViewState
