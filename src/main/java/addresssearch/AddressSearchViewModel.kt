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

/**
 * Screen model for typing an address; each non-blank search value is debounced for 300 ms before a
 * lookup runs.
 */
class AddressSearchViewModel(
    private val getAddressSearchLookup: AddressLookupService,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<NoStateHolder, AddressSearchViewState, NoViewAction, NoAction, AddressSearchOutput>(savedStateHandle) {

    override val stateHolder get() = NoStateHolder

    private var searchJob: Job? = null

    init {
        initialize()
    }

    /**
     * Autofocus starts off when the input asks to delay the keyboard; it is switched on later by
     * finishLoadingAfterDelay.
     */
    override fun createViewState(stateHolder: NoStateHolder): AddressSearchViewState? =
        AddressSearchViewState(!input<AddressSearchInput>().delayKeyboard)

    private suspend fun handleViewAction(action: NoViewAction): Unit = with(action) {
        when (this) {
            is FetchSuggestions -> onSearchValueChanged(this)
            is AutoContributionsAction -> finishLoadingAfterDelay()
            NoViewAction -> Unit
        }
    }

    private suspend fun onSearchValueChanged(action: FetchSuggestions) {
        // Cancelling first means only the lookup for the latest search value can still publish
        // results.
        searchJob?.cancel()
        when {
            // A blank value resets to an empty state but keeps the current autofocus setting.
            action.searchValue.isBlank() -> _viewState.emit(AddressSearchViewState(viewState.value!!.autofocus))
            else -> {
                _viewState.emit(viewState.value!!.copy(searchValue = action.searchValue))
                // This pause only spaces out the lookups; it does not stop this call from going on
                // to launch one.
                delay(300)
                // The loading flag is raised only when a selected string is present.
                if (!action.selectedString.isNullOrEmpty()) {
                    _viewState.emit(viewState.value!!.copy(isLoading = true))
                }
                searchJob = viewModelScope.launch(dispatcher) {
                    fetchSuggestions(action)
                }
            }
        }
    }

    override fun getSavedStateHandle(): SavedStateHandle? = savedStateHandle

    override fun onFocusChanged(hasFocus: Boolean) {
        // Only the delayed-keyboard flow needs this, since autofocus already starts on in the
        // other case.
        if (hasFocus && input<AddressSearchInput>().delayKeyboard) {
            viewModelScope.launch(dispatcher) {
                handleViewAction(AutoContributionsAction)
            }
        }
    }

    /**
     * Turns autofocus on 150 ms after focus arrives, so the keyboard opens late instead of at
     * once.
     */
    private suspend fun finishLoadingAfterDelay() {
        delay(150)
        with(viewState.value!!) {
            _viewState.emit(copy(autofocus = true))
        }
    }
}
