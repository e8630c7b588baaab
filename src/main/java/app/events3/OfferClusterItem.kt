/*
 * Presents an in-store offer as a map cluster item, taking its title, snippet and position from
 * the offer. Equality and hash follow the offer, so two items wrapping equal offers count as one.
 */
package app.events3

import app.parcel2.LabelProvider
import com.alleria.models.api.rewards.InStoreOffer
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class OfferClusterItem(
    val offer: InStoreOffer,
    val markerStyle: LabelProvider,
) : ClusterItem {
    override fun getTitle(): String {
        return "${offer.merchantName} ${offer.discountLabel}"
    }

    override fun getSnippet(): String {
        return offer.discountLabel
    }

    override fun getPosition(): LatLng {
        return LatLng(offer.latitude, offer.longitude)
    }

    // Items are equal when they show the same offer.
    override fun equals(other: Any?): Boolean {
        if (other is OfferClusterItem) {
            return offer == other.offer
        }
        // Anything other than an OfferClusterItem falls back to identity equality.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return offer.hashCode()
    }
}
