package app.navigation.events

import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput

/** Navigate to the org search */
data class NavigateToOrganizationSearch(val input: OrganizationSearchInput) : AddWorkplaceEvent
