/*
 * Serves the current location's preferences, and checks for which bottom-navigation tabs it shows,
 * from an in-memory copy of LocationLocalStorage data. The constructor starts a background load on
 * the given dispatcher. If that load has not finished, getPreferences does a blocking load
 * instead, so every read still gets data. The tab checks and getLocationId all read through
 * getPreferences. updatePreferences replaces the cached copy with whatever the storage update
 * returns.
 */
package app.repository

import com.alleria.models.api.location.LocationPreferences
import com.alleria.models.api.location.NavigationSettings
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import contracts.LocationPreferencesSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import locations.LocationLocalStorage

class LocationPreferencesStore(
    private val locationLocalStorage: LocationLocalStorage,
    dispatcher: CoroutineDispatcher
) : LocationPreferencesSource, app.location.ScopeMarker {
    /**
     * Null until the background load, a blocking load in getPreferences or an update stores a
     * value.
     */
    private var locationPreferences: LocationPreferences? = null

    init {
        CoroutineScope(dispatcher).launch {
            locationPreferences = locationLocalStorage.getData()
        }
    }

    override fun hasWallet(): Boolean {
        val preferences = getPreferences()
        // A locationId with no entry in the map gives an empty list, so the check below returns
        // false rather than failing; the same lookup is repeated in hasEwa and hasGalveMex.
        val view =
            preferences.navigationSettingsByLocationId[preferences.locationId]
                ?: emptyList()

        return view.any { setting: NavigationSettings ->
            setting.id == BottomNavigationTab.Wallet.id
        }
    }

    override fun hasEwa(): Boolean {
        val preferences = getPreferences()
        val view =
            preferences.navigationSettingsByLocationId[preferences.locationId]
                ?: emptyList()

        return view.any { setting: NavigationSettings ->
            setting.id == BottomNavigationTab.Ewa.id
        }
    }

    override fun hasGalveMex(): Boolean {
        val preferences = getPreferences()
        val view =
            preferences.navigationSettingsByLocationId[preferences.locationId]
                ?: emptyList()

        return view.any { setting: NavigationSettings ->
            setting.id == BottomNavigationTab.GalveMex.id
        }
    }

    override fun getLocationId(): String {
        return getPreferences().locationId
    }

    // Loads the preferences synchronously when the initial background load has not finished yet
    override fun getPreferences(): LocationPreferences {
        if (locationPreferences == null) {
            runBlocking {
                locationPreferences = locationLocalStorage.getData()
            }
        }
        // Non-null here, because either the background load or the blocking load above has
        // assigned it.
        return locationPreferences!!
    }

    override suspend fun updatePreferences(
        transform: (LocationPreferences) -> LocationPreferences
    ) {
        locationPreferences = locationLocalStorage.updateData(transform)
    }
}
