package app.cashdeposit.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alleria.wallet.deposit.impl.R
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

/**
 * The cash-deposit map: a marker per store that takes cash deposits, the my-location button and,
 * for a tapped store, a card with its address and directions. Each settled camera position
 * searches the stores within the visible radius ([FetchCashDepositLocations]); a camera that
 * starts moving cancels the running search.
 */
@Composable
fun CashDepositMapScreen(viewState: CashDepositMapViewState, onActionClick: (MapEvent) -> Unit) {
    val cameraState = viewState.cameraState
    LaunchedEffect(cameraState.isMoving) {
        if (cameraState.isMoving) {
            onActionClick(CancelLoadingEvent)
        } else {
            val target = cameraState.position.target
            val corner = cameraState.projection?.visibleRegion?.latLngBounds?.northeast
            // The search radius is the distance to the visible region's corner, in whole miles.
            val radiusMiles = corner?.let { (SphericalUtil.computeDistanceBetween(target, it) / 1609.344).toInt() } ?: 25
            onActionClick(FetchCashDepositLocations(target, radiusMiles.coerceAtLeast(1)))
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraState,
            uiSettings = MapUiSettings(
                compassEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                zoomControlsEnabled = false,
            ),
            mapColorScheme = if (viewState.isDarkModeEnabled) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT,
            onMapClick = { onActionClick(MapClickedEvent) },
        ) {
            viewState.locations.forEach { item ->
                Marker(
                    state = MarkerState(position = item.position),
                    title = item.title,
                    onClick = {
                        onActionClick(HandleClusterItemClick(item))
                        true
                    },
                )
            }
        }
        Column(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.cash_deposit_map_title),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = { onActionClick(CloseClickedEvent) }) {
                    Text(text = stringResource(R.string.general_close))
                }
            }
            TextButton(onClick = { onActionClick(LearnMoreClickedEvent) }) {
                Text(text = stringResource(R.string.cash_deposit_map_learn_more))
            }
        }
        if (viewState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else if (viewState.locations.isEmpty()) {
            Card(modifier = Modifier.align(Alignment.Center).padding(32.dp)) {
                Text(
                    text = stringResource(R.string.cash_deposit_map_empty),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(16.dp),
                )
            }
        }
        Column(modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp), horizontalAlignment = Alignment.End) {
            Image(
                painter = painterResource(viewState.locationButtonRes),
                contentDescription = stringResource(R.string.atm_my_location),
                modifier = Modifier.size(48.dp).clickable { onActionClick(LocationZoomEvent) },
            )
            val merchant = viewState.selectedLocation
            if (merchant != null) {
                Card(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(text = merchant.name, fontWeight = FontWeight.Bold)
                        val address = merchant.address
                        Text(text = listOfNotNull(address.line1, address.line2, address.city, address.state, address.zip).joinToString(", "))
                        Button(
                            onClick = { onActionClick(GetDirectionsClick(merchant.latitude, merchant.longitude)) },
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        ) {
                            Text(text = stringResource(R.string.atm_get_directions))
                        }
                    }
                }
            }
        }
    }
}
