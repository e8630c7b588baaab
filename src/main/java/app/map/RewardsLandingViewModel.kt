package app.map

import androidx.core.app.g_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.braze.BrazeTracker
import app.auth.AuthHandler
import app.mvi.BaseViewModel
import session.Delayer
import app.location.sortedByDistance
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import app.models.NTuple5
import com.alleria.networking.api.models.Success
import app.models.Tuple2
import app.models.UnknownError
import app.rewards.model.ProgramType
import app.repository.RewardsRepository
import app.theme.DarkModeCheck
import analytics.EventTracker
import app.util.logError
import app.util.withFifth
import app.util.withFourth
import app.util.withThird
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

public class RewardsLandingViewModel(
    authHandler: AuthHandler,
    brazeTracker: BrazeTracker,
    private val eventTracker: EventTracker,
    internal val rewardsRepository: RewardsRepository,
    private val timer: g_2,
    private val delayer: Delayer,
    private val isDarkModeEnabled: DarkModeCheck,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<RewardsLandingStateHolder, RewardsLandingViewState>(
    savedStateHandle = savedStateHandle,
) {

    internal val authHandler: AuthHandler = authHandler
    private val brazeTracker: BrazeTracker = brazeTracker

    init {
        // Runs at construction, after every constructor property above is assigned.
        initialize()
    }

    // region ViewModel Lifecycle

    /**
     * "--" is the balance shown until real data replaces it.
     */
    override fun createInitialState(): RewardsLandingStateHolder = RewardsLandingStateHolder(
        "--",
        false,
        DEFAULT_LOCATION,
        null,
        null,
        null,
        null,
    )

    override fun toViewState(stateHolder: RewardsLandingStateHolder): RewardsLandingViewState {
        // Dark mode is read on every mapping, so a theme change shows up at the next state update.
        val darkModeEnabled = isDarkModeEnabled.isEnabled()
        return RewardsLandingViewState(
            stateHolder.galriViaBalance,
            stateHolder.userLocation,
            false,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            true,
            false,
            darkModeEnabled,
        )
    }
    // endregion

    // region Event Handling
    internal suspend fun trackPageView(action: CardLockStateAction) {
        brazeTracker.logCustomEvent("rewards:landing|root:pageview")
        eventTracker.trackEvent("rewards:landing|root:pageview")

        // Page view events are logged even when blocked; the map is only revealed when not
        // blocked, 500 ms after the events.
        if (!isBlocked()) {
            delay(500L)
            updateStateHolder { copy(hasLocationPermission = action.hasLocationPermission) }
            updateViewState {
                copy(
                    hasLocationPermission = action.hasLocationPermission,
                    showMap = true,
                )
            }
        }
    }
    // endregion

    private suspend fun reportFailure(errorInfo: ErrorInfo) {
        Timber.logError(errorInfo)
        updateViewState { copy(loading = false, refreshing = false) }
    }

    internal suspend fun awaitLocationAndFetch(o: RequestCurrentLocationClicked) {
        // Only look the location up while none is known, unless the base state says otherwise.
        if (!isBlocked() && currentState().userLocation != DEFAULT_LOCATION) {
            return
        }
        try {
            // Both location sources get the same 2000 ms limit; a timeout or error arrives as
            // Failure or an exception and still shows the map.
            val r = if (o.useCurrentLocation) {
                timer.A(2000L)
            } else {
                delayer.getLocation(2000L)
            }
            when (r) {
                is Success -> {
                    val p0: LatLng = r.value
                    updateStateHolder {
                        copy(hasLocationPermission = o.useCurrentLocation, userLocation = p0)
                    }
                    reduceViewState { copy(userLocation = p0) }
                    sendAction(RecenterMap(p0))
                }

                is Failure -> {
                    Timber.logError(r.error)
                    // On failure the permission flag is still recorded, but userLocation keeps its
                    // previous value.
                    updateStateHolder { copy(hasLocationPermission = o.useCurrentLocation) }
                    updateViewState { copy(showMap = true, loading = false) }
                }
            }
        } catch (e: Exception) {
            val l = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            Timber.d(e)
            updateStateHolder { copy(hasLocationPermission = o.useCurrentLocation) }
            updateViewState { copy(showMap = true, loading = false) }
            Either.failure(l)
        }
    }

    internal suspend fun onLocationChanged() {
        val location = currentState().userLocation
        reduceViewState { copy(userLocation = location) }
        sendAction(RecenterMap(location))
    }

    private suspend fun refreshData() {
        val currentState = currentState()
        reduceViewState {
            copy(balance = currentState.balance, userLocation = currentState.userLocation)
        }
    }

    internal suspend fun refreshLocation() {
        // The refreshing flag is cleared only by the failure paths here; the recenter action
        // itself does not reset it.
        updateViewState { copy(refreshing = true) }

        sendAction(RecenterMap(currentState().userLocation))
    }

    private suspend fun updateContent(input: NTuple5<List<Any>?, List<Any>?, List<Any>?, List<Any>?, String?>) {
        val currentState = currentState()
        var earnAndRedeemResponse = input.first
        val earnAndRedeemSdUnsuccessful = input.second
        val powerReviewsResponse = input.third
        val earnAndRedeemLegacyLabelsResponse = input.fourth
        val locationContentResponse = input.fifth

        val center = currentState.userLocation

        val programTypes = rewardsRepository.getProgramTypes()
        // Sorting uses the stored location, which can still be DEFAULT_LOCATION if no fix arrived.
        if (ProgramType.shouldSortByDistance(programTypes)) {
            earnAndRedeemResponse = earnAndRedeemResponse?.sortedByDistance(center)
        }

        updateStateHolder {
            // Copies from the snapshot read at the start of updateContent, not from the receiver,
            // so state changed during the getProgramTypes suspension is overwritten.
            currentState.copy(
                locations = earnAndRedeemResponse,
                offers = earnAndRedeemSdUnsuccessful,
                categories = powerReviewsResponse,
                tiers = earnAndRedeemLegacyLabelsResponse,
                disclaimer = locationContentResponse,
            )
        }
    }

    internal suspend fun fetchNearbyLocations(lng: LatLng) {
        val latitude = lng.latitude
        val longitude = lng.longitude
        val programTypes = rewardsRepository.getProgramTypes()
        try {
            // Loads the five landing sections in parallel.
            val results = coroutineScope {
                val locations = async { rewardsRepository.getLocations(latitude, longitude, programTypes) }
                val offers = async { rewardsRepository.getOffers(latitude, longitude, programTypes) }
                val categories = async { rewardsRepository.getCategories() }
                val tiers = async { rewardsRepository.getTiers() }
                val disclaimer = async { rewardsRepository.getDisclaimer() }
                NTuple5(locations.await(), offers.await(), categories.await(), tiers.await(), disclaimer.await())
            }
            // Results are checked in order and the first Failure ends the load after
            // reportFailure, so content is never stored partially.
            val locations = when (val first = results.first) {
                is Success -> first.value
                is Failure -> {
                    reportFailure(first.error)
                    return
                }
            }
            val offers = when (val second = results.second) {
                is Success -> second.value
                is Failure -> {
                    reportFailure(second.error)
                    return
                }
            }
            val categories = when (val third = results.third) {
                is Success -> third.value
                is Failure -> {
                    reportFailure(third.error)
                    return
                }
            }
            val tiers = when (val fourth = results.fourth) {
                is Success -> fourth.value
                is Failure -> {
                    reportFailure(fourth.error)
                    return
                }
            }
            val disclaimer = when (val fifth = results.fifth) {
                is Success -> fifth.value
                is Failure -> {
                    reportFailure(fifth.error)
                    return
                }
            }
            val content = Tuple2(locations, offers)
                .withThird(categories)
                .withFourth(tiers)
                .withFifth(disclaimer)
            updateContent(content)
            // Runs after updateContent so the view state picks up the balance and location of the
            // newly stored state.
            refreshData()
            Either.success(content)
        } catch (e: Exception) {
            val l = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            Timber.d(e)
            updateViewState { copy(loading = false, refreshing = false) }
            Either.failure(l)
        }
    }

    fun sendAction(action: RewardsLandingViewAction) {
        // Emission is launched on the injected dispatcher, so this returns before the action is
        // delivered and callers can't await it.
        viewModelScope.launch(dispatcher) {
            emitAction(action)
        }
    }

    // Returns at most [index] items when a limit is given; empty lists give null.
    private fun <T> selectReward(
        index: Int?,
        icon: List<T>,
    ): ImmutableList<T>? {
        if (index != null) {
            // With index 2 and five items, two are returned; index 0 on a non-empty list gives an
            // empty list, not null.
            val limited = icon.takeIf { it.isNotEmpty() }?.take(index)?.toImmutableList()
            if (limited != null) {
                return limited
            }
        }
        // Reached when index is null or the list is empty; the takeIf turns an empty list into
        // null.
        return icon.takeIf { it.isNotEmpty() }?.toImmutableList()
    }

    private companion object {

        /**
         * (0.0, 0.0) serves as the "no location yet" marker; a real fix at exactly that point
         * would look unknown to the check in awaitLocationAndFetch.
         */
        val DEFAULT_LOCATION = LatLng(0.0, 0.0)
    }
}
