/*
 * Turns each organization search action into analytics events, state updates or outputs for
 * OrganizationSearchViewModel. Some branches emit effects or re-send actions, which come back
 * through this same handler. Others change state through updateState and then call the view
 * model's loading helpers.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles an organization search [action] for this [OrganizationSearchViewModel].
 */
internal suspend fun OrganizationSearchViewModel.handle(action: OrganizationSearchAction) = when (action) {
    is HandleOrgRowClick -> {
        val org = action.org
        analytics.trackEvent("onboardingV2:employer|employerList:list.tap")

        // Blank values count as missing. The redirect deeplink is checked first, so an
        // organization with both a deeplink and an ssoUrl takes the redirect path.
        if (!org.onboardingRedirectDeeplink.isNullOrBlank()) {
            sendEffect(
                SendOutput(
                    OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect(
                        url = org.onboardingRedirectDeeplink,
                        organization = org
                    )
                )
            )
        } else if (!org.ssoUrl.isNullOrBlank()) {
            // This re-enters handle as ContinueWithSso, which passes it to onOrganizationClick,
            // instead of emitting an output directly.
            sendAction(ContinueWithSso(org.ssoUrl, org))
        } else {
            sendEffect(SendOutput(OrganizationSearchOutput.ContinueFromOrganizationSearch(organization = org)))
        }
    }

    BlockerPayload -> {
        analytics.trackEvent("onboardingV2:employer|employerList:back.tap")
        sendEffect(SendOutput(OrganizationSearchOutput.BackClicked))
    }

    RetryAction -> {
        analytics.trackEvent("onboardingV2:employer|employerList:search.tap")
        updateState {
            copy(
                isSearchBarRequestingFocus = false,
                isLoading = true,
            )
        }
    }

    BalanceLoadedEvent -> {
        loadEmployerPreferences()
    }

    AutoContributionsEffect -> {
        searchOrganizations()
    }

    is HandleSearchValueChange -> {
        val searchQuery = action.query
        // Cancelling the pending job means only the last query typed within 300 ms gets searched;
        // earlier keystrokes never reach analytics or the network.
        loadOrgsJob?.cancel()
        loadOrgsJob = viewModelScope.launch(dispatcher) {
            // Debounce typing before searching
            delay(300)

            analytics.sendEvent(
                eventName = "onboardingV2:employer|employerList:search.type",
                params = mapOf("query" to searchQuery),
            )

            // Starting a new query sets the page back to 0 and turns off load-more, so pagination
            // for the old query can't add to the new results.
            updateState {
                copy(
                    isSearchBarRequestingFocus = true,
                    isLoading = true,
                    searchQuery = searchQuery,
                    canLoadMoreOrganizations = false,
                    currentOrganizationsPage = 0,
                )
            }

            // Trigger search
            loadOrganizations(searchQuery)
        }
    }

    is OpenValnoDexAction -> sendEffect(SendOutput(OrganizationSearchOutput.SkipOrganizationSearch))

    is ContinueWithSso -> onOrganizationClick(action)

    is CardEntryEvent -> loadOrganizations(awaitStateHolder().searchQuery)

    FocusSearchBar -> updateState { copy(isSearchBarRequestingFocus = true) }

    ClearSearchFocus -> updateState { copy(isSearchBarRequestingFocus = false) }

    is BlockerAction -> updateState {
        // This clears the shown organizations and the page count but keeps the current
        // searchQuery.
        copy(
            isSearchBarRequestingFocus = true,
            canLoadMoreOrganizations = false,
            isLoading = true,
            organizations = emptyList(),
            currentOrganizationsPage = 0
        )
    }
}
