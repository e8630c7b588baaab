/*
 * Holds the organization search screen's UI state as an immutable parcelable value, so it can be
 * written into a Bundle and restored.
 */
package com.alleria.onboarding.signup.impl.orgsearch

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType as StateHolder
import com.alleria.models.api.organizations.Organization

/**
 * Defaults describe a first load: loading shown, no results, page 0, and more pages assumed
 * available.
 */
@Parcelize
data class OrganizationSearchStateHolder(
    val isSearchBarRequestingFocus: Boolean = false,
    val showSkip: Boolean = false,
    val showClose: Boolean = false,
    val showBack: Boolean = false,
    val searchQuery: String = "",
    val isLoading: Boolean = true,
    val organizations: List<Organization> = emptyList(),
    val canLoadMoreOrganizations: Boolean = true,
    val currentOrganizationsPage: Int = 0,
    val originalOrgId: String = ""
) : StateHolder
