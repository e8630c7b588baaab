package app.onboarding.support

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.dataStore

import factories.DefaultValueFactory
import fallback.ReplacingCorruptionHandler
import locations.LocationLocalStorage
import storage.MoshiDataSerializer

import com.alleria.models.api.location.LocationPreferences
import com.squareup.moshi.Moshi

internal class LocationPreferencesStore(
    private val context: Context,
    moshi: Moshi,
) : LocationLocalStorage {

    /**
     * The cast is unchecked because DispatchFunction is typed as (Any?) -> Any?; with kind 0 it
     * yields the list of location-preference migrations.
     */
    @Suppress("UNCHECKED_CAST")
    private val Context.dataStore by dataStore(
        "location_preferences",
        MoshiDataSerializer(moshi, LocationPreferences::class.java, LocationPreferences()),
        ReplacingCorruptionHandler(DefaultValueFactory(13), 6),
        DispatchFunction(moshi, 0) as (Context) -> List<DataMigration<LocationPreferences>>,
    )

    override suspend fun load() {
        // The update runs through DataStore, so the migrations and corruption handling above are
        // applied before it completes.
        context.dataStore.updateData(LocationPreferencesUpdate(2, null))
    }
}
