/*
 * Routes each screen action to an effect, a view-state rebuild or an SSN submission.
 */
package com.alleria.onboarding.claimaccount.impl.ssn

/**
 * Unlisted actions fall through to else and are ignored.
 */
internal suspend fun SsnEntryViewModel.handleActionCoroutine(action: SsnEntryAction) =
    when (action) {
        is BackPressed -> sendEffect(SendOutput(SsnEntryOutput.BackClicked))
        is ClosePressed -> sendEffect(SendOutput(SsnEntryOutput.CloseClicked))
        is OnScreenStarted -> updateViewState { SsnEntryViewState(showLoadingOverlay, true) }
        is InputCleared -> updateViewState { SsnEntryViewState(showLoadingOverlay, false) }
        is HandleContinueClick -> submitSsn(action.ssnLastFour)
        else -> Unit
    }
