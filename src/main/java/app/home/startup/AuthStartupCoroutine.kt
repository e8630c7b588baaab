/*
 * Runs once per foreground entry. It tracks a location session, rebuilds the device session client
 * from the current session id, then reads the stored auth preferences to decide whether to launch
 * the passcode screen and whether to run the terms check. The passcode launch and the terms check
 * are moved to ioDispatcher.
 */
package app.home.startup

import android.app.Activity
import android.util.Log
import com.alleria.models.api.auth.AuthPreferences
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorActivity
import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorActivity
import com.alleria.valvirix.api.ValviRixCoordinatorInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.base.BaseHost
import app.config2.ConfigFlags
import app.fingerprint.FingerprintState
import app.logging.Logger.ErrorLogger
import app.ui5.PasscodeLockState
import session.SessionLifecycleClient

internal suspend fun AppLifecycleCallbacks.authStartup(activity: Activity) {
    val deviceFingerprint = deviceFingerprintHandler
    val ioScope = ioDispatcher
    val passcodeNavigator = valviRixNavigator
    val authRepo = authRepository

    fingerprintLoader.trackLocationSession()

    // Initiate fingerprinting
    deviceFingerprint.sessionId = null

    // Any exception while building the client is logged, and startup continues to the passcode
    // decision.
    try {
        val config = ConfigFlags(0)
        val context = activity.applicationContext
        val sessionId = sessionIdHandler.sessionId

        // Only logs here; the client is still built with these values.
        if (context == null || sessionId.isNullOrEmpty()) {
            Log.e("SEON", "Seon object should be configured first with a context and a session_id!")
        }

        val client = SessionLifecycleClient(context, sessionId, config)
        FingerprintState.isInitialized = true

        deviceFingerprint.sessionIdCallback = client
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }

    // Suspends until the preferences flow emits once, then uses that snapshot.
    val authPreferences = authRepo.localStorage.authPreferences.first()

    // Example: launch lock enabled, no launch lock active, onboarding flag false, lock not shown,
    // and an activity that is neither BaseHost nor SyviVia gives true.
    val shouldShowPasscode = activity !is BaseHost &&
            authPreferences.isOnLaunchLockEnabled &&
            !ValviRixCoordinatorActivity.launchLockActive &&
            !authRepo.hasCompletedOnboarding &&
            !PasscodeLockState.isShown &&
            activity !is SyviViaCoordinatorActivity

    // The flag is reset after being read, so a true value suppresses the passcode for this one
    // foreground entry only.
    authRepo.hasCompletedOnboarding = false

    if (shouldShowPasscode) {
        authRepo.hasRegisteredDevice = true
        withContext(ioScope) {
            passcodeNavigator.launchIfSupported(
                activity,
                ValviRixCoordinatorInput(allowCancel = false, blockContent = true, showBrandBackground = true),
                null,
            )
        }
    }

    // The shown flag is cleared unless the started activity is the passcode coordinator itself.
    if (activity !is ValviRixCoordinatorActivity) PasscodeLockState.isShown = false

    // The terms check runs only when the launch lock is disabled.
    if (!authPreferences.isOnLaunchLockEnabled) {
        withContext(ioScope) {
            handleUnacceptedTerms.checkTerms(activity)
        }
    }
}
