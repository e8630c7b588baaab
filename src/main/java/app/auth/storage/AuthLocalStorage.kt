package app.auth.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import com.alleria.models.api.auth.AuthPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The auth settings kept on the device (launch lock, passcode check), in a preferences data store.
 */
class AuthLocalStorage(private val dataStore: DataStore<Preferences>) {

    constructor(context: Context) : this(
        PreferenceDataStoreFactory.create { context.applicationContext.preferencesDataStoreFile(FILE_NAME) },
    )

    /** The stored preferences, read again on every change; absent keys read as false. */
    val authPreferences: Flow<AuthPreferences> =
        dataStore.data.map {
            AuthPreferences(
                isOnLaunchLockEnabled = it[IS_ON_LAUNCH_LOCK_ENABLED] ?: false,
                hasValidatedPasscodeUpc = it[HAS_VALIDATED_PASSCODE_UPC] ?: false,
            )
        }

    /** Applies the edit in one data-store transaction. */
    suspend fun update(f: (MutablePreferences) -> Unit) {
        dataStore.edit { f(it) }
    }

    companion object {
        const val FILE_NAME = "auth_preferences"
        val IS_ON_LAUNCH_LOCK_ENABLED = booleanPreferencesKey("is_on_launch_lock_enabled")
        val HAS_VALIDATED_PASSCODE_UPC = booleanPreferencesKey("has_validated_passcode_upc")
    }
}
