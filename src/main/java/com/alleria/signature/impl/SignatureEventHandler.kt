package com.alleria.signature.impl

import com.alleria.signature.api.SignatureOutput.BackClicked

/**
 * Handles user events from the signature screen.
 *
 * Processes five types of events:
 * - FetchTerms: Loads the terms of service URL into the view state
 * - Accept: Sends a [AcceptSignature] event with the signature bitmap to the ViewModel
 * - Cancel: Sends a [SendOutput] event with [BackClicked] to navigate away
 * - PadEvent: Handles signature pad state changes (clear button visibility)
 * - TermsClick: Sends a [LaunchBrowserIntent] event with the terms URL
 *
 * @param event The event to handle
 * @param viewModel The ViewModel of the signature screen
 */
internal suspend fun handleSignatureEvent(
    event: SignatureEvent,
    viewModel: SignatureViewModel,
) {
    // The when is exhaustive over the handled event types, so a new SignatureEvent subtype must
    // get a branch here.
    when (event) {
        is FetchTerms -> {
            viewModel.fetchTerms()
        }
        is HandleAcceptClick -> viewModel.sendEffect(AcceptSignature(event.signatureBitmap))
        is BackClickedAction -> viewModel.sendEffect(SendOutput(BackClicked))
        is HandlePadChange -> {
            // Read-copy-emit is not atomic; a concurrent state update between these lines would be
            // overwritten.
            val current = viewModel.viewState.value
            // showClear is the inverse of the pad's empty flag, which in turn gates the accept
            // button.
            val newState = current.copy(showClear = !event.empty)
            viewModel._viewState.emit(newState)
        }
        is HandleTermsClick -> viewModel.sendEffect(LaunchBrowserIntent(event.url))
    }
}
