/*
 * Drives an address search screen: each action from handleAction runs in its own coroutine on
 * dispatcher, typed values trigger a delayed lookup through AddressLookupService, and the results
 * either become the list rows or leave as an AddressGroupClicked output. View state is changed
 * only through _viewState, usually rebuilt with copy so unrelated fields survive each update.
 * searchJob holds the one pending lookup, and a new search value or clearSearch cancels it first.
 * toViewState sets autofocus to the opposite of delayKeyboard, and onFocusChanged turns it on 150
 * ms after the field gains focus.
 */
package addresssearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchInput
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.auth.AddressLookupService
import app.mvi.BaseViewModel
import app.logging.Logger
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import kotlinx.coroutines.flow.StateFlow

class AddressSearchViewModel(
    internal val getAddressSearchLookup: AddressLookupService,
    savedStateHandle: SavedStateHandle,
    internal val dispatcher: CoroutineDispatcher,
) : BaseViewModel<NoStateHolder, AddressSearchViewState>(savedStateHandle) {

    override fun createInitialState() = NoStateHolder

    /** The state the screen renders. */
    val state: StateFlow<AddressSearchViewState> get() = viewState

    /** What the search field and the result rows send; HandleEventContinuation runs each. */
    fun handleAction(event: SearchEvent) {
        // Each call launches a separate coroutine, so handleAction returns at once and does not
        // wait for the action to finish.
        viewModelScope.launch(dispatcher) { HandleEventContinuation(event, this@AddressSearchViewModel)(this) }
    }

    /**
     * Only the latest lookup is tracked here; onSearchValueChanged and clearSearch cancel it
     * before they change the state.
     */
    private var searchJob: Job? = null

    init {
        initialize()
    }

    /**
     * With delayKeyboard true the field starts without autofocus, and onFocusChanged enables it
     * later; the cast throws ClassCastException if input is not an AddressSearchInput.
     */
    override fun toViewState(state: NoStateHolder): AddressSearchViewState =
        AddressSearchViewState(!(input as AddressSearchInput).delayKeyboard)

    internal suspend fun onSearchValueChanged(action: FetchSuggestions) {
        searchJob?.cancel()
        when {
            // A blank value, such as "" or "   ", resets to a fresh idle state that drops the old
            // value, results and loading flag but keeps autofocus.
            action.searchValue.isBlank() -> _viewState.emit(AddressSearchViewState(viewState.value!!.autofocus))
            else -> {
                _viewState.emit(viewState.value!!.copy(searchValue = action.searchValue))
                searchJob = viewModelScope.launch(dispatcher) {
                    // The pause runs inside the job, so a newer search value cancels this lookup
                    // before it starts.
                    delay(300)
                    // The loading flag is raised only when a suggestion string is picked; plain
                    // typing fetches without showing it.
                    if (!action.selectedString.isNullOrEmpty()) {
                        _viewState.emit(viewState.value!!.copy(isLoading = true))
                    }
                    fetchSuggestions(action)
                }
            }
        }
    }

    fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus && (input as AddressSearchInput).delayKeyboard) {
            viewModelScope.launch(dispatcher) {
                finishLoadingAfterDelay()
            }
        }
    }

    /**
     * Looks the search value up. With no suggestion picked the results become the rows (the
     * suggestions, then "enter manually"); with one picked they open as that suggestion's group.
     */
    internal suspend fun fetchSuggestions(event: FetchSuggestions) {
        try {
            // Any exception from the lookup or from the emits lands in the catch, which logs it
            // and clears isLoading just as a Failure does.
            when (val result = getAddressSearchLookup.lookupAddress(event.searchValue, event.selectedString)) {
                is Success -> {
                    val lookup = result.value
                    val selected = event.selectedSuggestion
                    if (selected == null) {
                        _viewState.emit(
                            viewState.value.copy(
                                isLoading = false,
                                addressItems = lookup.suggestions.map { Item(it) } + EnterManually(event.searchValue),
                            )
                        )
                    } else {
                        _viewState.emit(viewState.value.copy(isLoading = false))
                        // The rows stay unchanged here, because the picked suggestion and its
                        // lookup results leave the screen as an effect instead.
                        sendEffect(SendOutput(AddressSearchOutput.AddressGroupClicked(selected, lookup.suggestions)))
                    }
                }
                is Failure -> {
                    Logger.logError(result.error)
                    _viewState.emit(viewState.value.copy(isLoading = false))
                }
            }
        } catch (e: Exception) {
            Logger.logException(e)
            _viewState.emit(viewState.value.copy(isLoading = false))
        }
    }

    /** Empties the search field and its results, keeping the autofocus setting. */
    internal suspend fun clearSearch() {
        searchJob?.cancel()
        // Cancelling first stops a pending lookup from refilling the list after it has been
        // cleared.
        _viewState.emit(AddressSearchViewState(viewState.value.autofocus))
    }

    private suspend fun finishLoadingAfterDelay() {
        // After the 150 ms pause only the autofocus field changes; the search value and rows are
        // kept.
        delay(150)
        with(viewState.value!!) {
            _viewState.emit(copy(autofocus = true))
        }
    }
}
