/*
 * The immutable snapshot the screen renders, built by toViewState with named arguments, so the
 * field order here need not match the state holder.
 */
package app.onboarding

import app.dialog.state.ViewState
import com.alleria.models.api.organizations.Organization

data class OrganizationSearchViewState(
    val isSearchBarRequestingFocus: Boolean,
    val showSkip: Boolean,
    val showClose: Boolean,
    val showBack: Boolean,
    val searchQuery: String,
    val isLoading: Boolean,
    val organizations: List<Organization>,
    val canLoadMoreOrganizations: Boolean,
) : ViewState
