/*
 * Animates the view model's camera to a point and zoom level, passing Int.MAX_VALUE as the
 * duration.
 */
package app.cashdeposit.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

internal suspend inline fun CashDepositMapViewModel.moveCameraToLatLng(
    latLng: LatLng,
    zoom: Float
) {
    cameraState.animate(CameraUpdateFactory.newLatLngZoom(latLng, zoom), Int.MAX_VALUE)
}
