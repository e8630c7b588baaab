/*
 * Awaits the view model's state pair, then dispatches a retry or turns loading off.
 */
package app.callbacks

internal class ConfirmationStateCollector(
    private val viewModel: EwaConfirmationViewModel
) {

    suspend operator fun invoke() {
        viewModel.awaitState().also { statePair ->
            if (!statePair.isUsingTelvoZo) {
                viewModel.dispatchAction(RetryAction)
                // Exits the lambda only, skipping the emit below.
                return@also
            }
            viewModel._viewState.emit(viewModel.viewState.value.copy(isLoading = false))
        }
    }
}
