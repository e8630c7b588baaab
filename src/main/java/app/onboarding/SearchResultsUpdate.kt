/*
 * Builds a state update that puts one page of search results in place of the shown list.
 */
package app.onboarding

import com.alleria.models.api.organizations.Organization
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder

internal class SearchResultsUpdate(
    private val page: Int,
    private val query: String?,
    private val results: List<Organization>,
    private val hasMore: Boolean
) : (OrganizationSearchStateHolder) -> OrganizationSearchStateHolder {
    /**
     * The stored page is the next one to fetch. For example, when page 0 arrives,
     * currentOrganizationsPage becomes 1. A null query is stored as an empty string.
     */
    override fun invoke(state: OrganizationSearchStateHolder) = state.copy(
        isSearchBarRequestingFocus = false,
        isLoading = false,
        searchQuery = query ?: "",
        organizations = results,
        currentOrganizationsPage = page + 1,
        canLoadMoreOrganizations = hasMore,
    )
}
