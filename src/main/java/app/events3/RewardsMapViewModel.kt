/*
 * Drives the rewards map screen. Screen actions run on actionDispatcher and go to handlers that
 * update the state holder or the view state, or send effects. When the camera goes idle, offers
 * near its target load into a rolling cache, and toViewState merges the cache's previous and
 * current results into map items. The first permission result records the page view, and after
 * that only a change in permission starts a location fetch, which moves the camera. The one camera
 * state is passed into every view state, so camera moves made here reach the screen.
 */
package app.events3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.EventTracker
import app.braze.BrazeTracker
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.mvi.BaseViewModel
import app.repository.RewardsRepository
import app.theme.DarkModeCheck
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.rewards.impl.map.RewardsMapAction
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
import kotlinx.coroutines.launch
import location.CurrentLocationProvider
import rewardsmap.RewardsMapEffect
import timber.log.Timber

class RewardsMapViewModel(
    internal val rewardsRepository: RewardsRepository,
    private val locationProvider: CurrentLocationProvider,
    private val analytics: EventTracker,
    private val brazeTracker: BrazeTracker,
    private val isDarkModeEnabled: DarkModeCheck,
    override val savedStateHandle: SavedStateHandle,
    private val actionDispatcher: CoroutineDispatcher,
    internal val locationDispatcher: CoroutineDispatcher,
) : BaseViewModel<RewardsMapStateHolder, RewardsMapViewState>(savedStateHandle) {

    /**
     * Starts at 0,0 with zero zoom; createInitialState replaces the position with the input's. It
     * is declared above init so it already exists when initialize() runs, since Kotlin runs
     * initializers in order.
     */
    internal val cameraState: CameraPositionState = CameraPositionState(
        CameraPosition(
            com.google.android.gms.maps.model.LatLng(0.0, 0.0),
            0f,
            0f,
            0f,
        ),
    )

    /**
     * Holds the running offer fetch, so a newer camera-idle fetch can cancel the older one.
     */
    internal var mapJob: Job? = null

    init {
        initialize()
    }

    /** The state the map screen renders. */
    val state get() = viewState

    override fun createInitialState(): RewardsMapStateHolder {
        // The cast throws if input is not a RewardsMapInput.
        val mapInput = input as RewardsMapInput
        val initialPos = mapInput
            .cameraPosition
            .target
        cameraState.position = mapInput.cameraPosition
        // Offers already held by RewardsCoordinatorFragment seed the cache, so the first render
        // shows them without a fetch.
        val initialRewards =
            RewardsCoordinatorFragment.initialRewardsMap.map {
                OfferClusterItem(it, StringOrResValue.StringValue(it.discountLabel))
            }
        return RewardsMapStateHolder(
            true,
            false,
            false,
            initialPos,
            RollingMapResultsCache<OfferClusterItem>().apply { cacheResults(initialRewards) },
        )
    }

    override fun toViewState(state: RewardsMapStateHolder): RewardsMapViewState {
        // The union keeps items from the last fetch visible while new ones are added, and drops
        // duplicates using OfferClusterItem equality; for example, previous {A, B} and current {B,
        // C} give A, B, C.
        val newOffers =
            state.rewardsCache.previousResults union state.rewardsCache.currentResults
        val rewardsItems = newOffers.toList().toImmutableList()
        return RewardsMapViewState(
            isLoading = false,
            items = rewardsItems,
            bottomSheetOffers = persistentListOf(),
            cameraState = cameraState,
            isDarkModeEnabled = isDarkModeEnabled.isEnabled(),
            hasLocationPermission = state.hasLocationPermission,
            locationButtonRes = locationButtonRes(state.hasLocationPermission),
        )
    }

    /**
     * On success, stores the location and animates the camera to it. A failure result is logged as
     * a warning, and any thrown exception is logged and swallowed, so callers carry on.
     */
    suspend fun fetchUserLocation() {
        try {
            when (val result = locationProvider.getCurrentLocation(2000L)) {
                is Success -> {
                    val latLng = result.value
                    updateState { copy(userLocation = latLng) }
                    moveCameraTo(latLng)
                }

                is Failure -> Timber.w("Location lookup failed: %s", result.error)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private fun loadMapOffers(target: LatLng) {
        // On the first camera idle, a cache already seeded with offers skips the fetch and only
        // clears the flag. An empty seed goes on to fetch.
        if (currentState().isFirstMapFetch && currentState().rewardsCache.currentResults.isNotEmpty()) {
            updateState { copy(isFirstMapFetch = false) }
            return
        }
        updateViewState {
            copy(
                isLoading = true,
            )
        }
        mapJob?.cancel()
        mapJob =
            viewModelScope.launch(actionDispatcher) {
                // Both the radius and the page size come from the companion constants.
                val result = rewardsRepository.rewardsManager.fetchInStoreOffers(target.latitude, target.longitude, MAP_MILES, 0, MAP_PAGE_SIZE, "")
                when (result) {
                    is Success -> {
                        val items = result.value.map { OfferClusterItem(it, StringOrResValue.StringValue(it.discountLabel)) }
                        // The cache is changed in place; the copy passes the same cache instance
                        // back and clears the first-fetch flag.
                        currentState().rewardsCache.cacheResults(items)
                        updateState { copy(isFirstMapFetch = false, rewardsCache = rewardsCache) }
                    }
                    is Failure -> {
                        // On failure the cache keeps its earlier results, and the error dialog is
                        // shown.
                        updateViewState { copy(isLoading = false) }
                        sendEffect(RewardsMapEffect.ShowErrorDialog(result.error.dialogContent))
                    }
                }
            }
    }

    internal fun onOfferClicked(item: app.rewards.model.Offer) {
        // Reset bottom sheet offers.
        updateViewState { copy(bottomSheetOffers = persistentListOf()) }
        val itemClicked = RewardsMapOutput.ItemClicked(item, currentState().userLocation)
        sendEffect(RewardsMapEffect.SendOutput(itemClicked))
    }

    internal fun onLocationTapped() {
        // With permission, the camera recenters on the last stored userLocation. Without it, the
        // screen is asked to open location settings.
        analytics.trackEvent("rewards:map|root:locationAccess.tap")
        val holder = currentState()
        if (holder.hasLocationPermission) {
            moveCameraTo(holder.userLocation)
        } else {
            sendEffect(RewardsMapEffect.LocationSettingsEffect)
        }
    }

    /**
     * Reached through HandleOnResume.
     */
    internal suspend fun onLocationPermissionResult(permitted: Boolean) {
        // Until the page view is tracked, the result is handed on as a page view.
        if (!currentState().isInitialized) {
            trackPageView(permitted)
            return
        }
        // Nothing happens when the permission is unchanged, so repeated results cause no
        // duplicate location fetch.
        if (permitted == currentState().hasLocationPermission) return
        if (permitted) {
            // A newly granted permission starts a location fetch.
            fetchUserLocation()
        }
        // Because fetchUserLocation suspends, the new permission is stored only after the fetch
        // finishes.
        updateState { copy(hasLocationPermission = permitted) }
    }

    internal suspend fun trackPageView(rewardsCacheUpdated: Boolean) {
        // The page view goes to both trackers. Setting isInitialized then sends later permission
        // results down the change path in onLocationPermissionResult.
        analytics.trackEvent("rewards:map|root:pageview")
        brazeTracker.logCustomEvent("rewards:map|root:pageview")
        // rewardsCacheUpdated is stored as hasLocationPermission, and when true it starts a
        // location fetch.
        updateState { copy(isInitialized = true, hasLocationPermission = rewardsCacheUpdated) }
        if (rewardsCacheUpdated) fetchUserLocation()
    }

    fun dispatchAction(action: RewardsMapAction) {
        // Each action gets its own coroutine, so suspending handlers do not block the caller.
        viewModelScope.launch(actionDispatcher) {
            when (action) {
                is RewardsMapAction.HandleOnResume -> onLocationPermissionResult(action.hasPermission)
                is RewardsMapAction.MapLoaded -> sendEffect(RewardsMapEffect.EnterTransitionReadyEffect)
                is RewardsMapAction.CameraIdle -> loadMapOffers(action.target)
                is RewardsMapAction.LocationTapped -> onLocationTapped()
                is RewardsMapAction.ItemClicked -> onOfferClicked(action.item)
                is RewardsMapAction.BackClicked -> sendEffect(RewardsMapEffect.SendOutput(RewardsMapOutput.BackClicked))
            }
        }
    }

    /** Same as [dispatchAction]; the name the screen's callbacks use. */
    fun handleAction(action: RewardsMapAction) = dispatchAction(action)

    private fun moveCameraTo(latLng: LatLng) {
        // The animation runs in its own coroutine and is not awaited, so callers go on at once.
        viewModelScope.launch(locationDispatcher) {
            cameraState.animate(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    /** The my-location button's icon: filled with the permission, outlined without. */
    private fun locationButtonRes(hasLocationPermission: Boolean): Int =
        if (hasLocationPermission) android.R.drawable.ic_menu_mylocation else android.R.drawable.ic_menu_mapmode

    private companion object {
        /**
         * Passed to fetchInStoreOffers on every camera-idle fetch, together with a fixed 0 and an
         * empty string.
         */
        const val MAP_MILES = 25
        const val MAP_PAGE_SIZE = 50
    }
}
