package app.map.location

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem

/** Camera moves the rewards map makes for marker clusters. */
object ClusterCameraUpdates {

    /** Edge padding, in pixels, kept between the cluster's outermost markers and the map's sides. */
    private const val BOUNDS_PADDING_PX = 100

    /** Moves the camera so every marker of [cluster] is in view. */
    fun fitBounds(cluster: Cluster<out ClusterItem>): CameraUpdate {
        val bounds = LatLngBounds.builder().apply {
            cluster.items.forEach { include(it.position) }
        }.build()
        return CameraUpdateFactory.newLatLngBounds(bounds, BOUNDS_PADDING_PX)
    }
}
