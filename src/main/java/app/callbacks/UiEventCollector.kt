/*
 * Turns one confirmation-screen event into one view-model call each time it runs as a suspending
 * function on a coroutine scope. Most events dispatch an action or call a view-model method.
 */
package app.callbacks

import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

// Handles one confirmation-screen event on the view model's scope.
internal class UiEventCollector(
    @JvmField val event: ViewEvent,
    @JvmField val viewModel: EwaConfirmationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // There is no else branch, so an event of any other type does nothing.
        when (event) {
            is RetryAction -> viewModel.dispatch(OpenValnoDexAction)
            is BlockerPayload -> viewModel.setLoading(event)
            is CardFetchedAction -> {
                // The cast throws ClassCastException if the flow holds another type. copy(false)
                // changes only the first constructor parameter.
                val state = (viewModel.viewState as StateFlow<*>).value as EwaConfirmationViewState
                val updatedState = state.copy(false)
                viewModel._viewState.emit(updatedState)
            }
            is CloseClickedAction -> viewModel.submit()
            is CardEntryEvent -> viewModel.confirmAdvance()
            is AutoContributionsAction -> viewModel.dispatch(BlockerAction(EwaConfirmationOutput.BackClicked))
            is ValnoDexClickedAction -> viewModel.dispatch(BlockerAction(EwaConfirmationOutput.CloseClicked))
        }
    }
}
