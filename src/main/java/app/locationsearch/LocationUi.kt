/*
 * One location as the UI shows it: its id, map marker state, display texts and an optional
 * distance.
 */
package app.locationsearch

import com.google.maps.android.compose.MarkerState

internal data class LocationUi(
    val id: String,
    val markerState: MarkerState,
    val formattedNameString: String,
    val formattedAddressString: String,
    val shortAddress: String,
    val distanceString: String?,
)
