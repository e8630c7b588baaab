/*
 * Parcelable snapshot of a location search: the search text and results, the chosen location, the
 * user's coordinates and whether location permission is granted.
 */
package com.alleria.onboarding.signup.impl.locationsearch

import app.dialog.state.DialogType
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.models.api.searchlocations.SearchLocation
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationSearchStateHolder(
    val flowReason: LocationSelectionFlow,
    val orgId: Long?,
    val searchString: String,
    val locations: List<SearchLocation>,
    val selectedLocation: SearchLocation?,
    val userLocation: LatLng?,
    val hasLocationPermission: Boolean
) : DialogType
