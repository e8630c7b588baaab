/*
 * Drives a location picker screen. The screen's actions go through dispatchAction, which runs
 * process on ioDispatcher and routes each action to a handler that reads currentState, updates the
 * state holder and sends effects or outputs. toViewState turns the state holder into
 * LocationSearchViewState, building list and marker items with distances once the user's position
 * is known. One CameraPositionState is shared between the view state and the handlers: toViewState
 * repositions it while nothing is selected, and taps or the current-location button animate it on
 * mainDispatcher. Granting permission runs searchLocations to fetch the position, and selecting a
 * location ends the screen with a plain id or an SSO result.
 */
package app.locationsearch

import android.location.Location
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthHandler
import app.theme.DarkModeCheck
import app.logging.Logger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.mvi.BaseViewModel
import app.repository.CommonDataRepository
import app.statements.ui.DoubleFormat
import app.theme.ThemeMarker
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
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
import location.CurrentLocationProvider

/**
 * The location list of an organization's city search: the user picks one location (on the list or
 * the map) and selects it; an SSO location goes to its identity provider instead.
 */
internal class LocationSearchViewModel(
    private val appConfiguration: ThemeMarker,
    internal val analytics: EventTracker,
    private val authHandler: AuthHandler,
    private val delayer: CurrentLocationProvider,
    private val isDarkModeEnabled: DarkModeCheck,
    private val commonRepository: CommonDataRepository,
    override val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModel<LocationSearchStateHolder, LocationSearchViewState>(savedStateHandle) {

    /**
     * This single instance is handed to every view state as cameraState, so moving it here moves
     * the map the screen shows. Its 0,0 position at zoom 11 is replaced in toViewState while no
     * location is selected.
     */
    internal val mapController = CameraPositionState(
        CameraPosition(LatLng(0.0, 0.0), 11f, 0f, 0f)
    )

    /** The permission is asked for once per screen. */
    private var permissionRequested = false

    init {
        initialize()
    }

    /**
     * The pageview event is sent on each change to visible, and nothing is sent when the screen is
     * hidden.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) analytics.trackEvent("onboardingV2:employer|locationSelect:pageview")
    }

    override fun createInitialState(): LocationSearchStateHolder {
        // The selection, user location and permission always start unset.
        val input = savedStateHandle.get<Parcelable>(INPUT_KEY) as LocationSearchInput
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

    /**
     * Runs each time a view state is built from the state holder, not only the first time.
     */
    override fun toViewState(state: LocationSearchStateHolder): LocationSearchViewState {
        val locations = state.locations

        val first = locations.firstOrNull()?.let { LatLng(it.latitude, it.longitude) }
        // The camera starts at the first location at zoom 17, or at 0,0 when the list is empty;
        // later selections animate it.
        if (state.selectedLocation == null) {
            // With no selection, every rebuild snaps the camera back here. Clearing the selection
            // therefore also recenters the map on the first location.
            mapController.position = CameraPosition(first ?: LatLng(0.0, 0.0), 17f, 0f, 0f)
        }

        return LocationSearchViewState(
            formattedOrgName = state.searchString,
            isLoading = false,
            locations = toLocationItems(locations, state),
            cameraState = mapController,
            hasLocationPermission = state.hasLocationPermission,
            selectedLocationId = state.selectedLocation?.locationId,
            locationButtonRes = android.R.drawable.ic_menu_mylocation,
            isDarkModeEnabled = isDarkModeEnabled.isEnabled(),
        )
    }

    /**
     * Each action gets its own coroutine on ioDispatcher. The call returns at once, without
     * waiting for the action to be handled.
     */
    fun dispatchAction(action: LocationSearchAction) {
        viewModelScope.launch(ioDispatcher) {
            process(action)
        }
    }

    /** The screen's callbacks, as the composable hands them over. */
    fun handleAction(action: LocationSearchAction) = dispatchAction(action)

    private suspend fun process(action: LocationSearchAction) {
        // LocationScreenShown reuses the permission handling, treating isLocationEnabled as the
        // grant flag.
        when (action) {
            is LocationSearchAction.LocationTapped -> onLocationTapped(action)
            is LocationSearchAction.CurrentLocationClicked -> handleCurrentLocation()
            is LocationSearchAction.SelectLocationClicked -> onSelectLocationTapped()
            is LocationSearchAction.LocationPermissionChanged -> updatePermissionState(action.isGranted)
            is LocationSearchAction.LocationScreenShown -> updatePermissionState(action.isLocationEnabled)
            is LocationSearchAction.BackClicked -> sendEffect(SendOutput(LocationSearchOutput.BackClicked))
        }
    }

    private fun onLocationTapped(action: LocationSearchAction.LocationTapped) {
        if (action.fromMap) {
            analytics.trackEvent("onboardingV2:employer|locationSelect:map.tap")
        } else {
            analytics.trackEvent("onboardingV2:employer|locationSelect:list.tap")
        }
        // An id with no match sets the selection to null, which clears any earlier selection, and
        // the camera is not moved.
        val location = currentState().locations
            .firstOrNull { it.locationId == action.locationId }
        updateState { copy(selectedLocation = location) }
        if (location != null) {
            moveCameraTo(LatLng(location.latitude, location.longitude))
        }
    }

    suspend fun onSearchLocationSelected(location: SearchLocation) {
        val state = currentState()
        // A signed-in user is asked to log out first: the SSO sign-up needs a fresh session. The
        // org id is passed as a string, or null when it is absent.
        if (authHandler.check()) {
            // The dialog receives the deep link scheme from appConfiguration. The location's SSO
            // URL is not used on this path.
            sendEffect(ShowSsoLogoutDialog(state.orgId?.toString(), appConfiguration.deepLinkScheme))
        } else {
            sendEffect(
                SendOutput(
                    output = LocationSearchOutput.SsoLocationSelected(
                        location.idpSsoUrl,
                        location.name
                    )
                )
            )
        }
    }

    internal suspend fun onSelectLocationTapped() {
        // With nothing selected, the tap is ignored and no analytics event is sent.
        val selectedLocation = currentState().selectedLocation ?: return
        analytics.trackEvent("onboardingV2:employer|locationSelect:selectLocation.tap")

        // A null or empty idpSsoUrl counts as a plain location, which is returned by its
        // locationId.
        if (!selectedLocation.idpSsoUrl.isNullOrEmpty()) {
            onSearchLocationSelected(selectedLocation)
        } else {
            sendEffect(SendOutput(LocationSearchOutput.LocationSelected(selectedLocation.locationId)))
        }
    }

    internal fun handleCurrentLocation() {
        val state = currentState()
        // The camera moves only when permission is held and a user location is already known.
        // Otherwise the permission is requested.
        val userLocation = state.userLocation
        if (state.hasLocationPermission && userLocation != null) {
            moveCameraTo(userLocation)
        } else {
            sendEffect(PermissionRequestEffect)
        }
    }

    private suspend fun updatePermissionState(isGranted: Boolean) {
        val state = currentState()
        if (isGranted) {
            // A grant is applied only while the permission flag is false or no position is stored
            // yet, so repeated grants with a known position do nothing.
            if (!state.hasLocationPermission || state.userLocation == null) {
                updateState { copy(hasLocationPermission = true) }
                // This fetches the position that toLocationItems later uses to fill in distances.
                searchLocations()
            }
        } else {
            updateState { copy(hasLocationPermission = false) }
            // Ask for the permission only once per screen.
            if (!permissionRequested) {
                permissionRequested = true
                sendEffect(PermissionRequestEffect)
            }
        }
    }

    private fun moveCameraTo(latLng: LatLng) {
        // The animation is launched on mainDispatcher in its own coroutine, so the calling handler
        // does not wait for it to finish.
        viewModelScope.launch(mainDispatcher) {
            mapController.animate(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    /**
     * Builds one item per location, in list order. Missing id, name or street fall back to empty
     * strings.
     */
    fun toLocationItems(
        list: List<SearchLocation>,
        state: LocationSearchStateHolder
    ): ImmutableList<LocationUi> {
        return list.map { l ->
            val loc = LatLng(l.latitude, l.longitude)
            LocationUi(
                id = l.locationId.orEmpty(),
                markerState = MarkerState(loc),
                formattedNameString = l.name.orEmpty(),
                formattedAddressString = listOfNotNull(l.streetAddr, listOfNotNull(l.city, l.state).joinToString(", ").ifBlank { null })
                    .joinToString(" • "),
                shortAddress = l.streetAddr.orEmpty(),
                distanceString = state.userLocation?.let { user ->
                    val result = FloatArray(1)
                    // The distance is written into result[0] in meters, following
                    // Location.distanceBetween.
                    Location.distanceBetween(user.latitude, user.longitude, loc.latitude, loc.longitude, result)
                    // distanceString stays null until a user location has been stored.
                    DoubleFormat.formatDistance(result[0].toDouble())
                }
            )
        }.toImmutableList()
    }

    /** Reads the user's position (for the distances); a failure leaves the list as it is. */
    suspend fun searchLocations() {
        try {
            // A Success stores the position, which triggers a rebuild with distances. A Failure is
            // only logged, and userLocation keeps its previous value.
            when (val res = delayer.getCurrentLocation(2000L)) {
                is Failure -> Logger.logError(res.error)
                is Success -> updateState { copy(userLocation = res.value) }
            }
        } catch (e: Exception) {
            // Exceptions thrown by the provider are caught and logged here, so they never reach
            // the action coroutine.
            Logger.logError(e)
        }
    }
}
