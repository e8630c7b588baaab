/*
 * Turns each MainAction from the main screen into work: mode and scroll actions emit a copied
 * EwaMainViewState, clicks and navigation actions become navigation events, retry reloads data,
 * and close opens the advance screen with values from loadStateProvider.
 */
package com.alleria.ewa.core.impl.main

internal suspend fun EwaMainViewModel.handleAction(action: MainAction) {
  when (action) {
    is UpdateContentMode -> {
      updateState { changeContentMode(action.contentMode) }
      // The mode goes into the emitted view state as well as the internal state; the cast throws
      // if the current view state is not an EwaMainViewState.
      _viewState.emit((viewState.value as EwaMainViewState).copy(contentControlMode = action.contentMode))
      // Called after both updates, so the refresh runs with the new mode already stored.
      refreshOrganization(false)
    }

    is HandlePayBackEarlyClick -> {
      onPayBackEarly(action)
    }

    is HandleElementClick -> onElementClick(action)

    is HandleTransactionDetailsClick -> {
      navigateTo(SendOutput(EwaMainOutput.NavigateToTransactionDetails(action.transaction)))
    }

    is HandleHelpClick -> navigateTo(SendOutput(EwaMainOutput.NavigateToHelp))
    is HandleTransactionsClick -> navigateTo(SendOutput(EwaMainOutput.NavigateToTransactions))

    is NavigateToProfile -> navigateToProfile()
    is NavigateToEarnings -> navigateToEarnings()
    is NavigateToValnoDex -> navigateToValnoDex()
    is NavigateToEditProfile -> navigateToEditProfile()
    is NavigateToQualifications -> navigateToQualifications()

    is UpdatePersistedLazyScrollStateData -> {
      val data = action.data
      val newState = viewState.value as EwaMainViewState
      // Only the scroll position changes; copy keeps every other field.
      _viewState.emit(newState.copy(persistedLazyColumnScrollStateData = data))
    }

    is RetryAction -> loadData()
    is CloseAction -> navigateTo(
      NavigateToAdvance(
        advanceLimit = loadStateProvider().availableToday,
        nextPayDay = loadStateProvider().nextPayDay,
      )
    )

  }
}
