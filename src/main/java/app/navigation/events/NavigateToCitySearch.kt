package app.navigation.events

import com.alleria.onboarding.signup.api.citysearch.CitySearchInput

/** Navigate to the city search */
data class NavigateToCitySearch(val input: CitySearchInput) : AddWorkplaceEvent
