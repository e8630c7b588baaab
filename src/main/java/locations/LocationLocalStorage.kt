package locations

import com.alleria.models.api.location.LocationPreferences

/** The stored location choice (a DataStore of LocationPreferences). */
interface LocationLocalStorage {
    /** Runs the store's migrations (an update that changes nothing else). */
    suspend fun load()

    /** The stored preferences as they are now. */
    suspend fun getData(): LocationPreferences

    /** Stores transform's result in one transaction and returns it. */
    suspend fun updateData(transform: (LocationPreferences) -> LocationPreferences): LocationPreferences
}
