package app.ebt.preferences

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.serialization.ComposeKey
import app.storage.ValsaVexLocalStorage
import com.alleria.models.api.valsavex.ValsaVexPreferences
import com.squareup.moshi.Moshi

class ValsaVexPreferencesStore(private val context: Context, moshi: Moshi) : ValsaVexLocalStorage {
    /**
     * If the file is corrupted, it is replaced with default preferences rather than failing the
     * read.
     */
    private val preferences = dataStore(
        fileName = "ebt_cash_preferences",
        serializer = ComposeKey(
            moshi = moshi,
            type = ValsaVexPreferences::class.java,
            defaultValue = ValsaVexPreferences()
        ),
        corruptionHandler = ReplaceFileCorruptionHandler { ValsaVexPreferences() }
    )

    /**
     * The stored preferences are left untouched.
     */
    override suspend fun clear() {
    }
}
