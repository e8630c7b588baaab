package com.alleria.onboarding.signup.api.locationsearch

import app.dialog.state.ParcelableState
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.models.api.searchlocations.SearchLocation
import kotlinx.parcelize.Parcelize

/**
 * Opens the location search for [flowReason], within organization [orgId] when known, starting
 * from the search text and locations the city search found.
 */
@Parcelize
data class LocationSearchInput(
    val flowReason: LocationSelectionFlow,
    val orgId: Long?,
    val searchString: String = "",
    val locations: List<SearchLocation> = emptyList(),
) : ParcelableState
