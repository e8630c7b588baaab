/*
 * Screen view model that seeds its state from the navigation input, exposes that state to the UI
 * as AccountNumbersViewState, and routes taps to collectAccountNumbersEffect. Passcode
 * verification calls are delegated to the injected handler.
 */
package app.accountnumbers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.passcode.PasscodeVerificationHandler
import app.wallet4.AccountButtonState
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersInput
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersStateHolder
import kotlinx.coroutines.CoroutineDispatcher

class AccountNumbersViewModel
internal constructor(
  passcodeVerificationHandler: PasscodeVerificationHandler,
  private val dispatcher: CoroutineDispatcher,
  override val savedStateHandle: SavedStateHandle,
) :
  BaseViewModel<AccountNumbersStateHolder, AccountNumbersViewState>(savedStateHandle),
  PasscodeVerificationHandler by passcodeVerificationHandler {
  init {
    initialize()
  }

  /** A tap on the screen; each runs in its own coroutine (a passcode check waits there). */
  fun handleAction(event: AccountNumbersEvent) {
    viewModelScope.launch(dispatcher) { collectAccountNumbersEffect(event) }
  }

  // Starts in VIEW so the number stays behind a passcode check; input must be an
  // AccountNumbersInput or both casts throw.
  public override fun createInitialState(): AccountNumbersStateHolder =
      AccountNumbersStateHolder(
            cardAccountAch = (input as AccountNumbersInput).cardAccountAch,
            bankPartner = (input as AccountNumbersInput).bankPartner,
            accountNumberButtonState = AccountButtonState.VIEW,
      )

  // Copies the three holder fields one to one into the view state.
  public override fun toViewState(stateHolder: AccountNumbersStateHolder):
      AccountNumbersViewState = AccountNumbersViewState(
        cardAccountAch = stateHolder.cardAccountAch,
        bankPartner = stateHolder.bankPartner,
        accountNumberButtonState = stateHolder.accountNumberButtonState,
  )
}
