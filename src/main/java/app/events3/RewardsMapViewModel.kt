package app.events3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.EventTracker
import app.braze.BrazeTracker
import app.extensions.labelProvider
import app.extensions.logError
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.NimbusViewModel
import app.repository.RewardsRepository
import app.theme.DarkModeCheck
import app.util.locationButtonResFor
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.networking.api.models.Either
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.rewards.impl.map.RewardsMapInput
import com.alleria.rewards.impl.map.RewardsMapOutput
import com.alleria.rewards.impl.map.RewardsMapStateHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RewardsMapViewModel(
    internal val rewardsRepository: RewardsRepository,
    private val locationProvider: androidx.core.app.g_2,
    private val analytics: EventTracker,
    private val brazeTracker: BrazeTracker,
    private val isDarkModeEnabled: DarkModeCheck,
    override val savedStateHandle: SavedStateHandle,
    private val actionDispatcher: CoroutineDispatcher,
    internal val locationDispatcher: CoroutineDispatcher,
) : NimbusViewModel<RewardsMapViewState, RewardsMapInput, AdvanceDetailsAction, ResultError>(savedStateHandle) {

    internal val cameraState: CameraPositionState = CameraPositionState(
        CameraPosition(
            com.google.android.gms.maps.model.LatLng(0.0, 0.0),
            0f,
            0f,
            0f,
        ),
    )

    internal var mapJob: Job? = null

    init {
        initialize()
    }


    /**
     * The camera state is seeded from the input position here so the map starts at the target
     * instead of the placeholder (0, 0) position set at construction.
     */
    override fun initialState(): RewardsMapStateHolder {
        val initialPos = input
            .cameraPosition
            .target
        cameraState.position = input.cameraPosition
        val initialRewards =
            RewardsCoordinatorFragment.initialRewardsMap.map {
                OfferClusterItem(it, it.labelProvider())
            }
        return RewardsMapStateHolder(
            false,
            false,
            false,
            initialPos,
            RollingMapResultsCache<OfferClusterItem>().apply { cacheResults(initialRewards) },
        )
    }

    override fun reduce(state: RewardsMapStateHolder): RewardsMapViewState {
        // The union keeps offers from both the previous and the current cache; OfferClusterItem
        // equality drops duplicates of the same offer.
        val newOffers =
            state.rewardsCache.previousResults union state.rewardsCache.results
        val rewardsItems = newOffers.toList().toImmutableList()
        return RewardsMapViewState(
            isLoading = false,
            items = rewardsItems,
            bottomSheetOffers = persistentListOf(),
            cameraState = cameraState,
            isDarkModeEnabled = isDarkModeEnabled(),
            hasLocationPermission = state.hasLocationPermission,
            locationButtonRes = state.hasLocationPermission.locationButtonResFor(),
        )
    }

    private suspend fun fetchUserLocation() {
        try {
            // The location request is given 2000L; a Failure result is only logged, and the camera
            // does not move.
            when (val result = locationProvider.A(2000L)) {
                is Success -> {
                    val latLng = result.value
                    sendAction { copy(userLocation = latLng) }
                    moveCameraTo(latLng)
                }

                is Failure -> ip.d_2.a.logError(result.error)
            }
        } catch (e: Exception) {
            // The error built here is not returned or emitted, so a thrown exception only ends in
            // the log call below.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            ip.d_2.a.d(e)
            Either.failure(error)
        }
    }

    private suspend fun loadMapOffers(action: CloseClickedAction) {
        // The first request only clears the flag and loads nothing, because the seeded cache
        // already holds the initial offers.
        if (stateHolder().isFirstMapFetch) {
            sendAction { copy(isFirstMapFetch = false) }
            return
        }
        updateViewState {
            copy(
                isLoading = true,
            )
        }
        // Only one map fetch runs at a time; a newer request cancels the one still running.
        mapJob?.cancel()
        mapJob =
            viewModelScope.launch(actionDispatcher) {
                mapEvent(action)
                    .catch { handleMapEventException(it) }
                    .onEach { dispatchAction(it) }
                    .launchIn(this)
            }
    }

    internal suspend fun onOfferClicked(item: HandleItemClick) {
        // Reset bottom sheet offers.
        updateViewState { copy(bottomSheetOffers = persistentListOf()) }
        val itemClicked = RewardsMapOutput.ItemClicked(item.item, stateHolder().userLocation)
        emitEffect(OutputEffect(itemClicked))
    }

    internal suspend fun onLocationTapped() {
        analytics.trackEvent("rewards:map|root:locationAccess.tap")
        val holder = stateHolder()
        if (holder.hasLocationPermission) {
            moveCameraTo(holder.userLocation)
        } else {
            emitEffect(ShowCardLockedEffect)
        }
    }

    internal suspend fun onLocationPermissionResult(permitted: Boolean) {
        // Until the page view is tracked, the result is handed on as a page view.
        if (!stateHolder().isPageViewTracked) {
            dispatchAction(TrackPageView(permitted))
            return
        }
        // Nothing happens when the permission is unchanged or a cache update is pending, so
        // repeated results cause no duplicate location fetch.
        if (permitted == stateHolder().hasLocationPermission || updateCacheRequestPending) return
        if (permitted) {
            // A newly granted permission starts a location fetch, because ValnoDexClickedAction
            // is routed to fetchUserLocation.
            dispatchAction(ValnoDexClickedAction)
        }
        sendAction { copy(hasLocationPermission = permitted) }
        updateViewState {
            copy(
                hasLocationPermission = permitted,
                locationButtonRes = permitted.locationButtonResFor(),
            )
        }
    }

    internal suspend fun trackPageView(rewardsCacheUpdated: Boolean) {
        analytics.trackEvent("rewards:map|root:pageview")
        brazeTracker.logCustomEvent("rewards:map|root:pageview")
        // The page view flag and the permission come from the same action, so a later result is
        // compared against this value.
        sendAction { copy(isPageViewTracked = true, hasLocationPermission = rewardsCacheUpdated) }
        updateViewState {
            copy(
                hasLocationPermission = rewardsCacheUpdated,
                locationButtonRes = rewardsCacheUpdated.locationButtonResFor(),
            )
        }
    }

    fun dispatchAction(action: AdvanceDetailsAction) {
        // Each action runs in its own coroutine on actionDispatcher, so actions dispatched
        // together may finish in any order.
        viewModelScope.launch(actionDispatcher) {
            when (action) {
                is TrackPageView -> trackPageView(action.rewardsCacheUpdated)
                is CloseClickedAction -> loadMapOffers(action)
                is LocationTappedAction -> onLocationTapped()
                is LocationPermissionResult -> onLocationPermissionResult(action.permitted)
                is HandleItemClick -> onOfferClicked(action)
                is ValnoDexClickedAction -> fetchUserLocation()
            }
        }
    }

    /**
     * The camera animation runs on locationDispatcher, apart from the action coroutines.
     */
    private fun moveCameraTo(latLng: com.google.android.gms.maps.model.LatLng) {
        viewModelScope.launch(locationDispatcher) {
            cameraState.animate(CameraUpdateFactory.newLatLng(latLng))
        }
    }
}
