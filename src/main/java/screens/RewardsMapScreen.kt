package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events3.OfferClusterItem
import app.events3.RewardsMapViewState
import com.alleria.rewards.impl.map.R
import com.alleria.rewards.impl.map.RewardsMapAction
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberMarkerState

/**
 * The full-screen map of in-store offers: a marker per offer (tapping one opens it), a back and a
 * my-location button. Each time the camera stops, the offers around its target are loaded.
 */
@Composable
fun RewardsMapScreen(state: RewardsMapViewState, handleAction: (RewardsMapAction) -> Unit) {
    val cameraState = state.cameraState
    // Reports the camera's resting target after each move.
    LaunchedEffect(cameraState.isMoving) {
        if (!cameraState.isMoving) handleAction(RewardsMapAction.CameraIdle(cameraState.position.target))
    }
    Box(modifier = Modifier.fillMaxSize()) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraState,
            properties = MapProperties(isMyLocationEnabled = state.hasLocationPermission),
            onMapLoaded = { handleAction(RewardsMapAction.MapLoaded) },
        ) {
            state.items.forEach { item ->
                val offerItem = item as? OfferClusterItem
                Marker(
                    state = rememberMarkerState(key = item.title, position = item.position),
                    title = item.title,
                    snippet = item.snippet,
                    onClick = {
                        offerItem?.let { handleAction(RewardsMapAction.ItemClicked(it.offer)) }
                        false
                    },
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { handleAction(RewardsMapAction.BackClicked) }) { Text(stringResource(R.string.rewards_map_back)) }
            Box(modifier = Modifier.weight(1f))
            TextButton(onClick = { handleAction(RewardsMapAction.LocationTapped) }) { Text(stringResource(R.string.rewards_map_my_location)) }
        }
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
