/*
 * Drives the organization search screen: each UI action is launched in its own coroutine and
 * passed to handle, and the suspend functions here read and replace an
 * OrganizationSearchStateHolder that toViewState turns into an OrganizationSearchViewState.
 * Organizations are fetched page by page from the unauthenticated repository. The page counter,
 * list and loading flag live in the state holder, so repeated loadOrganizations calls append pages
 * in order. Choosing an organization ends in an effect: a logout dialog when a session is active,
 * otherwise an output carrying the SSO url. The stored preference orgId is copied into state by
 * loadEmployerPreferences and written back by searchOrganizations.
 */
package app.onboarding

import app.logging.Logger.ErrorLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.repository.UnauthenticatedOrganizationsRepository
import app.repository.OrganizationsRepository
import app.dialog.state.ViewState
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder
import workplace.effects.OrganizationSearchFlowType
import analytics.EventTracker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import auth.AuthHandler
import kotlinx.coroutines.launch
import com.alleria.networking.api.models.failure
import com.alleria.models.api.organizations.OrganizationPreferences

class OrganizationSearchViewModel(
    private val authHandler: AuthHandler,
    internal val analytics: EventTracker,
    private val organizationRepository: OrganizationsRepository,
    private val unauthenticatedOrganizationsRepository: UnauthenticatedOrganizationsRepository,
    override val savedStateHandle: SavedStateHandle,
    internal val dispatcher: CoroutineDispatcher,
) : BaseViewModel<OrganizationSearchStateHolder, ViewState>(savedStateHandle) {
    var loadOrgsJob: Job? = null

    init {
        initialize()
    }

    override fun createInitialState(): OrganizationSearchStateHolder {
        // Each toolbar flag is true only for its own flow type, so at most one of close, back and
        // skip is set, and any other flow type sets none; input must be an OrganizationSearchInput
        // or the cast throws.
        return OrganizationSearchStateHolder(
            showClose = (input as OrganizationSearchInput).orgSearchFlowType == OrganizationSearchFlowType.AddWorkPlace,
            showBack = (input as OrganizationSearchInput).orgSearchFlowType == OrganizationSearchFlowType.SignUp,
            showSkip = (input as OrganizationSearchInput).orgSearchFlowType == OrganizationSearchFlowType.NoCurrentEmployer,
        )
    }

    /**
     * The screen shows the state holder as it stands: the toolbar flags, the query, the loaded
     * organizations and whether more can be loaded.
     */
    override fun toViewState(stateHolder: OrganizationSearchStateHolder): ViewState {
        return OrganizationSearchViewState(
            isSearchBarRequestingFocus = stateHolder.isSearchBarRequestingFocus,
            showClose = stateHolder.showClose,
            showBack = stateHolder.showBack,
            showSkip = stateHolder.showSkip,
            organizations = stateHolder.organizations,
            searchQuery = stateHolder.searchQuery,
            isLoading = stateHolder.isLoading,
            canLoadMoreOrganizations = stateHolder.canLoadMoreOrganizations,
        )
    }

    /** The first start reads the stored organization and loads the first page. */
    override fun load(isFirstLoad: Boolean) {
        super.load(isFirstLoad)
        // Only the first load sends BalanceLoadedEvent; later loads stop after the base load.
        if (isFirstLoad) sendAction(BalanceLoadedEvent)
    }

    /** The screen's actions, as the composable hands them over. */
    fun handleAction(action: OrganizationSearchAction) = sendAction(action)

    /**
     * Tracks the page view, copies the stored preference orgId into originalOrgId, then loads
     * organizations with a null query, which sends no name filter and leaves
     * canLoadMoreOrganizations false.
     */
    suspend fun loadEmployerPreferences() {
        analytics.trackEvent("onboardingV2:employer|employerList:pageview")
        val employerPreferences = organizationRepository.organizationLocalStorage.getPreferences()
        val searchValue = employerPreferences.orgId
        updateState { copy(originalOrgId = searchValue) }
        loadOrganizations(null)
    }

    /**
     * Writes originalOrgId back into the stored preferences, starting from default preferences
     * when none are stored, then tracks the location session.
     */
    suspend fun searchOrganizations() {
        val originalOrgId = currentState().originalOrgId
        organizationRepository.updateOrganizations { preferences ->
            (preferences ?: OrganizationPreferences()).copy(orgId = originalOrgId)
        }
        analytics.trackLocationSession()
    }

    /**
     * Focus changes are routed through sendAction like every other action.
     */
    fun onSearchFocusChanged(isFocused: Boolean) {
        if (isFocused) sendAction(FocusSearchBar) else sendAction(ClearSearchFocus)
    }

    fun sendAction(action: OrganizationSearchAction) {
        // Each action gets its own coroutine on the injected dispatcher, so a new action does not
        // wait for an earlier one to finish.
        viewModelScope.launch(dispatcher) {
            handle(action)
        }
    }

    /**
     * Turns a chosen SSO organization into exactly one effect: either the logout dialog keyed by
     * the organization id, or an output passing the url and organization on.
     */
    suspend fun onOrganizationClick(targetAction: ContinueWithSso) {
        val action =
            // A signed-in session has to end before an SSO sign-up starts.
            if (authHandler.check()) {
                ShowLogoutForSsoDialog(targetAction.organization.id)
            } else {
                SendOutput(
                    OrganizationSearchOutput.ContinueFromOrganizationSearchToSso(
                        targetAction.url,
                        targetAction.organization,
                    )
                )
            }
        sendEffect(action)
    }

    /**
     * Fetches currentOrganizationsPage for the query and merges it into state: page 0 replaces the
     * list, later pages append, and the counter then moves one past the page fetched. Example:
     * query acme, page 0 returns 20 items, so the list holds 20, the page becomes 1 and more can
     * load; page 1 then returns 7, so the list holds 27 and canLoadMoreOrganizations turns false.
     */
    suspend fun loadOrganizations(query: String?) {
        reduceState { stateHolder -> stateHolder.copy(isLoading = true) }
        // The snapshot is taken after isLoading is set, and its page and list are the base for the
        // merge below.
        val stateHolder = currentState()
        val pageToLoad = stateHolder.currentOrganizationsPage
        try {
            val resource =
                unauthenticatedOrganizationsRepository.unauthenticatedOrganizationsManager.searchOrganizations(
                    page = pageToLoad,
                    name = query?.takeIf { !it.isBlank() }
                )
            when (resource) {
                is Success -> {
                    val newOrganizations = resource.value
                    val combinedOrganizations = stateHolder.organizations.toMutableList()
                    // Reset the list when loading the first page
                    if (pageToLoad == 0 && combinedOrganizations.isNotEmpty()) {
                        combinedOrganizations.clear()
                    }
                    combinedOrganizations.addAll(newOrganizations)
                    val organizations = combinedOrganizations.toList()
                    // Only a full page of 20 for a non-blank query allows another load, so an
                    // unfiltered listing never offers more pages.
                    val canLoadMoreOrganizations =
                        newOrganizations.size == 20 && query != null && !query.isBlank()
                    reduceState { state ->
                        state.copy(
                            currentOrganizationsPage = pageToLoad + 1,
                            searchQuery = query.orEmpty(),
                            organizations = organizations,
                            isLoading = false,
                            canLoadMoreOrganizations = canLoadMoreOrganizations
                        )
                    }
                }

                is Failure -> {
                    // A failed response keeps the list and page as they were and only clears the
                    // loading flag.
                    ErrorLogger.log(resource.error)
                    reduceState { state -> state.copy(isLoading = false) }
                }
            }
        } catch (e: Exception) {
            val dialogType = UnknownError(
                e,
                905,
                DialogContent.Error(responseCode = 905)
            )
            // Any thrown exception is logged and clears the loading flag, leaving the list and
            // page untouched.
            ErrorLogger.log(e)
            reduceState { state -> state.copy(isLoading = false) }
            Either.failure(dialogType)
        }

    }

    // Applies the transform to the current state and publishes the result
    suspend fun reduceState(transform: (OrganizationSearchStateHolder) -> OrganizationSearchStateHolder) {
        // The block passed to updateState ignores its receiver, so the published state is exactly
        // the transform of the state read here.
        val newState = transform(currentState())
        updateState { newState }
    }
}
