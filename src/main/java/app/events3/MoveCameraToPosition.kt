/*
 * Animates the view model's camera to center on the given coordinates at zoom 9 with zero tilt and
 * bearing, passing Int.MAX_VALUE as duration in the same way as FitCameraToBounds.
 */
package app.events3

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class MoveCameraToPosition(
    val viewModel: RewardsMapViewModel,
    val latLng: LatLng
) {
    suspend operator fun invoke() {
        viewModel.cameraState.animate(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    latLng,
                    9f,
                    0f,
                    0f
                )
            ), Int.MAX_VALUE
        )
    }
}
