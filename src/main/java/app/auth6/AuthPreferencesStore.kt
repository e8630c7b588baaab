/*
 * Persists AuthPreferences in a Jetpack DataStore file through a Moshi serializer, implementing
 * AuthPreferencesStorage; reset writes a default AuthPreferences over whatever is stored.
 */
package app.auth6

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.auth.AuthPreferencesStorage
import app.datastore.MoshiDataStoreSerializer
import com.alleria.models.api.auth.AuthPreferences
import com.squareup.moshi.Moshi

/**
 * Keeps [AuthPreferences] in a DataStore file serialized with Moshi.
 */
class AuthPreferencesStore(
    private val context: Context,
    moshi: Moshi,
) : AuthPreferencesStorage {

    /**
     * An unreadable file is replaced by a default AuthPreferences instead of failing reads, and no
     * migrations run.
     */
    private val Context.preferences by dataStore(
        fileName = "auth_preferences",
        serializer = MoshiDataStoreSerializer(moshi, AuthPreferences::class.java, AuthPreferences()),
        corruptionHandler = ReplaceFileCorruptionHandler { AuthPreferences() },
        produceMigrations = { emptyList() },
    )

    override suspend fun reset() {
        context.preferences.updateData { AuthPreferences() }
    }
}
