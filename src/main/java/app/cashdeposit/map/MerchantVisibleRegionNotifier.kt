/*
 * Reports the camera's current target and a radius for the visible region when the merchant is
 * absent or off screen. While the camera is moving it calls onMapUnavailable instead. With no
 * projection or visible region it returns without calling anything.
 */
package app.cashdeposit.map

import com.alleria.models.api.mastercard.Merchant
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.delay
import maputils.radiusForVisibleRegion

internal suspend inline fun notifyMerchantVisibleRegion(
    cameraState: CameraPositionState,
    crossinline onMapUnavailable: () -> Unit,
    merchant: Merchant?,
    callback: (LatLng, Int) -> Unit
) {
    if (cameraState.isMoving) {
        onMapUnavailable()
        return
    }

    val projection: Projection = cameraState.projection ?: return
    val visibleRegion: VisibleRegion = projection.visibleRegion ?: return

    val merchantLatLng: LatLng? = merchant?.let {
        LatLng(
            it.latitude,
            it.longitude
        )
    }

    val isMerchantOutOfBounds: Boolean =
        merchantLatLng == null || !visibleRegion.latLngBounds.contains(merchantLatLng)

    if (isMerchantOutOfBounds.not()) {
        return
    }

    // The position is read after the 350 ms wait, so callback gets the camera target at that later
    // moment.
    delay(350L)
    val latLng = cameraState.position.target
    val calculateZoomForVisibleRegion = radiusForVisibleRegion(visibleRegion)
    callback(latLng, calculateZoomForVisibleRegion)
}
