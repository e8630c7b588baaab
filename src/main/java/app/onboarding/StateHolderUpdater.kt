/*
 * Update function over a captured OrganizationSearchStateHolder whose result depends on mode.
 */
package app.onboarding

import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder

internal class StateHolderUpdater(
    private val holder: OrganizationSearchStateHolder,
    private val mode: Int,
) : (Any) -> Any {
    /**
     * Mode 0 returns holder itself; any other mode builds a new OrganizationSearchViewState from
     * holder without currentOrganizationsPage and originalOrgId. p is only cast, so a wrong type
     * throws ClassCastException.
     */
    override fun invoke(p: Any): Any = when (mode) {
        0 -> {
            p as OrganizationSearchStateHolder
            holder
        }

        else -> {
            p as OrganizationSearchViewState
            OrganizationSearchViewState(
                holder.isSearchBarRequestingFocus,
                holder.showSkip,
                holder.showClose,
                holder.showBack,
                holder.searchQuery,
                holder.isLoading,
                holder.organizations,
                holder.canLoadMoreOrganizations,
            )
        }
    }
}
