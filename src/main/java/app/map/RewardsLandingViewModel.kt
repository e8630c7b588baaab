/*
 * Backs the rewards landing screen: it finds a user location, loads nearby, online, exclusive and
 * featured offers plus the rewards balance around it, and drives the map camera. Screen events
 * enter through handleAction, which hands each event and this view model to HandleLandingEvent in
 * a new coroutine. The internal suspend methods write a RewardsLandingStateHolder, which
 * toViewState maps to the view state, and they also patch the view state directly for map, camera
 * and loading flags. awaitLocationAndFetch resolves a location before fetchNearbyLocations loads
 * all five requests in parallel, and results are stored only when every request succeeds.
 */
package app.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.braze.BrazeTracker
import app.auth.AuthHandler
import app.mvi.BaseViewModel
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.rewards.model.Offer
import app.rewards.model.ProgramType
import app.repository.RewardsRepository
import app.theme.DarkModeCheck
import analytics.EventTracker
import com.alleria.networking.api.models.Either
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.CurrentLocationProvider
import location.FallbackLocationProvider
import timber.log.Timber

public class RewardsLandingViewModel(
    authHandler: AuthHandler,
    brazeTracker: BrazeTracker,
    private val eventTracker: EventTracker,
    internal val rewardsRepository: RewardsRepository,
    private val timer: CurrentLocationProvider,
    private val delayer: FallbackLocationProvider,
    private val isDarkModeEnabled: DarkModeCheck,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<RewardsLandingStateHolder, RewardsLandingViewState>(
    savedStateHandle = savedStateHandle,
) {

    /**
     * Supplies the user id for the balance request in fetchNearbyLocations.
     */
    internal val authHandler: AuthHandler = authHandler
    private val brazeTracker: BrazeTracker = brazeTracker

    init {
        initialize()
    }

    // region ViewModel Lifecycle

    override fun createInitialState(): RewardsLandingStateHolder = RewardsLandingStateHolder(
        "--",
        false,
        DEFAULT_LOCATION,
        null,
        null,
        null,
        null,
    )

    /**
     * Offer lists pass through selectReward with no limit, so each section is either its full list
     * or null when the list is empty or not loaded yet.
     */
    override fun toViewState(stateHolder: RewardsLandingStateHolder): RewardsLandingViewState {
        // Read on every mapping, so the flag follows the current setting rather than the one at
        // construction.
        val darkModeEnabled = isDarkModeEnabled.isEnabled()
        return RewardsLandingViewState(
            stateHolder.galriViaBalance,
            stateHolder.userLocation,
            stateHolder.hasLocationPermission,
            null,
            selectReward(null, stateHolder.nearbyOffers.orEmpty()),
            selectReward(null, stateHolder.onlineOffers.orEmpty()),
            selectReward(null, stateHolder.exclusiveOffers.orEmpty()),
            selectReward(null, stateHolder.featuredOffers.orEmpty()),
            false,
            selectReward(null, stateHolder.nearbyOffers.orEmpty()),
            stateHolder.nearbyOffers == null,
            false,
            darkModeEnabled,
        )
    }
    // endregion

    /** What the landing screen sends: each event runs in its own coroutine on the injected dispatcher. */
    fun handleAction(event: MapEvent) {
        // Each event gets its own launch, so two events can run at the same time and interleave
        // their state updates.
        viewModelScope.launch(dispatcher) { HandleLandingEvent(event, this@RewardsLandingViewModel).invoke() }
    }

    // region Event Handling
    internal suspend fun trackPageView(action: HandleOnResume) {
        // Braze and the event tracker get the same event name.
        brazeTracker.logCustomEvent("rewards:landing|root:pageview")
        eventTracker.trackEvent("rewards:landing|root:pageview")

        // The map is revealed 500 ms after the page view events.
        delay(500L)
        // toViewState builds the permission flag from the state holder, so it is stored there as
        // well as in the view state.
        updateStateHolder { copy(hasLocationPermission = action.hasLocationPermission) }
        updateViewState {
            copy(
                hasLocationPermission = action.hasLocationPermission,
                showMap = true,
            )
        }
    }
    // endregion

    private fun reportFailure(errorInfo: ErrorInfo) {
        Timber.w("Rewards landing load failed: %s", errorInfo)
        // Only the loading flags change, so offers from an earlier successful load stay on screen.
        updateViewState { copy(isLoading = false, isLoadingFromPullToRefresh = false) }
    }

    /**
     * A known location skips the lookup. Otherwise one of the two providers is chosen by the
     * permission flag, and the fetch then runs with whatever location the state holds afterwards.
     */
    internal suspend fun awaitLocationAndFetch(o: Initialize) {
        // Only look the location up while none is known.
        if (currentState().userLocation != DEFAULT_LOCATION) {
            fetchNearbyLocations(currentState().userLocation)
            return
        }
        try {
            val r = if (o.hasLocationPermission) {
                timer.getCurrentLocation(2000L)
            } else {
                delayer.getLocation(2000L)
            }
            when (r) {
                is Success -> {
                    val p0: LatLng = r.value
                    updateStateHolder {
                        copy(hasLocationPermission = o.hasLocationPermission, userLocation = p0)
                    }
                    // The fetch below still runs after this, now with the new location.
                    recenterMap(p0)
                }

                is Failure -> {
                    Timber.w("Location lookup failed: %s", r.error)
                    updateStateHolder { copy(hasLocationPermission = o.hasLocationPermission) }
                    // The map is shown even without a fix, and the fetch below then uses
                    // DEFAULT_LOCATION.
                    updateViewState { copy(showMap = true) }
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            updateStateHolder { copy(hasLocationPermission = o.hasLocationPermission) }
            updateViewState { copy(showMap = true) }
        }
        fetchNearbyLocations(currentState().userLocation)
    }

    /**
     * Moves the camera to the stored location without reloading any offers.
     */
    internal suspend fun onLocationChanged() {
        val location = currentState().userLocation
        recenterMap(location)
    }

    private fun recenterMap(location: LatLng) {
        // Every recenter uses zoom 12 via MAP_ZOOM.
        updateViewState { copy(userLocation = location, cameraPosition = CameraPosition.fromLatLngZoom(location, MAP_ZOOM)) }
    }

    internal suspend fun refreshLocation() {
        // Pull to refresh loads the landing again around the stored location.
        updateViewState { copy(isLoadingFromPullToRefresh = true) }
        fetchNearbyLocations(currentState().userLocation)
    }

    internal suspend fun fetchNearbyLocations(lng: LatLng) {
        val latitude = lng.latitude
        val longitude = lng.longitude
        val manager = rewardsRepository.rewardsManager
        try {
            // Loads the landing sections and the balance in parallel.
            val results = coroutineScope {
                val nearby = async { manager.fetchInStoreOffers(latitude, longitude, NEARBY_MILES, 0, PAGE_SIZE, "") }
                val online = async { manager.fetchOnlineOffers(0, PAGE_SIZE) }
                val exclusive = async { manager.fetchExclusiveOffers() }
                val featured = async { manager.fetchFeaturedOffers() }
                val balance = async { rewardsRepository.fetchRewardsDetail(authHandler.getUserId()) }
                // This order fixes the indices read below: 0 nearby, 1 online, 2 exclusive, 3
                // featured, 4 balance.
                listOf(nearby.await(), online.await(), exclusive.await(), featured.await(), balance.await())
            }
            // The return inside map leaves fetchNearbyLocations at the first Failure, so nothing
            // is stored unless all five succeeded.
            val values = results.map { result ->
                when (result) {
                    is Success -> result.value
                    is Failure -> {
                        reportFailure(result.error)
                        return
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            var nearbyOffers = values[0] as List<Offer>
            // Nearby offers are sorted by distance for the programs that ask for it.
            if (ProgramType.shouldSortByDistance(rewardsRepository.rewards)) {
                nearbyOffers = nearbyOffers.sortedBy { offer -> distanceTo(offer, lng) }
            }
            @Suppress("UNCHECKED_CAST")
            updateStateHolder {
                copy(
                    galriViaBalance = values[4].toString(),
                    userLocation = lng,
                    nearbyOffers = nearbyOffers,
                    onlineOffers = values[1] as List<Offer>,
                    exclusiveOffers = values[2] as List<Offer>,
                    featuredOffers = values[3] as List<Offer>,
                )
            }
            // The camera centres on the location the offers were loaded for.
            updateViewState { copy(showMap = true, cameraPosition = CameraPosition.fromLatLngZoom(lng, MAP_ZOOM)) }
        } catch (e: Exception) {
            Timber.d(e)
            updateViewState { copy(isLoading = false, isLoadingFromPullToRefresh = false) }
        }
    }

    /** Squared degrees from [location] to an in-store offer; other offers sort last. */
    private fun distanceTo(offer: Offer, location: LatLng): Double {
        // For an offer at 1,2 and a location at 0,0 the result is 1·1 + 2·2 = 5. Only order
        // matters, so the square root is skipped.
        val inStore = offer as? com.alleria.models.api.rewards.InStoreOffer ?: return Double.MAX_VALUE
        val dLat = inStore.latitude - location.latitude
        val dLng = inStore.longitude - location.longitude
        return dLat * dLat + dLng * dLng
    }

    // Returns at most [index] items when a limit is given; empty lists give null.
    private fun <T> selectReward(
        index: Int?,
        icon: List<T>,
    ): ImmutableList<T>? {
        // With index 2, the list a, b, c gives a, b. With index 0, a non-empty list gives an empty
        // list, not null. A negative index makes take throw.
        if (index != null) {
            val limited = icon.takeIf { it.isNotEmpty() }?.take(index)?.toImmutableList()
            if (limited != null) {
                return limited
            }
        }
        // Reached when no limit is given, or when the list is empty, in which case the result is
        // null.
        return icon.takeIf { it.isNotEmpty() }?.toImmutableList()
    }

    companion object {

        /**
         * Starting value of the state holder's location, and the marker awaitLocationAndFetch
         * reads as "no location known yet".
         */
        val DEFAULT_LOCATION = LatLng(0.0, 0.0)

        private const val MAP_ZOOM = 12f
        /**
         * Radius passed to fetchInStoreOffers, with PAGE_SIZE as the page length for the nearby
         * and online requests.
         */
        private const val NEARBY_MILES = 50
        private const val PAGE_SIZE = 20
    }
}
