package maputils

import android.location.Location
import com.google.android.gms.maps.model.VisibleRegion

/**
 * The radius, in meters, of the area the map shows: half the distance between the visible
 * region's opposite corners, so a search around the centre covers the whole screen.
 */
fun radiusForVisibleRegion(visibleRegion: VisibleRegion): Int {
    val distance = FloatArray(1)
    Location.distanceBetween(
        visibleRegion.nearLeft.latitude, visibleRegion.nearLeft.longitude,
        visibleRegion.farRight.latitude, visibleRegion.farRight.longitude,
        distance,
    )
    return (distance[0] / 2).toInt()
}
