package app.locationsearch

import app.state2.LatLngMarker

/**
 * One location as shown in list and map; distanceString is null when no distance is shown.
 */
internal data class LocationUi(
    val id: String,
    val markerState: LatLngMarker,
    val formattedNameString: String,
    val formattedAddressString: String,
    val shortAddress: String,
    val distanceString: String?,
)
