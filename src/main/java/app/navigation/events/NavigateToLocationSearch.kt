package app.navigation.events

import com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput

/** Navigate to the location search */
data class NavigateToLocationSearch(val input: LocationSearchInput) : AddWorkplaceEvent
