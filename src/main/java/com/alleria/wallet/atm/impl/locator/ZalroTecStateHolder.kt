package com.alleria.wallet.atm.impl.locator

import android.os.Parcelable
import app.atm.locator.AtmFeature
import app.dialog.state.DialogType
import app.map.location.CityLocation
import com.alleria.models.api.mastercard.Atm
import com.alleria.maps.api.util.RollingMapResultsCache
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZalroTecStateHolder(
    val isInitialized: Boolean = false,
    val selectedAtm: AtmClusterItem.SelectedAtm? = null,
    val hasLocationPermission: Boolean = false,
    val userLocation: LatLng = CityLocation.DEFAULT_LOCATION,
    val atmResultsCache: RollingMapResultsCache<Atm> = RollingMapResultsCache(),
    val listOfFilters: List<AtmFeature> = listOf(AtmFeature.FeeFree)
): Parcelable, DialogType {

    /**
     * Returns only ATMs that are in the current results but not the previous ones. Example:
     * current {A,B}, previous {B,C} gives union {A,B,C}, and filtering out previous leaves just A.
     * Each is wrapped with no distance; an empty current set gives an empty list.
     */
    fun clusterItems(): ImmutableList<AtmClusterItem.SelectedAtm> {
        return (atmResultsCache.currentResults union atmResultsCache.previousResults)
            .toList()
            .asSequence()
            .filter { atm ->
                atm !in atmResultsCache.previousResults
            }
            .map { atm ->
                AtmClusterItem.SelectedAtm(
                    atm = atm,
                    distanceString = null
                )
            }
            .toPersistentList()
    }
}
