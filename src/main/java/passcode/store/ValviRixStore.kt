package passcode.store

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.store.ClearableStore
import com.alleria.models.api.valvirix.ValviRixPreferences
import com.squareup.moshi.Moshi
import datastore.MoshiSerializer
import kotlinx.coroutines.flow.Flow

/**
 * DataStore-backed store for passcode and biometrics preferences that can be reset through
 * ClearableStore.
 */
class ValviRixStore(
    private val context: Context,
    moshi: Moshi,
) : ClearableStore {
    // Data store kept in the "passcode_biometrics_preferences" file, serialized with Moshi.
    private val Context.preferences by dataStore(
        fileName = "passcode_biometrics_preferences",
        serializer = MoshiSerializer(moshi, ValviRixPreferences::class.java, ValviRixPreferences()),
        corruptionHandler = ReplaceFileCorruptionHandler { ValviRixPreferences() },
        produceMigrations = { emptyList() },
    )

    /** The stored preferences, read again on every change. */
    fun getData(): Flow<ValviRixPreferences> = context.preferences.data

    /** Stores updatePrefs' result in one transaction and returns it. */
    suspend fun updateValviRix(updatePrefs: (ValviRixPreferences) -> ValviRixPreferences): ValviRixPreferences =
        context.preferences.updateData { updatePrefs(it) }

    /** Resets the stored preferences to their defaults. */
    override suspend fun clearPreferences() {
        // Writing a fresh default object rather than deleting the file keeps the DataStore
        // instance usable. A corrupt file is also replaced with these same defaults.
        context.preferences.updateData { ValviRixPreferences() }
    }
}
