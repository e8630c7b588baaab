/*
 * Stores string values by key in an on-device preferences file, encrypting each value through the
 * encryption manager before it is written and decrypting it when read back. register encrypts and
 * saves, login reads the current saved value, and logout wipes both the encryption keys and the
 * file.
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
import security.EncryptionManager

class EncryptedPreferencesStorage(
    private val context: Context,
    private val encryptionManager: EncryptionManager,
) : AuthRepository {
    companion object {
        /**
         * Declared once in the companion so every instance shares the same store for this file
         * name. If the file is corrupt, it is replaced with empty preferences, so later reads see
         * the keys as absent.
         */
        private val Context.encryptedStore: DataStore<Preferences> by preferencesDataStore(
            name = "encrypted-preferences",
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
        )
    }

    private fun getDataStore() = context.encryptedStore

    override suspend fun login(key: String, secondaryKey: String): String {
        val preferencesKey = stringPreferencesKey(key)
        // first() reads only the current snapshot and then stops listening, so the call returns
        // once.
        val stored = getDataStore().data.map { it[preferencesKey] }.first()
        // Only stored values are encrypted; the fallback is returned as is.
        return if (stored != null) encryptionManager.decrypt(key, stored) else secondaryKey
    }
    override suspend fun logout() {
        // Encryption keys are cleared first, then every stored entry.
        encryptionManager.clearAllKeys()
        getDataStore().edit { it.clear() }
    }
    override suspend fun register(key: String, partialToken: String) {
        // The same key names both the encryption key and the preference entry, so login must be
        // given that key to decrypt the value.
        val encrypted = encryptionManager.encrypt(key, partialToken)
        val preferencesKey = stringPreferencesKey(key)
        getDataStore().edit { it[preferencesKey] = encrypted }
    }
}
