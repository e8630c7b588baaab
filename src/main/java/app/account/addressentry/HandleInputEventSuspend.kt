/*
 * Suspends while it routes each coordinator event to the view-model handler for the screen that
 * produced it. Generic simple-screen outputs are mapped here: the primary button navigates next,
 * back navigates back, and close finishes with the default Cancel output. Any other generic output
 * goes to the unexpected-output handler.
 */
package app.account.addressentry

import com.alleria.account.updateaddress.impl.addressentry.AddressEntryInput
import com.alleria.generic.api.GenericSimpleOutput

internal suspend fun UpdateAddressCoordinatorViewModel.handleInputEventSuspend(event: CoordinatorEvent) {
    when (event) {
        is AddressConfirmedEvent -> handleAddressSearchOutput(event.listener)
        is AddressEntryOutputEvent -> handleAddressEntryOutput(event.output)
        is SelectedAddressEvent -> handleSelmeZoOutput(event.addressUpdate)
        is OutputEvent -> when (val output = event.output) {
            is GenericSimpleOutput.PrimaryButtonClicked -> dispatchAddressEvent(NavigateNextOutput)
            is GenericSimpleOutput.BackButtonClicked -> dispatchAddressEvent(NavigateBackOutput)
            is GenericSimpleOutput.CloseButtonClicked -> dispatchAddressEvent(FinishAction())
            else -> handleUnexpectedOutput()
        }

        is ResultEvent -> handleSelectSecondaryAddressOutput(event.result)
        is SelectionEvent -> handleRaltaRelOutput(event.callback)
        is FinishedEvent -> handlePhoneCodeEntryOutput(event.host)
        // Order matters here: the overlay is hidden, then a back action is sent, and address entry
        // is reopened only if the coordinator state holds an address. Without an address, only the
        // first two steps happen. The second input flag is the negation of isSimplifiedFlow, so it
        // is false in the simplified flow.
        ContinueEvent -> {
            _viewState.emit(viewState.value.copy(isOverlayVisible = false))
            dispatchAddressEvent(BackClickedAction)
            coordinatorState().address?.let { address ->
                val input = AddressEntryInput(address, !coordinatorState().isSimplifiedFlow, true)
                dispatchAddressEvent(NavigateToAddressEntry(input))
            }
        }
    }
}
