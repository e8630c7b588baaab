package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.auth2.AuthRepository as AuthManager
import app.auth.storage.AuthLocalStorage
import analytics.braze.OnboardingAnalytics as FirebaseTracker

class AuthRepository(
    val authManager: AuthManager,
    val firebaseTracker: FirebaseTracker,
    val localStorage: AuthLocalStorage
) {
    /**
     * In-memory flags only, starting false each time the repository is created.
     */
    var hasLoggedIn = false
    var hasRegisteredDevice = false
    var hasCompletedOnboarding = false

    /**
     * Applies the given edit to the stored auth preferences.
     */
    suspend fun saveAuthState(f: (MutablePreferences) -> Unit) {
        localStorage.update(f)
    }

    /** Whether this device was registered in the current session. */
    suspend fun getDeviceIsRegistered(): Boolean = hasRegisteredDevice
}
