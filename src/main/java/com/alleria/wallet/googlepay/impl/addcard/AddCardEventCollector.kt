/*
 * Routes the stored add-card result to the view model: a continue result is re-emitted unchanged,
 * a user action starts input handling, and a cancellation sends a Canceled output.
 */
package com.alleria.wallet.googlepay.impl.addcard

import kotlinx.coroutines.CoroutineScope

public class AddCardEventCollector(
    private val event: AddCardToGooglePayResult,
    private val viewModel: AddCardToGooglePayViewModel
) {
    public suspend operator fun invoke(coroutineScope: CoroutineScope) {
        when (event) {
            is ContinueFromAddGooglePayResult -> viewModel.emitResult(event)
            is UserAction -> viewModel.handleInput()
            is CanceledResult -> viewModel.sendOutput(SendOutput(AddCardToGooglePayOutput.Canceled))
        }
    }
}
