package app.terms2

import com.alleria.onboarding.base.api.terms.TermsOutput

/**
 * Maps each event to either an output sent to the host or a change to loading and error flags.
 */
suspend fun TermsViewModel.collectTermsEvent(event: RetryAction) {
    when (event) {
        is AutoContributionsAction -> send(SendOutputEvent(TermsOutput.BackClicked))
        is ValnoDexClickedAction -> send(SendOutputEvent(TermsOutput.CloseClicked))
        is CloseClickedAction -> send(SendOutputEvent(TermsOutput.ContinueClicked))
        is CardEntryEvent  -> {
            val state = (viewState().value as TermsViewState)
            _viewState.emit(state.copy(isLoading = false))
        }

        is BlockerPayload -> {
            // Failure stops loading, flags the error and records an analytics event for the
            // current flow.
            val state = (viewState().value as TermsViewState)
            _viewState.emit(state.copy(isLoading = false, hasError = true))
            trackTermError()
        }

        is CardFetchedAction -> {
            // Retry resets the error and shows loading again.
            val state = (viewState().value as TermsViewState)
            _viewState.emit(state.copy(isLoading = true, hasError = false))
        }
    }
}
