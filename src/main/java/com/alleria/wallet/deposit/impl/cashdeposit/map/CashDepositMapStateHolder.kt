/*
 * Parcelable state for the cash deposit map that turns the rolling merchant cache into marker
 * items, reusing the selected merchant's own item so its marker keeps its selected form.
 */
package com.alleria.wallet.deposit.impl.cashdeposit.map

import app.cashdeposit.map.MerchantMarkerItem
import kotlinx.collections.immutable.ImmutableList
import com.alleria.maps.api.util.RollingMapResultsCache
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.toImmutableList
import com.alleria.models.api.mastercard.Merchant
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class CashDepositMapStateHolder(
    val isInitialized: Boolean,
    val userLocation: LatLng,
    val selectedLocation: CashDepositClusterItem.SelectedMerchant?,
    val hasLocationPermission: Boolean,
    val locationsCache: RollingMapResultsCache<Merchant>,
) : DialogType {
    fun buildClusterItems(): ImmutableList<MerchantMarkerItem> {
        val previousLocations = locationsCache.previousResults
        val currentLocations = locationsCache.currentResults

        // The set union keeps a merchant found in both the previous and current results only once,
        // in first-seen order.
        val locations = (previousLocations union currentLocations).toList()

        return locations.map {
            // With no selection, the right side is null, so every merchant becomes an unselected
            // item.
            if (it != selectedLocation?.merchant) {
                CashDepositClusterItem.UnselectedMerchant(it)
            } else {
                // Reaching this branch means the merchant equalled the selection's merchant, so
                // selectedLocation is non-null here.
                selectedLocation!!
            }
        }.toImmutableList()
    }
}
