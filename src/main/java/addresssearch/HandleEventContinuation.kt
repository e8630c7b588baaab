package addresssearch

import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import kotlinx.coroutines.CoroutineScope

class HandleEventContinuation(
    val event: SearchEvent,
    val viewModel: AddressSearchViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every SearchEvent subtype needs a branch; an unlisted one throws
        // NoWhenBranchMatchedException.
        when (event) {
            is FetchSuggestions -> viewModel.fetchSuggestions(event)
            is ClearSearch -> viewModel.clearSearch()
            is HandleAddressItemClick -> viewModel.dispatch(
                SendOutput(AddressSearchOutput.AddressItemClicked(event.suggestion.address))
            )
            is HandleEnterManuallyClick -> viewModel.dispatch(
                SendOutput(
                    AddressSearchOutput.EnterAddressManuallyClicked(
                        (viewModel.viewState.value as AddressSearchUiModel).searchValue
                    )
                )
            )
            is HandleCloseClick -> viewModel.dispatch(SendOutput(AddressSearchOutput.CloseClicked))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
