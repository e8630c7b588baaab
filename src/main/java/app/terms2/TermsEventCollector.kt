/*
 * Turns each screen action into either an output effect or a view state update on TermsViewModel.
 */
package app.terms2

import com.alleria.onboarding.base.api.terms.TermsOutput

suspend fun TermsViewModel.collectTermsEvent(event: RetryAction) {
    // The first three action types send Back, Close and Continue outputs, in that order. The
    // mapping follows the type, not the name.
    when (event) {
        is AutoContributionsAction -> sendEffect(SendOutputEvent(TermsOutput.BackClicked))
        is ValnoDexClickedAction -> sendEffect(SendOutputEvent(TermsOutput.CloseClicked))
        is CloseClickedAction -> sendEffect(SendOutputEvent(TermsOutput.ContinueClicked))
        is CardEntryEvent  -> {
            updateViewState { (this as TermsViewState).copy(isLoading = false) }
        }

        is BlockerPayload -> {
            // An error clears loading, sets hasError, then records an analytics event for the
            // current term.
            updateViewState { (this as TermsViewState).copy(isLoading = false, hasError = true) }
            trackTermError()
        }

        is CardFetchedAction -> {
            // Fetching turns loading back on and clears any earlier error.
            updateViewState { (this as TermsViewState).copy(isLoading = true, hasError = false) }
        }
    }
}
