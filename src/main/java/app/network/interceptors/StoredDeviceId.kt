package app.network.interceptors

import java.util.UUID
import repository.UserPreferencesRepository

/**
 * The device id kept in the user preferences: a random id made and stored on the first call, the
 * stored one afterwards.
 */
class StoredDeviceId(private val userPreferences: UserPreferencesRepository) : GetEncryptedDeviceId {
    override suspend fun fetch(): String {
        val stored = userPreferences.getData().deviceId
        if (stored.isNotEmpty()) return stored
        return userPreferences.updateData { prefs ->
            if (prefs.deviceId.isNotEmpty()) prefs else prefs.copy(deviceId = UUID.randomUUID().toString())
        }.deviceId
    }
}
