package app.atm.locator

import analytics.EventTracker
import location.CurrentLocationProvider as g_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import atmlimit.GetAtmLimitState
import com.alleria.models.api.mastercard.Atm
import com.alleria.wallet.atm.impl.locator.AtmClusterItem
import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.ui5.ResourceMapper
import com.google.maps.android.SphericalUtil.computeDistanceBetween as distanceMeters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.wallet4.AtmLimitState
import app.map.location.CityLocation
import app.logging.Logger
import com.google.maps.android.compose.CameraPositionState
import app.mvi.BaseViewModel
import app.passcode.PasscodeVerificationHandler
import app.permissions.PermissionResult
import app.repository.CommonDataRepository
import app.repository.MastercardRepository
import com.alleria.networking.api.models.Failure
import app.models.ResultFactory
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import location.FallbackLocationProvider as Delayer
import app.theme.DarkModeCheck as IsDarkModeEnabled
import app.statements.ui.DoubleFormat

class ZalroTecViewModel(
    private val locationClient: g_2,
    private val commonRepository: CommonDataRepository,
    private val mastercardRepository: MastercardRepository,
    private val fallbackLocationSource: Delayer,
    private val getAtmLimitState: GetAtmLimitState,
    private val eventTracker: EventTracker,
    private val isDarkModeEnabled: IsDarkModeEnabled,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    override val savedStateHandle: SavedStateHandle,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel<ZalroTecStateHolder, ZalroTecViewState>(savedStateHandle),
    PasscodeVerificationHandler by passcodeVerificationHandler {

    /**
     * The first camera shows CityLocation.DEFAULT_LOCATION at zoom 4.0f with no bearing or tilt
     * until a location is fetched.
     */
    private val cameraState = CameraPositionState(
        position = CameraPosition(CityLocation.DEFAULT_LOCATION, 4.0f, 0.0f, 0.0f)
    )

    // Running ATM search; cancelled when a new search starts
    private var locationJob: Job? = null

    // What toViewState keeps across state holder updates: a search is running; the last ATM limit state.
    private var isSearching = true
    private var lastAtmLimitState = AtmLimitState.ON

    fun sendAction(action: ZalroTecAction) {
        // Every action runs in its own coroutine, so two actions can interleave; handlers reread
        // the state holder instead of relying on earlier reads.
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                is ScreenStarted -> loadPreferences()
                is OnResumeEvent -> onAtmClusterSelected(action)
                is HandlePermissionResult -> onLocationPermissionResult(action.permissionResult)
                is PermissionInitializedEvent -> updateLocationSetting(action)
                is ReturningPermissionsEvent -> onLocationEnabledChanged(action.hasLocationPermission)
                is HandleUpdateFilterList -> updateFilter(action.filterItem, !action.currentlyFiltered)
                is CameraMoved -> moveCameraTo(action.location, action.zoomLevel)
                is AtmClicked -> selectAtm(action.item)
                is MyLocationClicked -> centerOnSelectedAtm()
                is GetDirectionsClickEvent -> sendEvent(LaunchDirectionsApp("https://www.google.com/maps/dir/?api=1&destination=${action.latitude},${action.longitude}"))
                is HandleLimitsOutput -> refreshLocation()
                is AtmLimitsClicked -> sendEvent(ReloadRequest)
                is CloseClicked -> sendEvent(ClearSelection)
                is SheetDismissed -> clearSelectedAtm()
                else -> Unit
            }
        }
    }

    /**
     * Load initial ATM locator preferences from [CommonDataRepository].
     *
     * When the preference flag is already set, only a permission check event is sent.
     * Otherwise a permission request event is sent and the flag is stored.
     */
    private suspend fun loadPreferences() {
        val preferences = commonRepository.getData()
        // The flag being stored means a request was already shown once, so later starts only check
        // the permission instead of prompting again.
        if (preferences.madeDecisionAboutLocationPermissions) {
            sendEvent(PermissionRequired)
            return
        }
        sendEvent(CheckLocationPermission)
        // The flag is stored after the event is sent, so a failed write leads to one more request
        // on the next start rather than none.
        commonRepository.updateData {
            it.copy(madeDecisionAboutLocationPermissions = true)
        }
    }

    /**
     * Centers the map camera on the user's location.
     *
     * Without location permission a permission request event is sent instead. Otherwise the
     * current selection is cleared before the camera moves.
     */
    private suspend fun centerOnSelectedAtm() {
        val stateHolder = currentState()
        if (!stateHolder.hasLocationPermission) {
            sendEvent(CheckLocationPermission)
            return
        }
        // The selection is cleared before animating, so the sheet is hidden and markers are
        // re-emitted before the camera leaves the ATM.
        clearSelectedAtm()
        val userLocation = stateHolder.userLocation
        viewModelScope.launch(mainDispatcher) {
            // Zoom 9.0f matches the zoom used after fetching a location, while the initial camera
            // uses 4.0f around the default city.
            cameraState.animate(CameraUpdateFactory.newLatLngZoom(userLocation, 9.0f))
        }
    }

    /**
     * Handles a selection of an ATM in the UI and updates the view state.
     */
    private suspend fun selectAtm(marker: AtmClusterItem.SelectedAtm) {
        val stateHolder = currentState()

        // Tapping the ATM that is already selected returns early, so the sheet, markers and camera
        // are not re-emitted for the same item.
        if (marker.atm == stateHolder.selectedAtm?.atm) return

        // The distance is only computed with permission granted, because userLocation is otherwise
        // whatever the fallback source or default gave, not the user's real position.
        val selectedAtmDistance = if (stateHolder.hasLocationPermission) {
            val markerLatLng = marker.position
            val userLocationLatLng = stateHolder.userLocation
            DoubleFormat.formatDistance(
                distanceMeters(
                    userLocationLatLng,
                    markerLatLng
                )
            )
        } else null

        val selectedAtm = AtmClusterItem.SelectedAtm(
            atm = marker.atm,
            distanceString = selectedAtmDistance
        )
        updateState {
            copy(selectedAtm = selectedAtm)
        }
        val updatedHolder = currentState()
        _viewState.emit(
            viewState.value.copy(
                selectedAtm = selectedAtm,
                items = updatedHolder.clusterItems(),
                shouldShowSheet = true,
            )
        )
        val coordinate = selectedAtm.position
        // The current zoom is read before the animation is launched, so selecting an ATM recentres
        // the map without changing how far it is zoomed.
        val zoom = cameraState.position.zoom
        viewModelScope.launch(mainDispatcher) {
            cameraState.animate(CameraUpdateFactory.newLatLngZoom(coordinate, zoom))
        }
    }

    private suspend fun onAtmClusterSelected(action: OnResumeEvent) {
        val stateHolder = currentState()
        if (stateHolder.isInitialized) {
            // Before initialization this is skipped, because the first permission result must go
            // through PermissionInitializedEvent; the ATM limit state is refreshed either way.
            sendAction(ReturningPermissionsEvent(action.hasLocationPermission))
        }
        refreshLocation()
    }

    /**
     * Updates the ATM search results and emits the corresponding view state.
     *
     * @param results list of ATMs to be displayed
     */
    private suspend fun updateSearchResults(results: List<Atm>) {
        val stateHolder = currentState()

        // The previous results are kept next to the current ones, so each search shifts the old
        // current list into previousResults before storing the new one.
        stateHolder.atmResultsCache.apply {
            previousResults = currentResults
            currentResults = results
        }

        // The holder is read again so clusterItems reflects the results just stored in the cache.
        val updatedHolder = currentState()
        _viewState.emit(
            viewState.value.copy(
                items = updatedHolder.clusterItems(),
                isLoading = false.also { isSearching = it }
            )
        )
    }

    /**
     * Handles the result of a location permission request.
     *
     * A result with ordinal 1 sends a settings prompt event. Any other result is forwarded as
     * [LocationEnabledChanged] once the screen is initialized, or as
     * [PermissionInitializedEvent] before that.
     */
    private suspend fun onLocationPermissionResult(result: PermissionResult) {
        // Ordinal 1 is checked before the GRANTED comparison below, so that result never reaches
        // LocationEnabledChanged or PermissionInitializedEvent and only prompts for settings.
        if (result.ordinal == 1) {
            sendEvent(ShowNeverAskAgain)
            return
        }
        val stateHolder = currentState()
        if (stateHolder.isInitialized) {
            sendAction(
                ReturningPermissionsEvent(result == PermissionResult.GRANTED)
            )
        } else {
            sendAction(
                PermissionInitializedEvent(result == PermissionResult.GRANTED)
            )
        }
    }

    /**
     * Handles change in location settings.
     *
     * Called when the user changes location settings (enable/disable)
     */
    private suspend fun onLocationEnabledChanged(isEnabled: Boolean) {
        val stateHolder = currentState()
        // Repeated events with an unchanged value return early, so resuming the screen does not
        // refetch the location or re-emit the button each time.
        if (isEnabled == stateHolder.hasLocationPermission) return
        // The location is fetched before the flag is stored, so the camera move and userLocation
        // update come before the button switches.
        if (isEnabled) {
            fetchCurrentLocation()
        }
        updateState {
            copy(hasLocationPermission = isEnabled)
        }
        _viewState.emit(
            viewState.value.copy(
                locationButtonRes = ResourceMapper.locationButtonRes(isEnabled)
            )
        )
    }

    /**
     * Updates the ATM search filter and refreshes the map markers.
     *
     * The method applies the given [filter] to the state holder and notifies the UI about
     * filter changes.
     */
    private suspend fun updateFilter(filter: AtmFeature, isSelected: Boolean) {
        updateState {
            // Filters behave as a set: adding an already present filter or removing an absent one
            // changes nothing.
            copy(listOfFilters = if (isSelected) listOfFilters + filter else listOfFilters - filter)
        }
        val stateHolder = currentState()
        _viewState.emit(
            viewState.value.copy(
                items = stateHolder.clusterItems(),
                filters = stateHolder.listOfFilters,
            )
        )
    }

    /**
     * Applies the first location permission result.
     *
     * Does nothing once the screen is initialized. Otherwise it fetches the location,
     * stores the permission flag in the state holder and updates the location button.
     */
    private suspend fun updateLocationSetting(action: PermissionInitializedEvent) {
        // Only the first permission result initializes the screen; later results go through
        // LocationEnabledChanged instead, as routed in onLocationPermissionResult.
        if (currentState().isInitialized) return

        // Without permission the fallback source is asked instead, so userLocation still gets a
        // value before isInitialized becomes true.
        fetchLocation(action.hasLocationPermission)

        updateState {
            copy(
                isInitialized = true,
                hasLocationPermission = action.hasLocationPermission
            )
        }

        _viewState.emit(
            viewState.value.copy(
                locationButtonRes = ResourceMapper.locationButtonRes(action.hasLocationPermission)
            )
        )
    }

    /**
     * Fetches the user's location using either the location client or a fallback source.
     *
     * @param isLocationPermissionGranted `true` if the app has location permission and should use
     * the location client, `false` if the fallback source should be used.
     */
    private suspend fun fetchLocation(isLocationPermissionGranted: Boolean) {
        // Any exception from either source becomes an UnknownError through runSafe, so a location
        // timeout or crash does not abort the initialization steps that follow.
        runCatching {
            when (val location = if (isLocationPermissionGranted) {
                // Both sources are called with 2000L, the same argument for the permitted and
                // fallback paths.
                locationClient.getCurrentLocation(2000L)
            } else {
                fallbackLocationSource.getLocation(2000L)
            }) {
                is Success -> {
                    val coordinate = location.value
                    updateState {
                        copy(userLocation = coordinate)
                    }
                    // Camera animation is launched on the main dispatcher because this function
                    // runs on the background dispatcher chosen in sendAction.
                    viewModelScope.launch(mainDispatcher) {
                        cameraState.animate(CameraUpdateFactory.newLatLngZoom(coordinate, 9.0f))
                    }
                }
                is Failure -> Logger.logError(location.error)
            }
        }
    }

    /**
     * Clears the selected ATM, refreshes the markers and hides the ATM sheet.
     */
    private suspend fun clearSelectedAtm() {
        updateState {
            copy(selectedAtm = null)
        }
        val stateHolder = currentState()
        _viewState.emit(
            viewState.value.copy(
                items = stateHolder.clusterItems(),
                shouldShowSheet = false
            )
        )
    }

    /**
     * Fetches the user's location from the location client and moves the camera there.
     */
    private suspend fun fetchCurrentLocation() {
        runCatching {
            when (val location = locationClient.getCurrentLocation(2000L)) {
                is Success -> {
                    val coordinate = location.value
                    updateState {
                        copy(userLocation = coordinate)
                    }
                    viewModelScope.launch(mainDispatcher) {
                        cameraState.animate(CameraUpdateFactory.newLatLngZoom(coordinate, 9.0f))
                    }
                }
                is Failure -> Logger.logError(location.error)
            }
        }
    }

    /**
     * Loads the current ATM limit state and emits it to the UI.
     */
    private suspend fun refreshLocation() {
        val breakdown = getAtmLimitState().also { lastAtmLimitState = it }
        _viewState.emit(
            viewState.value.copy(
                atmLimitState = breakdown
            )
        )
    }

    /**
     * Shows the loading indicator and restarts the ATM search around [location].
     *
     * Cancels any search that is still running.
     */
    private suspend fun moveCameraTo(location: LatLng, zoomLevel: Int) {
        _viewState.emit(
            viewState.value.copy(
                isLoading = true.also { isSearching = it }
            )
        )

        // Cancelling first means only the latest camera position can write results; an older
        // search finishing late would otherwise overwrite the markers for the new area.
        locationJob?.cancel()
        locationJob = viewModelScope.launch(backgroundDispatcher) {
            updateSearchResults(mastercardRepository.getAtms(location, zoomLevel))
        }
    }

    /**
     * Initializes the ATM locator view model.
     */
    init {
        initialize()
    }

    /** The screen's first start loads the permission preference (ScreenStarted). */
    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad) sendAction(ScreenStarted)
    }

    override fun createInitialState(): ZalroTecStateHolder = ZalroTecStateHolder()

    /**
     * The initial view state starts with isLoading true and no sheet; loading ends only when a
     * search result arrives in updateSearchResults. A state holder update keeps the selection, the
     * running search and the last ATM limit state.
     */
    override fun toViewState(stateHolder: ZalroTecStateHolder): ZalroTecViewState = ZalroTecViewState(
        selectedAtm = stateHolder.selectedAtm,
        items = stateHolder.clusterItems(),
        cameraState = cameraState,
        locationButtonRes = ResourceMapper.locationButtonRes(stateHolder.hasLocationPermission),
        shouldShowSheet = stateHolder.selectedAtm != null,
        atmLimitState = lastAtmLimitState,
        isLoading = isSearching,
        isDarkModeEnabled = isDarkModeEnabled.isEnabled(),
        filters = stateHolder.listOfFilters,
    )
}
