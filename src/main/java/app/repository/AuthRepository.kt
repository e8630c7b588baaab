package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.auth2.AuthRepository as AuthManager
import app.auth.storage.AuthLocalStorage
import com.alleria.models.api.auth.AuthPreferences
import kotlinx.coroutines.flow.Flow
import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import analytics.braze.OnboardingAnalytics as FirebaseTracker

class AuthRepository(
    val authManager: AuthManager,
    val firebaseTracker: FirebaseTracker,
    val localStorage: AuthLocalStorage
) {
    /** The auth service calls (the name the account screens read). */
    val dataSource: AuthManager get() = authManager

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

    /** The stored auth settings, read again on every change. */
    fun authPreferences(): Flow<AuthPreferences> = localStorage.authPreferences

    /** Stores transform's result (launch lock, validated passcode) in one transaction. */
    suspend fun updateAuthPreferences(transform: (AuthPreferences) -> AuthPreferences) {
        localStorage.update { prefs ->
            val current = AuthPreferences(
                isOnLaunchLockEnabled = prefs[AuthLocalStorage.IS_ON_LAUNCH_LOCK_ENABLED] ?: false,
                hasValidatedPasscodeUpc = prefs[AuthLocalStorage.HAS_VALIDATED_PASSCODE_UPC] ?: false,
            )
            val updated = transform(current)
            prefs[AuthLocalStorage.IS_ON_LAUNCH_LOCK_ENABLED] = updated.isOnLaunchLockEnabled
            prefs[AuthLocalStorage.HAS_VALIDATED_PASSCODE_UPC] = updated.hasValidatedPasscodeUpc
        }
    }

    /** Whether this device was registered in the current session. */
    suspend fun getDeviceIsRegistered(): Boolean = hasRegisteredDevice

    /** Whether the account is disabled at [locationId] (the home shell then disables the Account tab). */
    suspend fun isAccountDisabled(locationId: String): Either<Boolean, ErrorInfo> = authManager.isAccountDisabled(locationId)
}
