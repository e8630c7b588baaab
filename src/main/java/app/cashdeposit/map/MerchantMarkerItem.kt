package app.cashdeposit.map

import com.alleria.models.api.mastercard.Merchant
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Cluster item whose position and title are always derived from [merchant].
 */
abstract class MerchantMarkerItem : ClusterItem {
    abstract val merchant: Merchant

    final override fun getSnippet(): String? = null

    // Builds a new LatLng on every call, so callers should not compare positions by identity.
    final override fun getPosition(): LatLng = LatLng(merchant.latitude, merchant.longitude)

    final override fun getTitle(): String? = merchant.name

    /**
     * Forces subclasses to define hashCode, since cluster sets rely on it for membership.
     */
    abstract override fun hashCode(): Int
}
