package app.offers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.state.ViewState
import com.alleria.models.api.profile.Address
import com.alleria.models.api.rewards.RewardsOperatingHours
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState

/**
 * The offer details screen (RewardsDetailsFragment): a close button, then the offer
 * [RewardsDetailsViewModel] shows (in store, online, exclusive or featured), or a spinner while
 * an offer opened from a link still loads. Taps go to [onAction].
 */
@Composable
fun RewardsDetailsContent(state: ViewState, onAction: (OfferAction) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { onAction(CloseAction) }) { Text(stringResource(R.string.rewards_details_close)) }
        }
        Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            when (state) {
                is InStore -> {
                    Text(state.name)
                    state.category?.let { Text(it) }
                    Text(stringResource(state.locationChipLabelRes))
                    OfferCard(state.offerCardValues)
                    state.description?.let { Text(it) }
                    state.websiteUrl?.let { WebsiteButton(it, onAction) }
                    state.phone?.let { phone ->
                        TextButton(onClick = { onAction(HandlePhoneRowClick(phone)) }) {
                            Text(stringResource(R.string.rewards_details_call) + " " + phone)
                        }
                    }
                    // The map appears once the view model sets showMap, shortly after the screen opens.
                    val offerLocation = state.offerLocation
                    if (state.showMap && offerLocation != null) OfferMap(state.name, offerLocation)
                    state.address?.let { AddressRow(it, onAction) }
                    state.operatingHours?.let { OperatingHours(it) }
                    state.offerTerms?.let { Terms(it) }
                    state.stackedOfferTerms?.text?.let { Terms(it) }
                }
                is Online -> {
                    Text(state.name)
                    state.category?.let { Text(it) }
                    OfferCard(state.offerCardValues)
                    state.description?.let { Text(it) }
                    state.websiteUrl?.let { WebsiteButton(it, onAction) }
                    state.offerTerms?.let { Terms(it) }
                }
                is Exclusive -> {
                    Text(state.name)
                    Text(stringResource(state.locationChipLabelRes))
                    OfferCard(state.offerCardValues)
                    Text(state.description)
                    state.offerTerms?.let { Terms(it) }
                }
                is Featured -> {
                    Text(state.name)
                    state.subtitle?.let { Text(it) }
                    Text(state.description)
                    state.offerLink?.let { WebsiteButton(it, onAction) }
                    Terms(state.terms)
                }
                else -> CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally).padding(32.dp))
            }
        }
    }
}

/** The discount card: the top discount and its subtitle, then the bottom discount (if any) and its subtitle. */
@Composable
private fun OfferCard(values: OfferCardValues) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(values.top.details.value.resolveLabel(context) + " " + values.top.details.label.resolveLabel(context))
        values.top.subtitle?.let { Text(it.resolveLabel(context)) }
        values.bottom.details?.let { Text(it.value.resolveLabel(context) + " " + it.label.resolveLabel(context)) }
        Text(values.bottom.subtitle.resolveLabel(context))
    }
}

@Composable
private fun WebsiteButton(url: String, onAction: (OfferAction) -> Unit) {
    TextButton(onClick = { onAction(HandleWebUrlClick(url)) }) { Text(stringResource(R.string.rewards_details_website)) }
}

@Composable
private fun AddressRow(address: Address, onAction: (OfferAction) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(address.streetAddress + "\n" + address.cityLine, modifier = Modifier.weight(1f))
        TextButton(onClick = { onAction(HandleDirectionsButtonClick(address)) }) {
            Text(stringResource(R.string.rewards_details_directions))
        }
    }
}

/** A small map centred on the store, with a marker on it. */
@Composable
private fun OfferMap(name: String, location: LatLng) {
    val cameraState = rememberCameraPositionState { position = CameraPosition.fromLatLngZoom(location, 15f) }
    GoogleMap(modifier = Modifier.fillMaxWidth().height(160.dp), cameraPositionState = cameraState) {
        Marker(state = rememberMarkerState(position = location), title = name)
    }
}

/** One row a day, Sunday to Saturday; days with no hours are left out. */
@Composable
private fun OperatingHours(hours: RewardsOperatingHours) {
    Text(stringResource(R.string.rewards_details_hours))
    listOf(hours.sunday, hours.monday, hours.tuesday, hours.wednesday, hours.thursday, hours.friday, hours.saturday)
        .zip(java.time.DayOfWeek.entries.let { listOf(it.last()) + it.dropLast(1) })
        .forEach { (text, day) ->
            if (text != null) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(day.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault()))
                    Text(text)
                }
            }
        }
}

@Composable
private fun Terms(text: String) {
    Text(stringResource(R.string.rewards_details_terms))
    Text(text)
}
