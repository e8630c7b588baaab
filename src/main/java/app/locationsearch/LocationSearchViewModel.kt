package app.locationsearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.AuthHandler
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.theme.DarkModeCheck
import app.location.Delayer
import app.logging.Logger.ErrorLogger
import app.logging.logError
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.mvi.BaseViewModel
import app.repository.CommonDataRepository
import app.statements.ui.DoubleFormat
import app.theme.ThemeMarker
import app.ui5.ResourceMapper
import ao.SizedList
import app.util.distanceMeters
import app.util.toSizedList
import analytics.EventTracker
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchStateHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class LocationSearchViewModel(
    private val appConfiguration: ThemeMarker,
    private val analytics: EventTracker,
    private val authHandler: AuthHandler,
    private val delayer: Delayer,
    private val isDarkModeEnabled: DarkModeCheck,
    private val commonRepository: CommonDataRepository,
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModel<LocationSearchEffect>(savedStateHandle) {

    override fun getSavedStateHandle(): SavedStateHandle {
        return savedStateHandle
    }

    /**
     * A single camera state lives for the whole view model and is handed to every view state, so
     * moveCameraTo and createViewState both act on the same map.
     */
    internal val mapController = CameraPositionState(
        CameraPosition(LatLng(0.0, 0.0), 11f, 0f, 0f)
    )

    init {
        initialize()
    }

    override fun onPageViewed(isVisible: Boolean) {
        if (isVisible) analytics.trackEvent("onboardingV2:employer|locationSelect:pageview")
    }

    override fun createInitialState(): DialogType {
        // The args are assumed to be LocationSearchInput, and a different type fails the cast. The
        // selection, user location and permission always start unset.
        val input = getArgs() as LocationSearchInput
        return LocationSearchStateHolder(
            flowReason = input.flowReason,
            orgId = input.orgId,
            searchString = input.searchString,
            locations = input.locations,
            selectedLocation = null,
            userLocation = null,
            hasLocationPermission = false,
        )
    }

    override fun createViewState(state: DialogType): ViewState {
        val locations = (state as LocationSearchStateHolder).locations

        val first = locations.firstOrNull()?.let { LatLng(it.latitude, it.longitude) }
        val cameraPosition = CameraPosition(
            first ?: LatLng(0.0, 0.0),
            17f,
            0f,
            0f
        )
        // Every rebuild of the view state jumps the shared camera to the first location at zoom
        // 17, or to 0,0 when the list is empty. Any animated position set earlier is overwritten.
        mapController.position = cameraPosition

        return LocationSearchViewState(
            searchString = (state as LocationSearchStateHolder).searchString,
            searchedLocations = toLocationItems(locations, state),
            isLoading = false,
            asyncButtonState = ResourceMapper.buttonStateFor(state.hasLocationPermission),
            selectedLocation = state.selectedLocation?.locationId,
            cameraState = mapController,
            isInNightMode = isDarkModeEnabled.isEnabled()
        )
    }

    fun dispatchAction(action: RetryAction) {
        viewModelScope.launch(ioDispatcher) {
            handleAction(action)
        }
    }

    private suspend fun handleAction(action: RetryAction) {
        when (action) {

            is RetryAction.LocationTapped -> {
                onLocationTapped(action)
            }

            is RetryAction.CurrentLocationClicked -> {
                handleCurrentLocation()
            }

            is RetryAction.SelectLocationClicked -> {
                onSelectLocationTapped()
            }

            is RetryAction.LocationPermissionChanged -> {
                updateLoadingState(action.isLoading)
            }

            is RetryAction.LocationServicesChanged -> {
                onSearchActiveChanged(action.active)
            }

            else -> {}
        }
    }

    private suspend fun onLocationTapped(action: RetryAction.LocationTapped) {
        if (action.fromMap) {
            analytics.trackEvent("onboardingV2:employer|locationSelect:map.tap")
        } else {
            analytics.trackEvent("onboardingV2:employer|locationSelect:list.tap")
        }
        val location = (currentState() as LocationSearchStateHolder).locations
            .firstOrNull { it.locationId == action.locationId }
        // The selection is set even when no location has the tapped id, which clears any earlier
        // selection. The camera moves only when a match was found.
        updateState { (this as LocationSearchStateHolder).copy(selectedLocation = location) }
        // Reads the state again after the update, so the rebuilt list and the selected id reflect
        // the new selection.
        val state = currentState() as LocationSearchStateHolder
        updateViewState {
            (this as LocationSearchViewState).copy(
                searchedLocations = toLocationItems(state.locations, state),
                selectedLocation = state.selectedLocation?.locationId,
            )
        }
        if (location != null) {
            moveCameraTo(LatLng(location.latitude, location.longitude))
        }
    }

    private suspend fun onSearchActiveChanged(active: Boolean) {
        // An inactive value sends the same effect used when permission is missing, and no search
        // runs.
        if (!active) {
            sendAction(LocationSearchEffect.CardLockStateAction)
            return
        }
        val state = currentState() as LocationSearchStateHolder
        searchLocations(state)
    }

    suspend fun onSearchLocationSelected(location: SearchLocation) {
        val state = currentState() as LocationSearchStateHolder
        // When the auth check passes, a logout dialog is shown instead of sending the SSO output.
        // The org id is passed as a string, or null when it is absent.
        if (authHandler.check()) {
            sendAction(ShowSsoLogoutDialog(state.orgId?.toString(), appConfiguration.deepLinkScheme))
        } else {
            sendAction(
                LocationSearchEffect.SendOutput(
                    output = LocationSearchOutput.SsoLocationSelected(
                        location.idpSsoUrl,
                        location.name
                    )
                )
            )
        }
    }

    private suspend fun onSelectLocationTapped() {
        val state = currentState() as LocationSearchStateHolder
        if (state.selectedLocation != null) {
            analytics.trackEvent("onboardingV2:employer|locationSelect:selectLocation.tap")

            when {
                // A location with a non-empty idpSsoUrl takes the SSO path. Otherwise the plain
                // location id is sent as output.
                state.selectedLocation.idpSsoUrl.isNotEmpty() -> {
                    onSearchLocationSelected(state.selectedLocation)
                }

                else -> sendAction(
                    LocationSearchEffect.SendOutput(LocationSearchOutput.LocationSelected(state.selectedLocation.locationId))
                )
            }
        }
    }

    private suspend fun handleCurrentLocation() {
        val state = currentState() as LocationSearchStateHolder
        // The camera moves only when permission is held and a user location is already known.
        // Otherwise the same effect used to request permission is sent.
        if (state.hasLocationPermission && state.userLocation != null) {
            moveCameraTo(state.userLocation)
        } else {
            sendAction(LocationSearchEffect.CardLockStateAction)
        }
    }

    private suspend fun updateLoadingState(isLoading: Boolean) {
        val state = currentState() as LocationSearchStateHolder
        // Returns early when the incoming flag equals the stored permission flag, so repeated
        // callbacks with an unchanged value cause no search, no prompt and no state write. It also
        // returns while isLoading() reports true.
        if (isLoading == state.hasLocationPermission || this.isLoading()) return
        if (isLoading) {
            searchLocations(currentState() as LocationSearchStateHolder)
        } else if (!commonRepository.getData().locationPermissionRequested) {
            // Ask for the permission only once; remember that it was asked
            sendAction(LocationSearchEffect.CardLockStateAction)
            commonRepository.updateData { it.copy(locationPermissionRequested = true) }
        }
        // The permission flag is stored only after the branch above has read the old value through
        // the early-return check. Writing it first would make the check always return.
        updateState { (this as LocationSearchStateHolder).copy(hasLocationPermission = isLoading) }
        updateViewState {
            (this as LocationSearchViewState).copy(
                isLoading = isLoading,
                asyncButtonState = ResourceMapper.buttonStateFor(isLoading),
            )
        }
    }

    private fun moveCameraTo(latLng: LatLng) {
        // The camera animation runs on the main dispatcher in its own coroutine, while actions are
        // handled on the IO dispatcher. The caller returns before the animation ends.
        viewModelScope.launch(mainDispatcher) {
            mapController.animate(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    fun toLocationItems(
        list: List<SearchLocation>,
        state: LocationSearchStateHolder
    ): SizedList<LocationUi> {
        val list = list.map { l ->
            val loc = LatLng(l.latitude, l.longitude)
            LocationUi(
                id = l.locationId,
                latLng = MarkerState(loc),
                name = l.name,
                fullAddress = l.address + " • " + l.city + ", " + l.state,
                address = l.address,
                distance = state.userLocation?.let { user ->
                    val dist = distanceMeters(user, loc)
                    DoubleFormat.formatDistance(dist)
                }
            )
        }
        return list.toSizedList()
    }

    suspend fun searchLocations(state: LocationSearchStateHolder) {
        try {
            // A Failure result is only logged, so the user location and the list stay as they
            // were. Exceptions are also logged and not rethrown, so a failed search leaves the
            // screen unchanged.
            val res = delayer.delay(2000L)
            when (res) {
                is Failure -> ErrorLogger.logError(res.error)
                is Success -> {
                    updateState { (this as LocationSearchStateHolder).copy(userLocation = res.value) }
                    val updated = currentState() as LocationSearchStateHolder
                    updateViewState {
                        (this as LocationSearchViewState).copy(
                            searchedLocations = toLocationItems(state.locations, updated),
                            isLoading = true,
                            asyncButtonState = 2131231104,
                        )
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
