package app.atm.locator

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.FilterChip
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
import app.wallet4.AtmLimitState
import com.alleria.wallet.atm.impl.R
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

/**
 * The ATM locator: the map with a marker per ATM, the feature filters, the ATM-limits banner, the
 * my-location button and, for a tapped ATM, a card with its address, distance and directions.
 * Each settled camera position starts a search there ([CameraMoved]).
 */
@Composable
fun ZalroTecScreen(state: ZalroTecViewState, onAction: (ZalroTecAction) -> Unit) {
    val cameraState = state.cameraState
    LaunchedEffect(cameraState.isMoving) {
        if (!cameraState.isMoving) {
            onAction(CameraMoved(cameraState.position.target, cameraState.position.zoom.toInt()))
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
            mapColorScheme = if (state.isDarkModeEnabled) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT,
            onMapClick = { onAction(SheetDismissed) },
        ) {
            state.items.forEach { item ->
                Marker(
                    state = MarkerState(position = item.position),
                    title = item.title,
                    onClick = {
                        onAction(AtmClicked(item))
                        true
                    },
                )
            }
        }
        Column(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.atm_locator_title),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = { onAction(CloseClicked) }) {
                    Text(text = stringResource(R.string.general_close))
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AtmFeature.entries.forEach { feature ->
                    val isFiltered = feature in state.filters
                    FilterChip(
                        selected = isFiltered,
                        onClick = { onAction(HandleUpdateFilterList(feature, isFiltered)) },
                        label = { Text(text = stringResource(feature.labelRes())) },
                    )
                }
            }
            if (state.atmLimitState != AtmLimitState.ON) {
                Card(modifier = Modifier.fillMaxWidth().padding(top = 8.dp).clickable { onAction(AtmLimitsClicked) }) {
                    Text(
                        text = stringResource(
                            if (state.atmLimitState == AtmLimitState.OFF) R.string.atm_limit_banner_off else R.string.atm_limit_banner_hit,
                        ),
                        modifier = Modifier.padding(12.dp),
                    )
                }
            }
        }
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else if (state.items.isEmpty() || state.shouldShowEmptyState) {
            Card(modifier = Modifier.align(Alignment.Center).padding(32.dp)) {
                Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource(R.string.atm_map_empty_title),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    )
                    Text(text = stringResource(R.string.atm_map_empty_subtitle), textAlign = TextAlign.Center)
                }
            }
        }
        Column(modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp), horizontalAlignment = Alignment.End) {
            Image(
                painter = painterResource(state.locationButtonRes),
                contentDescription = stringResource(R.string.atm_my_location),
                modifier = Modifier.size(48.dp).clickable { onAction(MyLocationClicked) },
            )
            val selectedAtm = state.selectedAtm
            if (state.shouldShowSheet && selectedAtm != null) {
                Card(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(text = selectedAtm.atm.name, fontWeight = FontWeight.Bold)
                        val address = selectedAtm.atm.address
                        Text(text = listOfNotNull(address.line1, address.line2, address.city, address.state, address.zip).joinToString(", "))
                        selectedAtm.distanceString?.let { Text(text = it) }
                        Button(
                            onClick = { onAction(GetDirectionsClickEvent(selectedAtm.atm.latitude, selectedAtm.atm.longitude)) },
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

private fun AtmFeature.labelRes(): Int = when (this) {
    AtmFeature.FeeFree -> R.string.atm_filter_fee_free
    AtmFeature.Open24Hours -> R.string.atm_filter_open_24_hours
    AtmFeature.HandicapAccessible -> R.string.atm_filter_accessible
}
