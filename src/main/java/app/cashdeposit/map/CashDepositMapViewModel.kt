/*
 * Drives a cash deposit map screen. It keeps one camera position and a state holder with the user
 * location, the selected merchant, the permission flag and a results cache, and it derives each
 * view state from these. Screen events go through sendAction, which launches handleMapOutputEvent
 * on defaultDispatcher. The handlers here update the holder first, then patch the view state. Some
 * also send effects to the screen or feed follow-up events back through sendAction. The first load
 * leads, through the permission preference and result, to a single InitializeEvent, and only after
 * that do permission changes arrive as ReturningPermissionsEvent.
 */
package app.cashdeposit.map

import location.CurrentLocationProvider as g_2
import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.maps.android.compose.CameraPositionState
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.failure
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapStateHolder
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.map.location.CityLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import location.FallbackLocationProvider
import app.logging.Logger.ErrorLogger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError as UnexpectedError
import app.permissions.PermissionResult
import app.repository.CommonDataRepository
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem
import depositmap.CheckLocationPermissionEffect
import depositmap.CheckPermissionEffect
import depositmap.ShowLocationRationaleEffect
import app.theme.DarkModeCheck as LightDarkChecker
import app.ui5.ResourceMapper.locationButtonRes as locationButtonState
import app.mvi.BaseViewModel

class CashDepositMapViewModel(
    private val commonRepository: CommonDataRepository,
    internal val p2WalletRepository: CashDepositLocationsManager,
    private val locationRepository: g_2,
    private val fusedLocationProviderClient: FallbackLocationProvider,
    private val isDarkModeEnabled: LightDarkChecker,
    internal val tracker: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val defaultDispatcher: CoroutineDispatcher,
    private val defaultDispatcher2: CoroutineDispatcher,
) : BaseViewModel<CashDepositMapStateHolder, CashDepositMapViewState>(savedStateHandle) {

    /**
     * Holds the running results load; startLoading cancels it before launching a new one, so only
     * the latest request keeps running.
     */
    internal var loadJob: Job? = null

    // Kept across state holder updates (toViewState): a location search is running.
    private var isSearching = true

    /**
     * Every view state gets this same object, so camera moves take effect without building a new
     * view state. It starts at the default city location at zoom 4, with no bearing or tilt.
     */
    internal val cameraState: CameraPositionState = CameraPositionState(
        CameraPosition(
            CityLocation.DEFAULT_LOCATION,
            4f,
            0f,
            0f
        )
    )

    init {
        initialize()
    }

    /**
     * The first user location is the camera's starting target. Permission is assumed absent until
     * an InitializeEvent sets it.
     */
    override fun createInitialState(): CashDepositMapStateHolder {
        return CashDepositMapStateHolder(
            isInitialized = false,
            userLocation = cameraState.position.target,
            selectedLocation = null,
            hasLocationPermission = false,
            locationsCache = RollingMapResultsCache()
        )
    }

    /**
     * Everything comes from the holder except the loading flag, which comes from isSearching
     * because the holder does not carry it.
     */
    override fun toViewState(
        stateHolder: CashDepositMapStateHolder,
    ): CashDepositMapViewState {
        return CashDepositMapViewState(
            locations = stateHolder.buildClusterItems(),
            cameraState = cameraState,
            selectedLocation = stateHolder.selectedLocation?.merchant,
            locationButtonRes = locationButtonState(stateHolder.hasLocationPermission),
            isDarkModeEnabled = isDarkModeEnabled.isEnabled(),
            isLoading = isSearching
        )
    }

    /**
     * isSearching is set before the launch, so a view state built in the meantime still shows
     * loading. It is cleared only after loadMapResults returns inside the job.
     */
    internal suspend fun startLoading(action: FetchCashDepositLocations) {
        isSearching = true
        updateViewState { copy(isLoading = true) }
        loadJob?.cancel()
        loadJob = viewModelScope.launch(defaultDispatcher) {
            loadMapResults(action)
            isSearching = false
        }
    }

    internal suspend fun clearSelectedLocation() {
        updateStateHolder { copy(selectedLocation = null) }
        // The holder is read back after the update, so the rebuilt markers no longer mark any
        // merchant as selected.
        val stateHolder = currentState()
        updateViewState {
            copy(locations = stateHolder.buildClusterItems(), selectedLocation = null)
        }
    }

    internal suspend fun loadPreferences() {
        val commonPreferences = commonRepository.getData()
        // On the first visit the permission request effect is sent and the decision is saved.
        // Later visits only send the check effect.
        if (commonPreferences.madeDecisionAboutLocationPermissions) {
            sendEvent(CheckPermissionEffect)
        } else {
            sendEvent(CheckLocationPermissionEffect)
            commonRepository.updateData { it.copy(madeDecisionAboutLocationPermissions = true) }
        }
    }

    internal suspend fun updateMerchantLocation(action: HandleClusterItemClick) {
        val stateHolder: CashDepositMapStateHolder = currentState()
        // Clicking the merchant that is already selected changes no state and does not move the
        // camera.
        if (action.clusterItem.merchant != stateHolder.selectedLocation?.merchant) {
            updateStateHolder { copy(selectedLocation = CashDepositClusterItem.SelectedMerchant(action.clusterItem.merchant, null)) }
            val updatedStateHolder = currentState()
            updateViewState {
                copy(
                    locations = updatedStateHolder.buildClusterItems(),
                    selectedLocation = action.clusterItem.merchant
                )
            }
            // A null zoom keeps the current zoom, so the map pans to the marker without zooming.
            moveCamera(action.clusterItem.position, null)
        }
    }

    internal suspend fun handleLocationZoom() {
        val stateHolder: CashDepositMapStateHolder = currentState()
        // With permission the camera goes to the stored user location at zoom 9; without it the
        // rationale effect is sent instead.
        if (stateHolder.hasLocationPermission) {
            moveCamera(stateHolder.userLocation, 9f)
        } else {
            sendEvent(ShowLocationRationaleEffect)
        }
    }

    internal suspend fun emitLocationEnabled(enable: Boolean) {
        val stateHolder: CashDepositMapStateHolder = currentState()
        // Before initialization the change is dropped, because updateCashDepositState sets the
        // permission flag itself.
        if (stateHolder.isInitialized) {
            sendAction(ReturningPermissionsEvent(enable))
        }
    }

    internal suspend fun handlePermissionResult(action: HandlePermissionResult) {
        val permissionResult = action.permissionResult
        when (permissionResult) {
            // Only GRANTED counts as permission, so DENIED and PERMANENTLY_DENIED both give false.
            // The result initializes the screen if it is not initialized yet, and otherwise
            // updates the permission flag.
            PermissionResult.GRANTED, PermissionResult.DENIED, PermissionResult.PERMANENTLY_DENIED -> {
                val stateHolder: CashDepositMapStateHolder = currentState()
                val hasPermission = permissionResult == PermissionResult.GRANTED
                if (stateHolder.isInitialized) {
                    sendAction(ReturningPermissionsEvent(hasPermission))
                } else {
                    sendAction(InitializeEvent(hasPermission))
                }
            }
            PermissionResult.SHOW_RATIONALE -> sendEvent(ShowLocationRationaleEffect)
        }
    }

    internal suspend fun updateRecenterButton(enable: Boolean) {
        val value = currentState()
        // Returns early when the flag is unchanged, so a repeated result neither refetches the
        // location nor rebuilds the button.
        if (value.hasLocationPermission == enable) {
            return
        }
        // A fresh location is fetched only when permission turns on. Turning it off keeps the last
        // stored user location.
        if (enable) {
            fetchCurrentLocation()
        }
        updateStateHolder { copy(hasLocationPermission = enable) }
        updateViewState {
            copy(locationButtonRes = locationButtonState(enable))
        }
    }

    internal suspend fun updateCashDepositState(action: InitializeEvent) {
        // A second InitializeEvent is ignored once the holder is marked initialized.
        if (currentState().isInitialized) {
            return
        }
        // The location is fetched before the holder is marked initialized, with the permission
        // choosing the provider.
        fetchLocationWithSource(action.hasLocationPermission)
        updateStateHolder { copy(isInitialized = true, hasLocationPermission = action.hasLocationPermission) }
        updateViewState {
            copy(locationButtonRes = locationButtonState(action.hasLocationPermission))
        }
    }

    private suspend fun fetchLocationWithSource(isHighAccuracy: Boolean) {
        try {
            // With permission the location comes from locationRepository, and without it from the
            // fallback provider. Both calls receive 2000L.
            val result = if (isHighAccuracy) {
                locationRepository.getCurrentLocation(2000L)
            } else {
                fusedLocationProviderClient.getLocation(2000L)
            }
            // On success the location is stored and the camera zooms to 9. A failure is only
            // logged and leaves the camera and the stored location unchanged.
            when (result) {
                is Success -> {
                    val location = result.value
                    updateStateHolder { copy(userLocation = location) }
                    moveCamera(location, 9f)
                }
                is Failure -> ErrorLogger.logError(result.error)
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with the generic 905 error code
            val error = UnexpectedError(e, 905, DialogContent.Error(responseCode = 905))
            ErrorLogger.logException(e)
            Either.failure(error)
        }
    }

    /**
     * Reached from updateRecenterButton when permission turns on. Unlike fetchLocationWithSource,
     * it keeps the current zoom instead of zooming to 9.
     */
    private suspend fun fetchCurrentLocation() {
        try {
            val result = locationRepository.getCurrentLocation(2000L)
            when (result) {
                is Success -> {
                    val location = result.value
                    updateStateHolder { copy(userLocation = location) }
                    moveCamera(location, null)
                }
                is Failure -> ErrorLogger.logError(result.error)
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with the generic 905 error code
            val error = UnexpectedError(e, 905, DialogContent.Error(responseCode = 905))
            ErrorLogger.logException(e)
            Either.failure(error)
        }
    }

    /**
     * Each event runs in its own coroutine on defaultDispatcher. Handlers such as
     * handlePermissionResult feed follow-up events back through this method.
     */
    fun sendAction(action: MapEvent) {
        viewModelScope.launch(defaultDispatcher) {
            handleMapOutputEvent(action)
        }
    }

    private fun moveCamera(location: LatLng, zoom: Float? = null) {
        // The zoom is resolved at call time, not when the coroutine runs. For example, a null zoom
        // while the camera is at 4 moves the camera at zoom 4.
        val desiredZoom = zoom ?: cameraState.position.zoom
        viewModelScope.launch(defaultDispatcher2) {
            moveCameraToLatLng(location, desiredZoom)
        }
    }

    /** What the screen sends; handled like [sendAction]. */
    fun handleAction(action: MapEvent) = sendAction(action)

    /** The screen starts: the first time it loads the permission preference, later the cached map state. */
    override fun load(isFirstLoad: Boolean) {
        sendAction(if (isFirstLoad) LoadPreferencesEvent else LoadMapStateEvent)
    }

    /** Publishes the markers of the cached search results and the selection again. */
    internal fun loadMapState() {
        // Uses the holder as it is, so cached results and the selection are shown again when the
        // screen returns.
        val stateHolder = currentState()
        updateViewState {
            copy(locations = stateHolder.buildClusterItems(), selectedLocation = stateHolder.selectedLocation?.merchant)
        }
    }
}
