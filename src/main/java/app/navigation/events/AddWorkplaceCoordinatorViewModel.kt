/*
 * Drives the add-workplace onboarding flow by turning each child screen's output into the next
 * navigation event, and runs the network and storage work in coroutines started by dispatch. The
 * path runs from organization search to city search, then location search, then a roster-match and
 * passcode check, and ends with adding the location. Two shortcuts exist: an auto-join
 * organization jumps straight to its default location, and skipping organization search fetches a
 * location id from the unauthenticated repository. The state holder carries the org id, selected
 * name, redirect deeplink and a pending location id between steps. The view state only toggles
 * between loading and idle around that work.
 */
package app.navigation.events

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.EventTracker
import analytics.braze.OnboardingAnalytics
import app.auth.OrganizationLookup
import app.logging.logError
import app.ids.LocationId
import contracts.LocationPreferencesSource as ScopeMarker
import contracts.UserDataSource as ValueMarker
import app.logging.Logger.ErrorLogger
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.OrganizationsRepository
import app.repository.UnauthenticatedV2Repository
import app.repository.UserDetailsRepository
import auth.AuthHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.organizations.OrganizationPreferences
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorInput
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorStateHolder
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import workplace.effects.OrganizationSearchFlowType as OrganizationSearchReason
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.models.api.searchlocations.SearchLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * coroutineScope is a CoroutineDispatcher, not a scope; dispatch passes it as the context of every
 * coroutine it launches on viewModelScope.
 */
internal class AddWorkplaceCoordinatorViewModel(
    private val locationRepository: ScopeMarker,
    private val organizationRepository: OrganizationsRepository,
    private val userRepository: ValueMarker,
    private val authHandler: AuthHandler,
    private val v2UsersRepository: UserDetailsRepository,
    private val analyticsTracker: EventTracker,
    private val unauthenticatedV2Repository: UnauthenticatedV2Repository,
    private val checkLocationPasscodeAndRosterMatch: OrganizationLookup,
    private val firebaseTracker: OnboardingAnalytics,
    private val coroutineScope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<AddWorkplaceCoordinatorStateHolder, AddWorkplaceCoordinatorViewState>(
    savedStateHandle = savedStateHandle
) {

    init {
        initialize()
    }

    private fun fetchHolder(): AddWorkplaceCoordinatorStateHolder = currentState()

    /**
     * updateState takes a lambda with the holder as receiver, so this adapts a plain
     * holder-to-holder function by calling block(this).
     */
    private fun updateHolder(block: (AddWorkplaceCoordinatorStateHolder) -> AddWorkplaceCoordinatorStateHolder) = updateState { block(this) }

    /**
     * Handles four organization-search results; any other subtype goes to handleUnexpectedOutput,
     * which logs and closes the flow.
     */
    suspend fun handleOrganizationSearchOutput(output: OrganizationSearchOutput) {
        when (output) {
            is OrganizationSearchOutput.SkipOrganizationSearch -> {
                // No organization is saved on this path, so addWorkplaceLocation later finishes
                // with an empty organization name.
                dispatch(FetchUnauthenticatedLocation)
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearch -> {
                navigateToCitySearchForOrganization(output.organization)
            }

            is OrganizationSearchOutput.BackClicked -> sendEvent(PopBackStackEvent(fetchHolder().allowCancel))
            is OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect -> {
                // The deeplink and name are kept so that a later
                // SignUpRedirectOutput.ButtonClicked can launch the link.
                updateHolder {
                    it.copy(redirectDeeplink = output.redirectLink, selectedOrgName = output.organization.name)
                }
                // The id is normalised through Long: "007" is saved as "7", and a non-numeric id
                // becomes null, which saveOrganizationId stores as an empty string.
                saveOrganizationId(output.organization.id.toLongOrNull()?.toString())
                val organization = output.organization
                sendEvent(NavigateToSignUpRedirect(organization.name, organization.logoUrl))
            }

            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handleSignUpRedirectOutput(output: SignUpRedirectOutput) {
        when (output) {
            is SignUpRedirectOutput.ButtonClicked -> {
                val holder = fetchHolder()
                // If no deeplink was stored, the button click sends nothing.
                holder.redirectDeeplink?.let {
                    sendEvent(LaunchRedirectDeeplink(it, holder.selectedOrgName))
                }
            }

            is SignUpRedirectOutput.GetHelpClicked -> {
                sendEvent(OpenHelp)
            }

            is SignUpRedirectOutput.CloseClicked -> {
                sendEvent(PopBackStackEvent(fetchHolder().allowCancel))
            }

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleOrganizationSearchNavigation() {
        val holder = fetchHolder()
        // The LOGIN flow is treated like having no current employer, so either condition selects
        // NoCurrentEmployer.
        val reason = if (holder.noCurrentEmployer || holder.flowReason == LocationSelectionFlow.LOGIN) {
            OrganizationSearchReason.NoCurrentEmployer
        } else {
            OrganizationSearchReason.AddWorkPlace
        }
        // Clears any loading state before the organization search screen is shown.
        setViewStateIdle()
        sendEvent(NavigateToOrganizationSearch(OrganizationSearchInput(reason)))
    }

    private suspend fun navigateToCitySearchForOrganization(organization: Organization) {
        // A non-numeric id gives null here, and CitySearchInput below receives the same null from
        // its own toLongOrNull.
        val orgId = organization.id.toLongOrNull()
        updateHolder { it.copy(orgId = orgId, selectedOrgName = organization.name) }
        saveOrganizationId(orgId?.toString())
        // An organization that auto-joins its default location skips the city search
        if (organization.autoJoinDefaultLocation) {
            // An organization without a default location falls through to city search instead of
            // stopping.
            organization.defaultLocationId?.let {
                // dispatch returns at once, and the return keeps the city search event from also
                // being sent.
                dispatch(CheckIfPasscodeRequiredAndRosterMatch(it))
                return
            }
        }
        sendEvent(
            NavigateToCitySearch(CitySearchInput(organization.id.toLongOrNull(), organization.name, true))
        )
    }

    /**
     * Fire-and-forget: each action runs in its own coroutine, so callers never wait for the
     * result, and two quick actions can run at the same time. Results come back only as events and
     * state updates.
     */
    private fun dispatch(action: AddWorkplaceAction) {
        viewModelScope.launch(coroutineScope) {
            when (action) {
                is AddLocationAndFinish -> submitWorkplaceLocation(action.locationId)
                is FetchUnauthenticatedLocation -> fetchUnauthenticatedLocation()
                is CheckIfPasscodeRequiredAndRosterMatch -> checkLocationPasscodeAndNavigate(action.locationId)
                is OpenOrganizationSearch -> handleOrganizationSearchNavigation()
            }
        }
    }

    private suspend fun handleUnexpectedOutput() {
        // Every unknown output ends the whole flow rather than only popping one screen.
        ErrorLogger.log("Unexpected output")
        sendEvent(Close)
    }

    private suspend fun setViewStateIdle() {
        // The idle and loading setters differ only in the boolean they pass to copy, true for
        // loading.
        updateViewState { AddWorkplaceCoordinatorViewState.copy(this, false, 5) }
    }

    private suspend fun setViewStateLoading() {
        updateViewState { AddWorkplaceCoordinatorViewState.copy(this, true, 5) }
    }

    private suspend fun saveOrganizationId(orgId: String?) {
        // Missing preferences are replaced by a default OrganizationPreferences, and a null id is
        // written as an empty string. A location session is tracked on each save, including saves
        // with an empty id.
        organizationRepository.updateOrganizations { (it ?: OrganizationPreferences()).copy(orgId = orgId.orEmpty()) }
        analyticsTracker.trackLocationSession()
    }

    /**
     * The flow starts at the organization search, on the first load only.
     */
    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            // Reloads with isFirstLoad false do nothing, so a reload does not push the
            // organization search again.
            dispatch(OpenOrganizationSearch)
        }
    }

    /**
     * The cast throws if input is not an AddWorkplaceCoordinatorInput. allowCancel is true only
     * outside LOGIN and with back navigation enabled: ADD_WORKPLACE with disableBackNav false
     * gives true, and LOGIN gives false either way.
     */
    override fun createInitialState(): AddWorkplaceCoordinatorStateHolder = with(input as AddWorkplaceCoordinatorInput) {
        AddWorkplaceCoordinatorStateHolder(
            disableBackNav = disableBackNav,
            noCurrentEmployer = noCurrentEmployer,
            flowReason = flowReason,
            allowCancel = flowReason != LocationSelectionFlow.LOGIN && disableBackNav.not(),
            redirectDeeplink = null,
            orgId = null,
            selectedOrgName = null,
            locationId = null,
        )
    }

    /**
     * Every holder maps to the same constant view state; loading changes only through
     * updateViewState in the two setters.
     */
    override fun toViewState(state: AddWorkplaceCoordinatorStateHolder) =
        AddWorkplaceCoordinatorViewState(false, true, false)

    /**
     * Registers the location on the user's account remotely, and only on Success persists it
     * locally and finishes.
     */
    private suspend fun submitWorkplaceLocation(locationId: String) {
        setViewStateLoading()
        try {
            when (val result = v2UsersRepository.addUserLocation(authHandler.getUserId(), locationId)) {
                is Success -> addWorkplaceLocation(locationId)

                is Failure -> {
                    ErrorLogger.logError(result.error)
                    setViewStateIdle()
                    sendEvent(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any thrown exception, including one from getUserId, leads to the same logging, idle
            // state and error dialog as a Failure result.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            ErrorLogger.logException(e)
            setViewStateIdle()
            sendEvent(ShowErrorDialog(error.dialogContent))
        }
    }

    private suspend fun fetchUnauthenticatedLocation() {
        setViewStateLoading()
        try {
            // On success the add runs in a new dispatched coroutine, so the loading state stays
            // set until submitWorkplaceLocation resets it.
            when (val result = unauthenticatedV2Repository.getUnauthenticatedLocationId()) {
                is Success -> dispatch(AddLocationAndFinish(result.value))

                is Failure -> {
                    ErrorLogger.logError(result.error)
                    setViewStateIdle()
                    sendEvent(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            ErrorLogger.logException(e)
            setViewStateIdle()
            sendEvent(ShowErrorDialog(error.dialogContent))
        }
    }

    private suspend fun checkLocationPasscodeAndNavigate(locationId: String) {
        setViewStateLoading()
        val userData = userRepository.getData()
        try {
            // The user's name, email and phone from the user data source are sent with the
            // location id for the roster and passcode check.
            val isLocationPasscodeAndRosterMatchResult = checkLocationPasscodeAndRosterMatch.lookupOrganization(
                LocationId(locationId),
                userData.userFirstName,
                userData.userLastName,
                userData.userEmail,
                userData.userPhone,
                true,
                null
            )

            when (isLocationPasscodeAndRosterMatchResult) {
                is Success -> {
                    with(isLocationPasscodeAndRosterMatchResult.value) {
                        // Roster match is checked before passcode: if both flags are true, the
                        // roster mismatch screen is shown and no passcode is asked.
                        if (isRosterMatchEnabled) {
                            // The location id is stored so that the generic screen's primary
                            // button can run this check again.
                            updateHolder { it.copy(locationId = locationId) }
                            setViewStateIdle()
                            sendEvent(NavigateToRosterMismatch)
                        } else if (isLocationPasscodeRequired) {
                            navigateToPasscode(locationId)
                        } else {
                            // With neither roster match nor passcode required, the location is
                            // added directly.
                            dispatch(AddLocationAndFinish(locationId))
                        }
                    }
                }

                is Failure -> {
                    ErrorLogger.logError(isLocationPasscodeAndRosterMatchResult.error)
                    setViewStateIdle()
                    sendEvent(ShowErrorDialog(isLocationPasscodeAndRosterMatchResult.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            ErrorLogger.logException(e)
            setViewStateIdle()
            sendEvent(ShowErrorDialog(error.dialogContent))
        }
    }

    private suspend fun navigateToPasscode(locationId: String) {
        setViewStateIdle()
        val holder = fetchHolder()
        val data = LocationPasscodeInput(
            locationId = locationId,
            showClose = holder.flowReason == LocationSelectionFlow.ADD_WORKPLACE,
        )
        sendEvent(NavigateToLocationPasscode(data))
    }

    private suspend fun addWorkplaceLocation(locationId: String) {
        // The location is saved locally and logged to both trackers before the finish event
        // carries it out of the flow.
        locationRepository.updatePreferences { it.copy(locationId = locationId) }
        firebaseTracker.logLocationId(locationId)
        analyticsTracker.sendEvent("workplace_added", mapOf("location_id" to locationId))
        setViewStateIdle()
        val holder = fetchHolder()
        // With no selected organization name, as on the skip path, an empty name is sent.
        sendEvent(FinishSuccessfully(locationId = locationId, locationName = holder.selectedOrgName.orEmpty()))
    }

    suspend fun handleCitySearchOutput(output: CitySearchOutput) {
        when (output) {
            is CitySearchOutput.CloseClicked -> {
                sendEvent(Close)
            }

            is CitySearchOutput.BackClicked -> {
                // Every back action pops with allowCancel, so the receiver of PopBackStackEvent
                // decides whether cancelling out of the flow is permitted.
                sendEvent(PopBackStackEvent(fetchHolder().allowCancel))
            }

            is CitySearchOutput.Continue -> {
                val holder = fetchHolder()
                // The org id and flow reason stored earlier travel with the city search result
                // into location search.
                sendEvent(
                    NavigateToLocationSearch(
                        LocationSearchInput(
                            flowReason = holder.flowReason,
                            orgId = holder.orgId,
                            searchString = output.searchString,
                            locations = output.locations.filterIsInstance<SearchLocation>(),
                        )
                    )
                )
            }

            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handleGenericSimpleOutput(output: GenericSimpleOutput) {
        when (output) {
            is GenericSimpleOutput.PrimaryButtonClicked -> {
                val holder = fetchHolder()
                // After the roster mismatch screen, the primary button repeats the check for the
                // stored location; with no stored id it does nothing.
                holder.locationId?.let {
                    dispatch(CheckIfPasscodeRequiredAndRosterMatch(it))
                }
            }
            is GenericSimpleOutput.BackButtonClicked -> {
                sendEvent(PopBackStackEvent(fetchHolder().allowCancel))
            }

            is GenericSimpleOutput.CloseButtonClicked -> {
                sendEvent(Close)
            }

            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handleLocationPasscodeOutput(output: LocationPasscodeOutput) {
        when (output) {
            is LocationPasscodeOutput.CloseClicked -> {
                sendEvent(Close)
            }

            is LocationPasscodeOutput.BackClicked -> {
                sendEvent(
                    PopBackStackEvent(fetchHolder().allowCancel)
                )
            }

            is LocationPasscodeOutput.PasscodeVerified -> {
                // The location id comes from the passcode screen's output, not from the holder.
                dispatch(AddLocationAndFinish(output.locationId))
            }

            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handleLocationSearchOutput(output: LocationSearchOutput) {
        when (output) {
            is LocationSearchOutput.BackClicked -> {
                sendEvent(PopBackStackEvent(fetchHolder().allowCancel))
            }

            is LocationSearchOutput.LocationSelected -> {
                // A selection without a location id is treated as an unexpected output and closes
                // the flow.
                output.locationId?.let { dispatch(CheckIfPasscodeRequiredAndRosterMatch(it)) } ?: handleUnexpectedOutput()
            }

            else -> handleUnexpectedOutput()
        }
    }

}
