/*
 * Detects the app entering and leaving the foreground by counting started activities. Entering
 * assigns a fresh session id and launches authStartup on appCoroutineContext without waiting for
 * it. Leaving refreshes the three wallet widgets, hides the soft keyboard and closes some
 * coordinator screens while the passcode lock is shown.
 */
package app.home.startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorActivity
import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorActivity
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity
import com.alleria.widgets.impl.LargeWalletWidgetProvider
import com.alleria.widgets.impl.MediumWalletWidgetProvider
import com.alleria.widgets.impl.SmallWalletWidgetProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID
import app.ui5.PasscodeLockState
import app.session4.SessionState
import analytics.EventTracker
import app.session.SessionIdHandler
import app.compat.PackageCompat
import flags.FeatureFlags
import app.logging.Logger.ErrorLogger
import app.widget.WidgetHelper
import valvirix.ValviRixLauncher
import app.accountstatus.AccountStatusMarker
import app.auth.TermsCheckManager
import app.repository.AuthRepository

class AppLifecycleCallbacks(
    val deviceFingerprintHandler: SessionState,
    val fingerprintLoader: EventTracker,
    val sessionIdHandler: SessionIdHandler,
    widgetHelper: WidgetHelper,
    configFlagsType: FeatureFlags,
    val valviRixNavigator: ValviRixLauncher,
    val onboardingBaseNavigator: AccountStatusMarker,
    val handleUnacceptedTerms: TermsCheckManager,
    val authRepository: AuthRepository,
    val appCoroutineContext: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
) : Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities between onStart and onStop. Going from 0 to 1 marks a foreground entry,
     * and going from 1 to 0 marks a background exit.
     */
    var foregroundActivityCount = 0
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Runs on API 33 and newer for every started activity, not only the first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PackageCompat.disableRecentsScreenshot(activity)
        }
        // Switching from activity A to B starts B before A stops, so the count goes 1, 2, 1 and
        // never reaches zero. Only a real return from the background gets here.
        if (foregroundActivityCount == 0) {
            ErrorLogger.logInfo("app foreground: $activity")
            // a new session ID for every return to the foreground
            sessionIdHandler.sessionId = UUID.randomUUID().toString()
            // A new scope is created for each foreground entry, and the callback returns at once.
            // The session id is assigned first because authStartup reads it when building the
            // session client.
            CoroutineScope(appCoroutineContext).launch {
                authStartup(activity)
            }
        }
        foregroundActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // While the passcode lock is shown, a resumed contact-support screen is closed
        // immediately.
        if (activity is ContactSupportCoordinatorActivity && PasscodeLockState.isShown) {
            activity.finish()
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        foregroundActivityCount--
        if (foregroundActivityCount == 0) {
            // The three widget sizes are refreshed only on API 31 and newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                WidgetHelper.updateWidgets(activity, SmallWalletWidgetProvider::class.java)
                WidgetHelper.updateWidgets(activity, MediumWalletWidgetProvider::class.java)
                WidgetHelper.updateWidgets(activity, LargeWalletWidgetProvider::class.java)
            }
            ErrorLogger.logInfo("app background: $activity")
            // With nothing focused, a new View of this activity is used so the keyboard call still
            // has a view to take a window token from.
            val currentFocus = activity.currentFocus ?: View(activity)
            (activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    0,
                )
            if (PasscodeLockState.isShown) {
                // On backgrounding with the lock shown, a ValviRix coordinator is finished unless
                // it is also a SyviViaCoordinatorActivity.
                if (activity is ValviRixCoordinatorActivity && activity !is SyviViaCoordinatorActivity) {
                    activity.finish()
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
