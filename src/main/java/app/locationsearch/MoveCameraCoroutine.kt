/*
 * Moves the view model's map camera to a given point with an animation.
 */
package app.locationsearch

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

internal suspend fun LocationSearchViewModel.moveCamera(position: LatLng) {
    // The CameraPosition arguments are target, zoom 17, tilt 0 and bearing 0, so the view is level
    // and faces north.
    this.mapController.animate(
        CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                position,
                17f,
                0f,
                0f
            )
        ),
        Int.MAX_VALUE
    )
}
