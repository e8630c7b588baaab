package app.events3

import app.map.cluster.MapCluster
import app.map.location.ClusterCameraUpdates

class FitCameraToBounds(
    val viewModel: RewardsMapViewModel,
    val cluster: MapCluster
) {
    suspend operator fun invoke() {
        // Int.MAX_VALUE is passed as the animation duration for fitting the cluster.
        viewModel.cameraState.animate(
            ClusterCameraUpdates.fitBounds(cluster),
            Int.MAX_VALUE
        )
    }
}
