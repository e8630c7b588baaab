package app.cashdeposit.map

import androidx.core.app.g_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.state2.CameraState
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.networking.api.models.Either
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapStateHolder
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.map.location.CityLocation
import extensions.logError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import location.FallbackLocationProvider
import logging.ErrorLogger
import maps.DefaultMapSettings
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import networking.UnexpectedError
import app.permissions.PermissionResult
import app.repository.CommonDataRepository
import app.repository.P2WalletUpgradeRepository
import theme.LightDarkChecker
import ui.locationButtonState
import app.mvi.BaseViewModel

internal class CashDepositMapViewModel(
    private val commonRepository: CommonDataRepository,
    private val p2WalletRepository: P2WalletUpgradeRepository,
    private val locationRepository: g_2,
    private val fusedLocationProviderClient: FallbackLocationProvider,
    private val isDarkModeEnabled: LightDarkChecker,
    private val mapSettings: DefaultMapSettings,
    override val savedStateHandle: SavedStateHandle,
    private val defaultDispatcher: CoroutineDispatcher,
    private val defaultDispatcher2: CoroutineDispatcher,
) : BaseViewModel<CashDepositMapStateHolder, CashDepositMapViewState>(savedStateHandle) {

    private var loadJob: Job? = null

    /**
     * The camera starts at the default city location at zoom 4; createDefaultStateHolder copies
     * its target as the initial user location.
     */
    internal val cameraState: CameraState = CameraState(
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

    override fun createDefaultStateHolder(): CashDepositMapStateHolder {
        return CashDepositMapStateHolder(
            isCashDepositEnabled = false,
            userLocation = cameraState.camera.target,
            selectedLocation = null,
            hasLocationPermission = false,
            lazyList = RollingMapResultsCache()
        )
    }

    override fun createDefaultState(
        stateHolder: CashDepositMapStateHolder,
    ): CashDepositMapViewState {
        return CashDepositMapViewState(
            clusteredLocationViewState = stateHolder.buildClusterItems(),
            cameraState = cameraState,
            selectedLocation = null,
            isLocationEnabled = locationButtonState(stateHolder.hasLocationPermission),
            isDarkModeEnabled = isDarkModeEnabled.isEnabled(),
            isLoading = true
        )
    }

    private suspend fun loadData(action: RefreshMapResultsAction) {
        // The loading flag is raised before the job is launched; the launched job alone clears it,
        // so a cancelled refresh leaves it set until a later one finishes.
        updateViewState { copy(isLoading = true) }
        // Cancelling the previous job first keeps only the newest refresh running, so an older,
        // slower build can never overwrite the cluster items of a newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(defaultDispatcher) {
            val stateHolder = currentState()
            updateViewState {
                copy(clusteredLocationViewState = stateHolder.buildClusterItems(), isLoading = false)
            }
        }
    }

    private suspend fun clearSelectedLocation() {
        updateStateHolder { copy(selectedLocation = null) }
        val stateHolder = currentState()
        updateViewState {
            copy(clusteredLocationViewState = stateHolder.buildClusterItems(), selectedLocation = null)
        }
    }

    private suspend fun loadPreferences() {
        val commonPreferences = commonRepository.getCommonData()
        if (commonPreferences.madeDecisionAboutLocationPermissions) {
            sendEvent(AcceptedPrivacyPolicyAction)
        } else {
            sendEvent(RequestPermissionAction)
            // The decision flag is stored right after the request is sent, so the permission
            // prompt is triggered at most once across screen starts.
            commonRepository.updateCommonData { copy(madeDecisionAboutLocationPermissions = true) }
        }
    }

    private suspend fun updateMerchantLocation(action: MerchantGoogleMapAction) {
        val stateHolder: CashDepositMapStateHolder = currentState()
        // Tapping the already selected merchant does nothing, which avoids rebuilding clusters and
        // re-animating the camera to the same spot.
        if (action.merchant != stateHolder.selectedLocation) {
            updateStateHolder { copy(selectedLocation = action.merchant) }
            val updatedStateHolder = currentState()
            updateViewState {
                copy(
                    clusteredLocationViewState = updatedStateHolder.buildClusterItems(),
                    selectedLocation = action.merchant.toMerchant()
                )
            }
            // Passing null keeps the user's current zoom while centring on the merchant.
            moveCamera(action.merchant.toLatLng(), null)
        }
    }

    private suspend fun handleLocationZoom() {
        val stateHolder: CashDepositMapStateHolder = currentState()
        if (stateHolder.hasLocationPermission) {
            // Zoom 9 matches the zoom used when the first location fix arrives in
            // fetchLocationWithSource.
            moveCamera(stateHolder.userLocation, 9f)
        } else {
            sendEvent(AcceptedMapTermsAction)
        }
    }

    private suspend fun emitLocationEnabled(enable: Boolean) {
        val stateHolder: CashDepositMapStateHolder = currentState()
        // Location settings changes are ignored until the first permission result has enabled cash
        // deposit, since the button state is only meaningful after that.
        if (stateHolder.isCashDepositEnabled) {
            emitAction(IsLocationEnabledAction(enable))
        }
    }

    private suspend fun handlePermissionResult(action: PermissionResultAction) {
        val permissionResult = action.permissionResult
        when (permissionResult) {
            // Before cash deposit is enabled, the first grant or denial takes the
            // LocationPermissionUpdateAction path; after that, results only toggle the recenter
            // button.
            PermissionResult.GRANTED, PermissionResult.DENIED -> {
                val stateHolder: CashDepositMapStateHolder = currentState()
                val hasPermission = permissionResult == PermissionResult.GRANTED
                if (stateHolder.isCashDepositEnabled) {
                    emitAction(IsLocationEnabledAction(hasPermission))
                } else {
                    emitAction(LocationPermissionUpdateAction(hasPermission))
                }
            }
            // A rationale result sends the same event as tapping my-location without permission,
            // so the user is shown the terms again.
            PermissionResult.SHOW_RATIONALE -> sendEvent(AcceptedMapTermsAction)
        }
    }

    private suspend fun updateRecenterButton(enable: Boolean) {
        val value = currentState()
        // Returns early when the permission flag already matches, so the current location is
        // fetched only when the flag flips from false to true.
        if (value.hasLocationPermission == enable) {
            return
        }
        if (enable) {
            // The location is fetched before the flag is stored, so the camera moves to the new
            // position while the zoom level stays as it is.
            fetchCurrentLocation()
        }
        updateStateHolder { copy(hasLocationPermission = enable) }
        updateViewState {
            copy(isLocationEnabled = locationButtonState(enable))
        }
    }

    private suspend fun updateCashDepositState(action: LocationPermissionUpdateAction) {
        if (currentState().isCashDepositEnabled) {
            return
        }
        // A granted permission reads from locationRepository, a denied one from the fallback
        // provider; both wait at most 2000 ms and zoom the camera to 9.
        fetchLocationWithSource(action.hasPermission)
        // Setting isCashDepositEnabled here makes this branch run once; every later permission
        // update is routed to IsLocationEnabledAction by handlePermissionResult instead.
        updateStateHolder { copy(isCashDepositEnabled = true, hasLocationPermission = action.hasPermission) }
        updateViewState {
            copy(isLocationEnabled = locationButtonState(action.hasPermission))
        }
    }

    private suspend fun fetchLocationWithSource(isHighAccuracy: Boolean) {
        try {
            val result = if (isHighAccuracy) {
                locationRepository.A(2000L)
            } else {
                fusedLocationProviderClient.getLocation(2000L)
            }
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
            val error = UnexpectedError(e, 905, DialogContent.Error(code = 905))
            ErrorLogger.log(e)
            Either.failure(error)
        }
    }

    private suspend fun fetchCurrentLocation() {
        try {
            val result = locationRepository.A(2000L)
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
            val error = UnexpectedError(e, 905, DialogContent.Error(code = 905))
            ErrorLogger.log(e)
            Either.failure(error)
        }
    }

    /**
     * Each action gets its own coroutine, so actions can run concurrently and their state reads
     * and writes are not serialised against each other.
     */
    fun emitAction(action: MapAction) {
        viewModelScope.launch(defaultDispatcher) {
            handleAction(action)
        }
    }

    private fun moveCamera(location: LatLng, zoom: Float? = null) {
        // A null zoom falls back to the camera's current zoom, so only the target changes.
        val desiredZoom = zoom ?: cameraState.camera.zoom
        // The animation runs on a separate dispatcher from action handling, so a long animation
        // doesn't hold up later actions.
        viewModelScope.launch(defaultDispatcher2) {
            cameraState.animate(location, desiredZoom)
        }
    }

    private suspend fun handleAction(action: MapAction) {
        when (action) {
            is RefreshMapResultsAction -> loadData(action)
            MapClickedAction -> clearSelectedLocation()
            ScreenStartedAction -> loadPreferences()
            is MerchantGoogleMapAction -> updateMerchantLocation(action)
            MyLocationClickedAction -> handleLocationZoom()
            is LocationSettingsChangedAction -> emitLocationEnabled(action.enabled)
            is PermissionResultAction -> handlePermissionResult(action)
            is IsLocationEnabledAction -> updateRecenterButton(action.enable)
            is LocationPermissionUpdateAction -> updateCashDepositState(action)
            else -> {
                // Do nothing
            }
        }
    }
}
