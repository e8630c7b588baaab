package app.state2

/**
 * maps-compose's CameraPositionState under the name the decompiled copies kept out of the build use
 * (app.state2.CameraState); the built code names CameraPositionState itself.
 */
typealias CameraState = com.google.maps.android.compose.CameraPositionState
