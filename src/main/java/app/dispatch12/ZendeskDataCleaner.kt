package app.dispatch12

import app.auth4.AuthRepository
import app.repository.SupportRepository
import com.alleria.models.api.support.SupportPreferences
import app.support2.ZendeskSessionCleanup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Removes the user's support (Zendesk) data when the signed-in data is cleared: the stored support
 * preferences and the Zendesk session.
 */
class ZendeskDataCleaner(
    val authRepository: AuthRepository,
    val supportRepository: SupportRepository,
) {
    /** Clears the stored support data, then ends the Zendesk session. */
    suspend fun clean() {
        supportRepository.saveSupportData { SupportPreferences() }
        ZendeskSessionCleanup().clearSession()
    }

    /** Starts [clean] in the background; callers on the main thread are not blocked. */
    fun clear() {
        CoroutineScope(Dispatchers.IO).launch { clean() }
    }
}
