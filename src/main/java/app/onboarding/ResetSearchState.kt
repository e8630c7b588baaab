/*
 * Returns a copy of the search state with no query, no results, page zero, no loading and no more
 * pages.
 */
package app.onboarding

import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder

internal object ResetSearchState : (OrganizationSearchStateHolder) -> OrganizationSearchStateHolder {
    override fun invoke(state: OrganizationSearchStateHolder) = state.copy(
        isSearchBarRequestingFocus = false,
        isLoading = false,
        searchQuery = "",
        organizations = emptyList(),
        currentOrganizationsPage = 0,
        canLoadMoreOrganizations = false,
    )
}
