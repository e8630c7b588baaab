package app.state2

/**
 * The position of one map marker: the maps-compose marker state a marker reads and drags.
 */
typealias LatLngMarker = com.google.maps.android.compose.MarkerState
