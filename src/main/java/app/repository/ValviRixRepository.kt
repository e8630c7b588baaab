/*
 * Keeps an in-memory copy of the stored ValviRix preferences. The copy is loaded in the background
 * on construction, loaded blocking on first read if still missing, and replaced by each update's
 * result.
 */
package app.repository

import app.cache.flow.EncryptedPreferencesStorage
import passcode.store.ValviRixStore as ValviRixLocalStorage
import biometric.BiometricChecker
import com.alleria.models.api.valvirix.ValviRixPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ValviRixRepository(
    val valviRixLocalStorage: ValviRixLocalStorage,
    biometricsHandler: BiometricChecker,
    val encryptedPreferencesManager: EncryptedPreferencesStorage,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * Null until the first load or update finishes, and written from dispatcher coroutines.
     */
    private var preferences: ValviRixPreferences? = null

    init {
        CoroutineScope(dispatcher).launch {
            preferences = valviRixLocalStorage.getData().first()
        }
    }

    /**
     * If the background load has not finished, blocks the calling thread until the store emits its
     * first value.
     */
    fun getPreferenceCache(): ValviRixPreferences {
        if (preferences == null) {
            runBlocking() {
                preferences = valviRixLocalStorage.getData().first()
            }
        }
        return preferences!!
    }

    fun updateValviRixAsync(
        updatePrefs: (ValviRixPreferences) -> ValviRixPreferences,
    ) {
        CoroutineScope(dispatcher).launch {
            preferences = valviRixLocalStorage.updateValviRix(
                updatePrefs = updatePrefs,
            )
        }
    }

    suspend fun registerPasscode(passcode: String) {
        // The clear is launched, not awaited, so it can finish after the passcode is written under
        // passcode_key.
        updateValviRixAsync { it.clearAllWithExceptions() }
        encryptedPreferencesManager.register("passcode_key", passcode)
    }
}
