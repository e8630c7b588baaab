package com.alleria.onboarding.claimaccount.impl.ssn

internal suspend fun SsnEntryViewModel.handleActionCoroutine(action: SsnEntryAction) =
    when (action) {
        is BackPressed -> send(SendOutput(SsnEntryOutput.BackClicked))
        is ClosePressed -> send(SendOutput(SsnEntryOutput.CloseClicked))
        is OnScreenStarted -> _viewState.emit(
            viewState.value.copy(clearInput = true),
        )
        is InputCleared -> _viewState.emit(
            viewState.value.copy(clearInput = false),
        )
        is HandleContinueClick -> submitSsn(action.ssnLastFour)
    }
