/*
 * Stores string values by key in a separate plain preferences file, with no encryption, under the
 * same repository contract as the encrypted storage. register writes the value, login reads the
 * current snapshot, and logout clears the whole file. A corrupt file is replaced with empty
 * preferences.
 */
package app.cache.flow

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.auth4.AuthRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PlainPreferencesStorage(private val context: Context) : AuthRepository {
    companion object {
        private val Context.preferencesStore: DataStore<Preferences> by preferencesDataStore(
            name = "preferences",
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
        )
    }

    private fun getDataStore() = context.preferencesStore

    override suspend fun login(key: String, secondaryKey: String): String {
        val preferencesKey = stringPreferencesKey(key)
        // Unlike the encrypted storage, secondaryKey is ignored here: a missing key yields an
        // empty string, not the fallback.
        return getDataStore().data.map { it[preferencesKey] ?: "" }.first()
    }

    override suspend fun logout() {
        getDataStore().edit { it.clear() }
    }

    override suspend fun register(key: String, partialToken: String) {
        val preferencesKey = stringPreferencesKey(key)
        // Writing to an existing key replaces its earlier value.
        getDataStore().edit { it[preferencesKey] = partialToken }
    }
}
