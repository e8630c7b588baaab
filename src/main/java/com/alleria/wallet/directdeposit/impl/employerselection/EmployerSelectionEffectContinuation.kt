/*
 * Dispatches each employer selection action against the view model. Pick and load events run a
 * reducer through updateState, then emit the current state with the matching selected card type.
 * Clear sends a CloseClicked output, search emits the state with loading off, and initialize and
 * confirm delegate to loadEmployerState and handleContinue.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsStateUpdater

internal suspend fun DirectDepositEmployerSelectionViewModel.handleEvent(
    eventSideEffect: DirectDepositEmployerSelectionAction,
) = when (eventSideEffect) {
    is EmployerSelectionPickEvent -> {
        updateState(EmployerSelectionReducer())
        _viewState.emit(stateFlow().value.copy(selectedCardType = SelectedCardType.CURRENT_EMPLOYER))
    }

    is EmployerSelectionClearEvent -> send(SendOutput(DirectDepositEmployerSelectionOutput.CloseClicked))

    is EmployerSelectionSearchEvent -> _viewState.emit(stateFlow().value.copy(isLoading = false))

    is EmployerSelectionLoadEvent -> {
        updateState(reducer = ConnectedAccountsStateUpdater(29))
        _viewState.emit(stateFlow().value.copy(selectedCardType = SelectedCardType.ADD_EMPLOYER))
    }

    is Initialize -> loadEmployerState(eventSideEffect)
    is EmployerSelectionConfirmEvent -> handleContinue()
}
