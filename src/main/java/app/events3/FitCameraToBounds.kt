/*
 * Animates the view model's map camera so the bounds of the given cluster fit the view, passing
 * Int.MAX_VALUE as duration.
 */
package app.events3

import com.google.maps.android.clustering.Cluster
import app.map.location.ClusterCameraUpdates

class FitCameraToBounds(
    val viewModel: RewardsMapViewModel,
    val cluster: Cluster<OfferClusterItem>
) {
    suspend operator fun invoke() {
        viewModel.cameraState.animate(
            ClusterCameraUpdates.fitBounds(cluster),
            Int.MAX_VALUE
        )
    }
}
