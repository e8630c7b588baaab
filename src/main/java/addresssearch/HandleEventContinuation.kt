/*
 * Routes one SearchEvent to the view model. Fetch and clear events call view model methods
 * directly. Item, manual-entry and close clicks are wrapped in SendOutput and sent through
 * sendEffect. Any other event type throws NoWhenBranchMatchedException.
 */
package addresssearch

import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import kotlinx.coroutines.CoroutineScope

internal class HandleEventContinuation(
    val event: SearchEvent,
    val viewModel: AddressSearchViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The manual-entry branch reads searchValue from viewState when the event is handled, not
        // when it was created.
        when (event) {
            is FetchSuggestions -> viewModel.onSearchValueChanged(event)
            is ClearSearch -> viewModel.clearSearch()
            is HandleAddressItemClick -> viewModel.sendEffect(
                SendOutput(AddressSearchOutput.AddressItemClicked(event.suggestion.address))
            )
            is HandleEnterManuallyClick -> viewModel.sendEffect(
                SendOutput(
                    AddressSearchOutput.EnterAddressManuallyClicked(
                        viewModel.viewState.value.searchValue
                    )
                )
            )
            is HandleCloseClick -> viewModel.sendEffect(SendOutput(AddressSearchOutput.CloseClicked))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
