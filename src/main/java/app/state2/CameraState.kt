package app.state2

/**
 * The camera of a map screen: the maps-compose camera position state the map reads and moves.
 */
typealias CameraState = com.google.maps.android.compose.CameraPositionState
