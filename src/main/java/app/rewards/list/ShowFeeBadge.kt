package app.rewards.list

import android.location.Location
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rewards.model.Offer
import com.alleria.models.api.rewards.InStoreOffer
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

private const val METERS_PER_MILE = 1609.344

/**
 * One row of the offers list: the merchant, its discount and, for an in-store offer when the
 * user's location is known, the distance to the store. While a search is running the distance is
 * left out, as the results are not sorted by it.
 */
@Composable
internal fun ShowFeeBadge(offer: Offer, isSearching: Boolean, userLocation: LatLng?, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(offer.name)
            if (!isSearching && userLocation != null && offer is InStoreOffer) {
                val results = FloatArray(1)
                Location.distanceBetween(offer.latitude, offer.longitude, userLocation.latitude, userLocation.longitude, results)
                Text(String.format(Locale.US, "%.1f mi", results[0] / METERS_PER_MILE))
            }
        }
        Text(offer.discountLabel)
    }
}
