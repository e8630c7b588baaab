/*
 * Drives the home screen's start-up: it picks the user's workplace location, stores it, loads that
 * location's navigation settings and account state, and turns them into the bottom navigation tabs
 * it hands back as output. Every step is a WorkplaceResult passed to sendEvent, which runs the
 * matching handler in its own coroutine on the injected dispatcher, and each handler queues the
 * next step the same way. The main path runs from loadLocations or refreshUserData to
 * handleLocationData, then handleSelectedLocation and fetchLocationInitializationData, and ends in
 * resolveNavigationTabs. The state holder's isFetching flag keeps two location loads from running
 * at once, and its isLoading flag is read when the Account tab is built.
 */
package app.home.coordinator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.home.impl.coordinator.HomeCoordinatorInput
import com.alleria.home.impl.coordinator.HomeCoordinatorOutput.ContinueWithLocationData
import com.alleria.home.impl.coordinator.HomeCoordinatorOutput.FinishHomeActivity
import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder
import com.alleria.models.api.location.NavigationSettings
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Account
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.GalveMex
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Ewa
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Rewards
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Wallet
import com.alleria.networking.api.models.Either
import app.models.ErrorInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.logging.logError
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.Failure
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import app.mvi.BaseViewModel
import app.auth.LocationsLoader
import app.auth.UserDetailsProvider
import app.repository.UserLocalStorageRepository
import app.repository.LocationPreferencesStore
import app.repository.UserDetailsRepository
import app.repository.PayoutService
import app.repository.AuthRepository
import app.repository.OrganizationsRepository
import app.auth.AuthHandler
import app.notifications.AppModule
import app.support2.ZendeskSupportSubmitter
import app.theme.CardType
import com.alleria.models.api.organizations.OrganizationPreferences
import app.theme.ThemeMarker
import analytics.EventTracker
import analytics.braze.OnboardingAnalytics
import app.logging.Logger.ErrorLogger
import app.dialog.state.CoordinatorViewState
import app.dialog.state.DialogType
import app.dialog.state.ViewState

internal class HomeCoordinatorViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val appConfiguration: ThemeMarker,
    private val initializeNotifications: AppModule,
    private val sessionManager: ZendeskSupportSubmitter,
    private val getAndPersistUserDetails: UserDetailsProvider,
    private val userRepository: UserLocalStorageRepository,
    private val getUserLocations: LocationsLoader,
    private val locationRepository: LocationPreferencesStore,
    private val payRepository: PayoutService,
    private val v2UsersRepository: UserDetailsRepository,
    private val authRepository: AuthRepository,
    private val organizationRepository: OrganizationsRepository,
    private val authHandler: AuthHandler,
    private val pushTokenRepository: EventTracker,
    private val firebaseTracker: OnboardingAnalytics,
    ) : BaseViewModel<HomeCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle){

    /**
     * Runs as soon as the view model is built, before any event can be sent.
     */
    init {
        initialize()
    }

    /**
     * Starts from the signed-in user's id, with the two boolean arguments set to false.
     */
    override fun createInitialState(): HomeCoordinatorStateHolder {
        return HomeCoordinatorStateHolder(authHandler.userId, false, false)
    }

    /**
     * Every holder state maps to the same view state.
     */
    override fun toViewState(state: HomeCoordinatorStateHolder): CoordinatorViewState =
        CoordinatorViewState(false, true)

    /**
     * Only the first load starts the flow; later loads do nothing. The input must be a
     * HomeCoordinatorInput, or the cast throws ClassCastException.
     */
    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            val locationId = (input as HomeCoordinatorInput).locationId
            // A location id in the input skips the server location list and selects that location
            // at once.
            if (locationId != null) {
                sendEvent(HandleChangeLocation(locationId))
                return
            }
            sendEvent(LocationRefreshEvent)
        }
    }

    /**
     * Each call launches its own coroutine and returns at once. A chain of sendEvent calls
     * therefore has no fixed timing between steps, and two events sent in a row may run at the
     * same time.
     */
    fun sendEvent(event: WorkplaceResult) {
        viewModelScope.launch(dispatcher) {
            when (event) {
                is LocationRefreshEvent -> loadLocations()
                is ShowNoLocationsErrorDialog -> loadCachedLocations()
                is LocationFixEvent -> refreshUserData()
                is HandleChangeLocation -> changeLocation(event.locationId)
                is HandleLocationData -> handleLocationData(event)
                is HandleSelectedLocation -> handleSelectedLocation(event)
                is FetchLocationInitializationData -> fetchLocationInitializationData(event)
                is HandleNavigationSettingsResponse -> resolveNavigationTabs(event)
                is ClearLocationEvent -> loadLocations()
                // Only RESULT_OK (-1) from the add-workplace screen reloads the locations.
                is HandleAddWorkplaceResult -> if (event.resultCode == -1) sendEvent(ClearLocationEvent)
            }
        }
    }

    /**
     * Uses the cached locations if there are any, otherwise reports that none could be loaded
     */
    private suspend fun loadCachedLocations() {
        // Used after a failed location load: if an earlier run stored a location list, the flow
        // carries on with that list, marked as local data.
        try {
            val locations = locationRepository.getPreferences().locations
            if (locations.isNotEmpty()) {
                sendEvent(HandleLocationData(locations, true))
                return
            }
            // isFetching has to be cleared here, because handleLocationData, which would otherwise
            // clear it, is never reached on this path.
            updateState { copy(isFetching = false) }
            sendEffect(ShowNoLocationsErrorDialog)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            updateState { copy(isFetching = false) }
            sendEffect(ShowNoLocationsErrorDialog)
        }
    }

    /**
     * Fetches the navigation settings and account data of a location and stores them
     * Falls back to the default navigation settings when the request fails
     */
    private suspend fun fetchLocationInitializationData(event: FetchLocationInitializationData) {
        val locationId = event.locationId
        val isLocalData = event.doInBackground
        val userId = loadState().userId
        // The three requests run at the same time inside coroutineScope. If one of them throws,
        // the scope cancels the other two and control goes to the catch block.
        try {
            val result = coroutineScope {
                val navigationSettings = async { v2UsersRepository.v2UsersManager.getNavigationSettings(userId, locationId) }
                val payDetails = async { payRepository.getPayDetails(locationId) }
                val accountStatus = async { authRepository.isAccountDisabled(locationId) }
                Triple(navigationSettings.await(), payDetails.await(), accountStatus.await())
            }
            // The results are checked in order: settings, then pay details, then account status.
            // Only the first failure is logged, and any failure falls through to the
            // default-settings path below.
            when (val settingsResult = result.first) {
                is Success -> when (val payResult = result.second) {
                    is Success -> when (val statusResult = result.third) {
                        is Success -> {
                            // Only the navigation settings (first) and the account-disabled flag
                            // (third) are read back out; the pay details are carried along but not
                            // used here.
                            val data = Triple(settingsResult.value, payResult.value, statusResult.value)
                            val navigationSettings = data.first
                            val isLoading = data.third
                            updateState { copy(isLoading = isLoading) }
                            userRepository.updateData { it.copy(isAccountDisabled = isLoading) }
                            // The cache is a map keyed by location id, so each location keeps its
                            // own settings. For example, fetching for "L2" leaves the stored entry
                            // for "L1" as it is.
                            val settingsByLocation = locationRepository.getPreferences().navigationSettingsByLocationId.toMutableMap()
                            settingsByLocation[locationId] = navigationSettings
                            locationRepository.updatePreferences { it.copy(navigationSettingsByLocationId = settingsByLocation) }
                            // A background fetch (doInBackground true) only refreshes the cache,
                            // because the tabs were already built from cached settings.
                            if (!isLocalData) {
                                sendEvent(HandleNavigationSettingsResponse(navigationSettings))
                            }
                            Either.success(data)
                            return
                        }
                        is Failure -> ErrorLogger.logError(statusResult.error)
                    }
                    is Failure -> ErrorLogger.logError(payResult.error)
                }
                is Failure -> ErrorLogger.logError(settingsResult.error)
            }
            // With the loading flag cleared, the Account tab is enabled, and the default settings
            // give the tabs Wallet and Account.
            updateState { copy(isLoading = false) }
            if (!isLocalData) {
                sendEvent(HandleNavigationSettingsResponse(DEFAULT_NAVIGATION_SETTINGS))
            }
        } catch (e: Exception) {
            // Uses the same 905 error code as the other catch blocks in this class.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            ErrorLogger.log(e)
            updateState { copy(isLoading = false) }
            if (!isLocalData) {
                sendEvent(HandleNavigationSettingsResponse(DEFAULT_NAVIGATION_SETTINGS))
            }
            Either.failure(error)
        }
    }

    /**
     * Loads the user's locations from the server
     */
    private suspend fun loadLocations() {
        // isFetching guards against overlapping location loads; it is cleared once location data
        // is handled or when loadCachedLocations finds no locations.
        if (loadState().isFetching) return
        updateState { copy(isFetching = true) }
        try {
            // The three arguments to the loader are the user id and two false flags.
            val userId = loadState().userId
            when (val result = getUserLocations(userId, false, false)) {
                is Success -> sendEvent(HandleLocationData(result.value, false))
                is Failure -> {
                    ErrorLogger.logError(result.error)
                    // A failed load does not end the flow. The event hands off to
                    // loadCachedLocations, which falls back to stored locations or shows the
                    // no-locations dialog.
                    sendEvent(ShowNoLocationsErrorDialog as WorkplaceResult)
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            ErrorLogger.log(e)
            sendEvent(ShowNoLocationsErrorDialog as WorkplaceResult)
            Either.failure(error)
        }
    }

    /**
     * Stores the given location as the selected one and announces the change
     */
    private suspend fun changeLocation(locationId: String) {
        // Only the selected id is stored here. The location list itself is refreshed by
        // refreshUserData, which LocationFixEvent triggers.
        locationRepository.updatePreferences { it.copy(locationId = locationId) }
        firebaseTracker.logLocationId(locationId)
        sendEvent(LocationFixEvent)
    }

    /**
     * Caches the loaded locations and selects the previously chosen one, or the first one
     * Without locations the no-locations screen is shown or the home screen is closed
     */
    private suspend fun handleLocationData(event: HandleLocationData) {
        val locations = event.locations
        // Clearing isFetching here allows the next loadLocations or refreshUserData call to run.
        updateState { copy(isFetching = false) }
        val preferences = locationRepository.getPreferences()
        if (event.locations.isEmpty()) {
            // With an empty list, only the BranchCard brand sends the user to add a workplace;
            // every other brand closes the home activity.
            if (appConfiguration.brand == CardType.BranchCard) {
                sendEffect(NavigateToAddWorkplace)
            } else {
                sendEffect(SendOutput(FinishHomeActivity))
            }
            return
        }
        // The previous selection is read before the new list replaces the stored one. For example,
        // with a stored id of "B" and locations [A, B, C], B is selected. With a stored id of "Z"
        // or null, A is selected.
        val selectedLocationId = preferences.locationId
        locationRepository.updatePreferences { it.copy(locations = locations) }
        val defaultLocation = locations.find { it.id == selectedLocationId } ?: locations.first()

        sendEvent(HandleSelectedLocation(defaultLocation, event.isLocalData))
    }

    /**
     * Resolves available navigation tabs based on user preferences and account state
     */
    private suspend fun resolveNavigationTabs(event: HandleNavigationSettingsResponse) {
        // Tabs keep the order of the settings list, duplicate ids are dropped, and unknown ids are
        // skipped. For example, the ids [Rewards, Wallet, Rewards, other] give [Rewards, Wallet,
        // Account].
        val tabs = mutableListOf<BottomNavigationTab>()
        event.navigationSettings.distinctBy { it.id }.forEach { navigation ->
            when (navigation.id) {
                Wallet.id -> tabs.add(Wallet)
                Ewa.id -> tabs.add(Ewa)
                Rewards.id -> tabs.add(Rewards)
                GalveMex.id -> tabs.add(GalveMex)
            }
        }
        // Account is always added last. It is disabled while isLoading is true, and in this class
        // isLoading is set from the account-disabled flag.
        val account = Account
        account.enabled = !loadState().isLoading
        tabs.add(account)
        sendEffect(SendOutput(ContinueWithLocationData(tabs)))
    }

    /**
     * Persists the selected location and uses its cached navigation settings when allowed,
     * otherwise requests them again
     */
    private suspend fun handleSelectedLocation(event: HandleSelectedLocation) {
        val location = event.location
        locationRepository.updatePreferences { it.copy(locationId = location.id) }
        val organizationId = event.location.orgId
        // A location without an organization id leaves the stored organization preferences
        // untouched. With one, missing preferences are created before the id is set.
        if (organizationId != null) {
            organizationRepository.organizationLocalStorage.updateOrganizations { (it ?: OrganizationPreferences()).copy(orgId = organizationId) }
        }
        firebaseTracker.logLocationId(location.id)
        pushTokenRepository.trackLocationSession()
        // orEmpty turns a location with no cache entry into an empty list, so that case also goes
        // to a fresh fetch.
        val navigationSettings = locationRepository.getPreferences().navigationSettingsByLocationId[location.id].orEmpty()
        // Fresh server data, or an empty cache, means a foreground fetch, which sends the tabs
        // itself once it finishes.
        if (navigationSettings.isEmpty() || !event.isLocalData) {
            sendEvent(FetchLocationInitializationData(location.id, false))
            return
        }
        val userPreferences = userRepository.getData()
        // With cached settings, the stored account-disabled flag sets isLoading first, so the
        // Account tab built below reflects the last known state.
        updateState { copy(isLoading = userPreferences.isAccountDisabled) }
        // Both events are sent together. The tabs are built from the cached settings, while the
        // background fetch updates the cache and isLoading for the next time.
        sendEvent(FetchLocationInitializationData(location.id, true))
        sendEvent(HandleNavigationSettingsResponse(navigationSettings))
    }

    /**
     * Initializes notifications and reloads the user's locations and details
     */
    private suspend fun refreshUserData() {
        // Shares the isFetching guard with loadLocations. The flag stays set until
        // handleLocationData or loadCachedLocations clears it.
        if (loadState().isFetching) return
        updateState { copy(isFetching = true) }
        val userId = loadState().userId
        // These two calls run before the parallel requests and are outside the try block, so an
        // exception from either one is not caught here.
        pushTokenRepository.trackLocationSession()
        initializeNotifications()
        try {
            // The three tasks run at the same time. Success needs all three. Only the location
            // list moves on, and the user details and session results are not passed along.
            val result = coroutineScope {
                val locations = async { getUserLocations(userId, false, false) }
                val userDetails = async { getAndPersistUserDetails(userId) }
                // The support session is synced; it reports no error of its own.
                val session = async<Either<Unit, ErrorInfo>> { sessionManager.submit(); Success(Unit) }
                Triple(locations.await(), userDetails.await(), session.await())
            }
            when (val locationsResult = result.first) {
                is Success -> when (val detailsResult = result.second) {
                    is Success -> when (val sessionResult = result.third) {
                        is Success -> {
                            val data = Triple(locationsResult.value, detailsResult.value, sessionResult.value)
                            sendEvent(HandleLocationData(data.first, false))
                            Either.success(data)
                            return
                        }
                        is Failure -> ErrorLogger.logError(sessionResult.error)
                    }
                    is Failure -> ErrorLogger.logError(detailsResult.error)
                }
                is Failure -> ErrorLogger.logError(locationsResult.error)
            }
            // Any failed result leads to the cached-location fallback, the same as a failed
            // loadLocations.
            sendEvent(ShowNoLocationsErrorDialog as WorkplaceResult)
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            ErrorLogger.log(e)
            sendEvent(ShowNoLocationsErrorDialog as WorkplaceResult)
            Either.failure(error)
        }
    }

    companion object {
        /**
         * The fallback when settings cannot be fetched. Together with the Account tab that is
         * always added, it gives the tabs Wallet and Account.
         */
        val DEFAULT_NAVIGATION_SETTINGS = listOf(NavigationSettings(Wallet.id))
    }
}
