/*
 * Turns each account-numbers screen event into either a state change or an effect sent to the
 * screen; it is an extension on the view model so it can use that model's state and effect
 * helpers. The account-number button moves from VIEW to COPY: a verified passcode reruns this
 * function with CardFetchedEvent, which rewrites both the state holder and the emitted view state.
 * Copy taps read whatever the current state holds at the moment of the tap.
 */
package app.accountnumbers

import app.wallet4.AccountButtonState
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersStateHolder

suspend fun AccountNumbersViewModel.collectAccountNumbersEffect(effect: AccountNumbersEvent) {
  when (effect) {
    is CardFetchedEvent -> {
      updateStateHolder {
        AccountNumbersStateHolder(
            cardAccountAch = this.cardAccountAch,
            this.bankPartner,
            AccountButtonState.COPY,
        )
      }
      // This is read after the holder update, and the cast throws if viewState holds any other
      // type.
      val newState = viewState.value as AccountNumbersViewState
      _viewState.emit(
          AccountNumbersViewState(
              cardAccountAch = newState.cardAccountAch,
              bankPartner = newState.bankPartner,
              accountNumberButtonState = AccountButtonState.COPY,
          )
      )
    }
    AccountButtonClickedEvent -> {
      val accountNumberButtonState = currentState().accountNumberButtonState
      val formattedAccountNumber = currentState().cardAccountAch.formattedAccountNumber
      when (accountNumberButtonState) {
        // VIEW asks for the passcode first (the screen's verification launcher) instead of copying;
        // a verified passcode fetches the card and the state becomes COPY.
        AccountButtonState.VIEW ->
            awaitResult(onSuccess = { collectAccountNumbersEffect(CardFetchedEvent) }, onFailure = {})
        AccountButtonState.COPY -> sendEffect(CopyAccountNumbers(formattedAccountNumber))
        // HIDE ignores the tap and sends no effect.
        AccountButtonState.HIDE -> Unit
      }
    }
    CloseClickedEvent -> sendEffect(CloseClickedEffect)
    BankNameClickedEvent -> sendEffect(CopyBankName(currentState().bankPartner))
    BankAddressClickedEvent -> sendEffect(CopyBankAddress(currentState().bankPartner))
    RoutingNumberClickedEvent -> sendEffect(CopyRoutingNumbers(currentState().cardAccountAch.routingNumber))
  }
}
