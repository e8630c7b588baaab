/*
 * Maps one address-entry action to a view model call: flag changes copy the current state and emit
 * it, continue and submit actions go to the view model's handlers, back and close send an output
 * effect, and other actions are ignored.
 */
package app.addressentry

import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput

internal class AddressEntryInputHandler(
  private val input: AddressAction,
  private val viewModel: AddressEntryViewModel,
) {
  suspend fun handleInput() = with(viewModel) {
    // Rebinds input from the constructor so that smart casts apply in each branch.
    when (val input = this@AddressEntryInputHandler.input) {
      is ContinueAfterVerifying -> handleContinue(input.address)
      is AddressDetailsRequired -> _viewState.emit(
        (viewState.value as AddressEntryViewState).copy(
          requestLine2Focus = input.requestLine2Focus,
          secondaryAddressError = true,
        ),
      )
      is HandleContinueClick -> submitEntry(input)
      is RefreshEvent -> _viewState.emit(
        (viewState.value as AddressEntryViewState).copy(
          secondaryAddressError = false,
        ),
      )
      is BackClickAction -> sendEffect(SendOutput(AddressEntryOutput.BackClicked))
      is CloseClickAction -> sendEffect(SendOutput(AddressEntryOutput.CloseClicked))
      else -> Unit
    }
  }
}
