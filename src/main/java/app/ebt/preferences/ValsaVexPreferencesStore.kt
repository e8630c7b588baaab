/*
 * Keeps ValsaVexPreferences as a Moshi-serialized DataStore file, and clear resets the stored
 * value to a default instance.
 */
package app.ebt.preferences

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import datastore.MoshiSerializer as ComposeKey
import app.storage.ValsaVexLocalStorage
import com.alleria.models.api.valsavex.ValsaVexPreferences
import com.squareup.moshi.Moshi

class ValsaVexPreferencesStore(private val context: Context, moshi: Moshi) : ValsaVexLocalStorage {
    /**
     * A file that fails to deserialize is replaced with default preferences rather than surfacing
     * an error. DataStore allows one active instance per file in a process, so this store should
     * be created only once.
     */
    private val preferences = DataStoreFactory.create(
        serializer = ComposeKey(
            moshi = moshi,
            type = ValsaVexPreferences::class.java,
            defaultValue = ValsaVexPreferences()
        ),
        corruptionHandler = ReplaceFileCorruptionHandler { ValsaVexPreferences() },
        produceFile = { context.dataStoreFile("ebt_cash_preferences") },
    )

    /**
     * Puts the stored preferences back to their defaults.
     */
    override suspend fun clear() {
        preferences.updateData { ValsaVexPreferences() }
    }
}
