/*
 * Backs the city search step of signup by turning typed text into city suggestions and a chosen
 * city into a continue, no-locations or error effect. search fills the view state with
 * autocomplete results and keeps only the latest query's job alive. handleCitySelected looks up
 * the organization's locations for the chosen city. The organization id, name and close flag come
 * from the screen input through createInitialState.
 */
package app.loading

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import analytics.EventTracker
import app.logging.Logger.ErrorLogger
import app.mvi.BaseViewModel
import app.repository.AutoCompleteRepository
import app.repository.UnauthenticatedSearchLocationRepository
import app.ui5.ListItemMapper
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.impl.citysearch.CitySearchStateHolder
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CitySearchViewModel(
    val analytics: EventTracker,
    private val unauthenticatedSearchLocationsRepository: UnauthenticatedSearchLocationRepository,
    internal val autoCompleteRepository: AutoCompleteRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel<CitySearchStateHolder, CitySearchViewState>(savedStateHandle) {

    /**
     * Holds the running autocomplete job so that a newer search can cancel it.
     */
    private var loadJob: Job? = null

    init {
        initialize()
    }

    override fun createInitialState(): CitySearchStateHolder {
        // The screen input must be a CitySearchInput, or this cast throws ClassCastException; the
        // city list starts empty.
        val citySearchInput = input as CitySearchInput
        return CitySearchStateHolder(
            citySearchInput.orgId,
            citySearchInput.orgName,
            citySearchInput.showClose,
            persistentListOf()
        )
    }

    override fun toViewState(state: CitySearchStateHolder): CitySearchViewState {
        // Both loading flags start false; search and handleCitySelected raise them later.
        return CitySearchViewState(
            showClose = state.showClose,
            listLoading = false,
            isLoading = false,
            cities = state.cities.toImmutableList()
        )
    }

    suspend fun handleCitySelected(city: String) {
        analytics.trackEvent("onboardingV2:employer|citySearch:list.tap")
        // isLoading stays true until one of the three outcome branches below clears it, before
        // that branch sends its effect.
        _viewState.emit(viewState.value.copy(isLoading = true))
        val organization = currentState().orgName
        val organizationId = currentState().orgId
        try {
            when (val response = unauthenticatedSearchLocationsRepository.fetchLocations(organization, city, organizationId)) {
                is Success -> {
                    val searchResults = response.value
                    _viewState.emit(viewState.value.copy(isLoading = false))
                    // An empty result still counts as a success, so it leads to a no-locations
                    // effect rather than an error.
                    if (searchResults.isEmpty()) {
                        sendEffect(NoLocationsFoundEffect(organization, city))
                    } else {
                        // The label joins organization and city; for example, orgName Acme and
                        // city Denver give "Acme • Denver".
                        sendEffect(OutputEffect(CitySearchOutput.Continue("$organization • $city", searchResults)))
                    }
                }
                is Failure -> {
                    val error = response.error
                    ErrorLogger.log(error)
                    _viewState.emit(viewState.value.copy(isLoading = false))
                    sendEffect(ErrorEffect(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any exception from the lookup is wrapped with code 905, which is used both as the
            // error code and as the dialog's response code.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            ErrorLogger.logError(e)
            _viewState.emit(viewState.value.copy(isLoading = false))
            sendEffect(ErrorEffect(error.dialogContent))
        }
    }

    /** Runs one screen action (see handleEffectCoroutine). */
    fun handleAction(action: ProfileMarker) {
        viewModelScope.launch(dispatcher) { handleEffectCoroutine(action) }
    }

    suspend fun search(city: String) {
        // Cancelling first stops an older query's job, so its results do not replace those of the
        // newest query.
        loadJob?.cancel()
        _viewState.emit(viewState.value.copy(listLoading = true))
        loadJob = viewModelScope.launch(dispatcher) {
            val cities = autoCompleteRepository.searchCities(city)
            _viewState.emit(viewState.value.copy(listLoading = false, cities = cities.toImmutableList()))
        }
    }
}
