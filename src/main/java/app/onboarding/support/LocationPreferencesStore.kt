package app.onboarding.support

import android.content.Context

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore

import datastore.MoshiSerializer
import kotlinx.coroutines.flow.first
import locations.LocationLocalStorage

import com.alleria.models.api.location.LocationPreferences
import com.squareup.moshi.Moshi

internal class LocationPreferencesStore(
    private val context: Context,
    moshi: Moshi,
) : LocationLocalStorage {

    /**
     * Kept in the "location_preferences" file, serialized with Moshi; a corrupt file is replaced
     * with the defaults.
     */
    private val Context.dataStore by dataStore(
        "location_preferences",
        MoshiSerializer(moshi, LocationPreferences::class.java, LocationPreferences()),
        ReplaceFileCorruptionHandler { LocationPreferences() },
    )

    override suspend fun load() {
        // The update runs through DataStore, so the corruption handling above is applied before
        // it completes.
        context.dataStore.updateData { it }
    }

    override suspend fun getData(): LocationPreferences = context.dataStore.data.first()

    override suspend fun updateData(transform: (LocationPreferences) -> LocationPreferences): LocationPreferences =
        context.dataStore.updateData { transform(it) }
}
