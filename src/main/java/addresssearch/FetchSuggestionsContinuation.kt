/*
 * Runs an address lookup for one FetchSuggestions event and applies the result to the view model.
 * On success with no selected suggestion, it passes the lookup to setState through a
 * StateUpdateAction and returns. With a selected suggestion, it emits a copy(false) of the current
 * AddressSearchUiModel. It then dispatches an AddressGroupClicked output with that suggestion and
 * the lookup's suggestions. On a Failure result or any thrown Exception, it logs the error and
 * emits the same copy(false). The view state must hold an AddressSearchUiModel, or the casts
 * throw.
 */
package addresssearch

import app.actions.StateUpdateAction
import app.errors.logError
import app.logging.Logger
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.AddressLookup
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineScope

class FetchSuggestionsContinuation(
    val viewModel: AddressSearchViewModel,
    val event: FetchSuggestions,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Failures are always logged on this path.
        val logErrors = true
        try {
            val result = viewModel.getAddressSearchLookup.lookupAddress(event.searchValue, event.selectedString)
            when (result) {
                is Success -> {
                    val addressLookup = result.value as AddressLookup
                    if (event.selectedSuggestion == null) {
                        // Returning here skips the copy(false) emit, so this path leaves the state
                        // change to setState.
                        viewModel.setState(StateUpdateAction(viewModel, addressLookup, event, 7))
                        return
                    }
                    val value = viewModel.viewState.value as AddressSearchUiModel
                    viewModel._viewState.emit(value.copy(false))
                    viewModel.dispatch(
                        SendOutput(AddressSearchOutput.AddressGroupClicked(event.selectedSuggestion, addressLookup.suggestions))
                    )
                }
                is Failure -> {
                    // Since logErrors is always true, every Failure is logged.
                    if (logErrors) logError(Logger.ErrorLogger, result.error as ErrorInfo)
                    val value = viewModel.viewState.value as AddressSearchUiModel
                    viewModel._viewState.emit(value.copy(false))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            val unknownError = UnknownError(e, 905, DialogContent.Error(null, null, 905, 3))
            if (logErrors) Logger.ErrorLogger.logException(e)
            val value = viewModel.viewState.value as AddressSearchUiModel
            viewModel._viewState.emit(value.copy(false))
            Either.failure(unknownError)
        }
    }
}
