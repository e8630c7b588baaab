package rewardsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.GalriViaBalanceClicked
import app.map.HandleMapFullScreenClick
import app.map.HandleOfferItemClick
import app.map.MapEvent
import app.map.RewardsLandingViewState
import app.map.SupportClicked
import app.map.ViewAllExclusiveClicked
import app.map.ViewAllNearbyClicked
import app.map.ViewAllOnlineClicked
import app.rewards.model.Offer
import com.alleria.rewards.impl.landing.R
import com.google.android.gms.maps.model.CameraPosition

/**
 * The rewards tab's landing: the earned balance, a way to the map of nearby offers, and the nearby,
 * online, exclusive and featured offers (each section with its "view all"). Every tap goes to
 * [onAction].
 */
@Composable
fun OffersScreen(state: RewardsLandingViewState, onAction: (MapEvent) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable { onAction(GalriViaBalanceClicked) },
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.rewards_landing_balance), style = MaterialTheme.typography.labelLarge)
                    Text(state.balance, style = MaterialTheme.typography.headlineMedium)
                }
            }
        }
        if (state.isLoading) {
            item {
                Row(modifier = Modifier.fillMaxWidth().padding(24.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
                    CircularProgressIndicator()
                }
            }
        }
        if (state.showMap) {
            item {
                TextButton(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    onClick = {
                        onAction(HandleMapFullScreenClick(state.cameraPosition ?: CameraPosition.fromLatLngZoom(state.userLocation, 12f)))
                    },
                ) { Text(stringResource(R.string.rewards_landing_map)) }
            }
        }
        offerSection(R.string.rewards_landing_nearby, state.nearbyOffers, onAction) { onAction(ViewAllNearbyClicked) }
        offerSection(R.string.rewards_landing_online, state.onlineOffers, onAction) { onAction(ViewAllOnlineClicked) }
        offerSection(R.string.rewards_landing_exclusive, state.exclusiveOffers, onAction) { onAction(ViewAllExclusiveClicked) }
        offerSection(R.string.rewards_landing_featured, state.featuredOffers, onAction, null)
        item {
            TextButton(modifier = Modifier.padding(8.dp), onClick = { onAction(SupportClicked) }) {
                Text(stringResource(R.string.rewards_landing_help))
            }
        }
    }
}

/** A section title with its "view all" (when [onViewAll] is given) and the first offers as rows. */
private fun LazyListScope.offerSection(
    titleRes: Int,
    offers: List<Offer>?,
    onAction: (MapEvent) -> Unit,
    onViewAll: (() -> Unit)?,
) {
    if (offers == null) return
    item {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(titleRes), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            if (onViewAll != null) {
                TextButton(onClick = onViewAll) { Text(stringResource(R.string.rewards_landing_view_all)) }
            }
        }
    }
    if (offers.isEmpty()) {
        item { Text(stringResource(R.string.rewards_landing_empty), modifier = Modifier.padding(horizontal = 16.dp)) }
    }
    items(offers.take(SECTION_SIZE)) { offer ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAction(HandleOfferItemClick(offer)) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Text(offer.name, modifier = Modifier.weight(1f))
            Text(offer.discountLabel, style = MaterialTheme.typography.labelLarge)
        }
    }
}

private const val SECTION_SIZE = 3
