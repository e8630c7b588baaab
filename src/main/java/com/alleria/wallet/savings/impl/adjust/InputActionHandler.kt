/*
 * Routes each user input event to one view model action: back and close become output effects,
 * contribute submits, and cash-out re-renders the current state.
 */
package com.alleria.wallet.savings.impl.adjust

/**
 *  Handles a single [CardEntryEvent] for the [SavingsConfirmationViewModel].
 */
internal class InputActionHandler(
    private val action: CardEntryEvent,
    private val viewModel: SavingsConfirmationViewModel
) {
    suspend fun handle() = when (action) {
        is BackPressedInput -> {
            viewModel.emitEffect(SendOutput(SavingsConfirmationOutput.BackClicked))
        }

        is CloseInput -> {
            viewModel.emitEffect(SendOutput(SavingsConfirmationOutput.CloseClicked))
        }

        is ContributeInput -> {
            // Whether this adds to or withdraws from the goal is decided inside submitTransaction
            // from the screen input, not from this event.
            viewModel.submitTransaction()
        }

        is CashOutInput -> {
            viewModel.refreshViewState()
        }
    }
}
