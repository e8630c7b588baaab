/*
 * Parcelable state of the ATM locator screen: permission flag, selected ATM, user position, a
 * rolling cache of search results and the active feature filters. clusterItems derives the marker
 * list from the cache and the filters. It builds that list on each call and never stores it.
 */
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

/**
 * A fresh state is uninitialized, has no permission, sits at the default city location and filters
 * on FeeFree, so only ATMs matching FeeFree show at first.
 */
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
     * The ATMs of the current and the previous search (so markers do not flicker while a new
     * search runs) that have every selected feature, each wrapped with no distance.
     */
    fun clusterItems(): ImmutableList<AtmClusterItem.SelectedAtm> {
        // union builds a set, so an ATM present in both searches appears once. With an empty
        // filter list, all() is true and every ATM is kept.
        return (atmResultsCache.currentResults union atmResultsCache.previousResults)
            .toList()
            .asSequence()
            .filter { atm ->
                listOfFilters.all { filter -> filter.matches(atm) }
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
