/*
 * Acts as the launch screen: it shows a splash, checks that the device has a required drawable,
 * and then routes the user to the device-not-supported dialog, a passcode update, a deep-link
 * target, the home screen or an onboarding dialog. onCreate records the launch state and schedules
 * a fallback so that runStartupFlow runs once after DELAY_MS if nothing else has started it. The
 * Branch session is started in onStart and restarted in onNewIntent. State set elsewhere in the
 * flow (pendingDeepLink, awaitingPasscodeUpdate, started) decides which branch runs.
 */
package app.compose.internal

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.LocaleList
import android.view.ViewTreeObserver.OnPreDrawListener
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.LocalView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.accountstatus.AccountStatusMarker
import app.base.BaseHost
import app.coroutine.LocalStorageDispatcher
import app.home.startup.DeferredValueProvider
import app.home.startup.SessionPlaceholder
import app.repository.AuthRepository
import app.statements.ui.DateEntryContent
import app.theme.ThemeMarker
import designsystem.AppSurface
import app.ui5.openHomeActivity
import config.AppConfiguration
import analytics.EventTracker
import auth.AuthHandler
import com.alleria.applaunch.api.DeepLinkPayload.DeepLinkPathJson
import com.alleria.branch.AlleRiaLaunchActivity
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.deeplinkapi.DeepLinkDispatcher
import io.branch.referral.Branch
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import launcher.LaunchDispatcherPlaceholder
import valvirix.ValviRixLauncher
import valvirix.PasscodeHostContext
import startup.LaunchAction
import tasks.BranchSessionListener
import timber.log.Timber
import com.mixpanel.android.mpmetrics.MixpanelAPI as MixpanelApi

abstract class StartupActivity : BaseHost() {
    // --- Injected ---

    @Inject
    internal lateinit var authRepository: AuthRepository

    @Inject
    internal lateinit var authHandler: AuthHandler

    @Inject
    internal lateinit var eventTracker: EventTracker

    @Inject
    internal lateinit var mixpanelApi: MixpanelApi

    @Inject
    internal lateinit var localStorageDispatcher: LocalStorageDispatcher

    /**
     * Declared as ThemeMarker, but at runtime it must be an AppConfiguration, because setContent
     * and handleDeepLink cast it and the cast throws otherwise.
     */
    @Inject
    internal lateinit var appConfiguration: ThemeMarker

    @Inject
    internal lateinit var valviRixLauncher: ValviRixLauncher

    /**
     * When isActive is true, the passcode update is put off and recorded in awaitingPasscodeUpdate
     * instead of being launched at once.
     */
    @Inject
    internal lateinit var onboardingBaseNavigator: AccountStatusMarker

    @Inject
    internal lateinit var homeNavigator: SessionPlaceholder

    @Inject
    internal lateinit var onboardingBaseProvider: LaunchDispatcherPlaceholder

    @Inject
    internal lateinit var deepLinkDispatcher: DeepLinkDispatcher

    // --- State ---

    internal var isReady = false
        private set
    internal var hasLaunchData = false
        private set
    internal var hasResourceSupport = false
        private set

    /**
     * Set to true as the first step of runStartupFlow so that the delayed fallback in onCreate
     * does not run the flow a second time.
     */
    @JvmField
    internal var started = false
    /**
     * A deep link held here takes priority over the intent's data when runStartupFlow chooses a
     * destination.
     */
    internal var pendingDeepLink: DeepLinkPathJson? = null
    /**
     * Set only when a passcode update is due while onboarding is active; the next handleDeepLink
     * consumes it.
     */
    private var awaitingPasscodeUpdate = false
    private val branchSessionListener = BranchSessionListener(this)

    // --- Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the splash screen is attached before the activity's first
        // frame.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        hasLaunchData = intent?.data != null

        // getResourceName throws NotFoundException when the drawable id cannot be resolved, so
        // this is false exactly when the drawable is missing, which leads to the
        // device-not-supported dialog.
        hasResourceSupport =
            try {
                resources.getResourceName(R.drawable.img_mobile_api_not_supported)
                true
            } catch (_: Resources.NotFoundException) {
                false
            }

        setTheme(R.style.AppTheme)
        setContent {
            (appConfiguration as AppConfiguration).render {
                AppSurface {}
                val rootView = LocalView.current.rootView
                // This one-shot pre-draw hook marks isReady at the moment the composed UI is first
                // about to draw.
                rootView.viewTreeObserver.addOnPreDrawListener(
                    object : OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            isReady = true
                            rootView.viewTreeObserver.removeOnPreDrawListener(this)
                            // The listener removes itself so it runs once, and returning false
                            // cancels that drawing pass.
                            return false
                        }
                    },
                )
            }
        }
        enableEdgeToEdge()

        // A relaunch that is not the task root and carries no link data simply closes, returning
        // before the fallback timer is scheduled.
        if (!isTaskRoot && intent.data == null) {
            finish()
            return
        }
        lifecycleScope.launch {
            // Starts the flow after the delay unless it has already been started.
            var timeoutHandled = false
            // The block runs each time the lifecycle reaches CREATED, and timeoutHandled limits
            // the fallback to one run; if the block is cancelled during the delay, the flag stays
            // false and the wait starts again on re-entry.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                if (!timeoutHandled) {
                    delay(DELAY_MS)
                    if (!started) runStartupFlow(null)
                    timeoutHandled = true
                }
            }
        }
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        hasLaunchData = intent.data != null
        // The Branch session is re-initialised only when the new intent carries the force flag set
        // to true.
        if (intent.hasExtra("branch_force_new_session") &&
            intent.getBooleanExtra("branch_force_new_session", false)
        ) {
            Branch.sessionBuilder(this).withCallback(branchSessionListener)
                .reInit()
        }
    }

    final override fun onStart() {
        super.onStart()
        // Marks the current intent so that Branch starts a fresh session for it.
        intent.putExtra("branch_force_new_session", true)
        Branch.sessionBuilder(this).withCallback(branchSessionListener)
            .withData(intent?.data)
            .init()
    }

    override fun onDestroy() {
        // Sends queued analytics events before the activity is torn down.
        mixpanelApi.flush()
        super.onDestroy()
    }

    // --- Startup flow ---

    internal suspend fun runStartupFlow(beforeStart: LaunchAction?) {
        started = true

        if (beforeStart != null) {
            // The caller's action gets at most DELAY_MS (6000 ms); if it takes longer it is
            // cancelled and the flow continues anyway.
            withTimeoutOrNull(DELAY_MS) { beforeStart.invoke() }
        }

        eventTracker.setScreenReaderEnabledProperty()
        val locales = LocaleList.getAdjustedDefault()
        val currentLocale = if (locales.isEmpty) "" else locales[0].toLanguageTag()
        eventTracker.setLanguageProperty(currentLocale)

        // A missing drawable stops the flow here: the dialog is the only exit and its action
        // button finishes the activity.
        if (!hasResourceSupport) {
            SimpleDialog.showActionDialog(
                resources.getString(R.string.device_not_supported),
                resources.getString(R.string.device_not_supported_message, resources.getString(R.string.app_name)),
                resources.getString(R.string.shut_down),
                onActionClicked = {
                    try {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                                .setPackage("com.android.vending"),
                        )
                    } catch (e: Exception) {
                        Timber.e(e, "Play store not found on device")
                    }
                    // The activity finishes even when the store could not be opened.
                    finish()
                },
                fragmentManager = supportFragmentManager,
            )
        } else {
            // Returns early only when the passcode update screen was launched; if the update was
            // deferred, routing goes on.
            if (isPasscodeUpdateNeeded()) return
            if (pendingDeepLink != null) {
                handleDeepLink(pendingDeepLink!!)
            } else {
                val deepLinkStr = intent.dataString
                // Links containing "app.link/" are not dispatched directly; together with the case
                // of no link at all, they fall through to auth resolution.
                if (deepLinkStr != null && !deepLinkStr.contains("app.link/")) {
                    handleDeepLink(DeepLinkPathJson(deepLinkStr))
                } else if (!resolveAuthState(this)) {
                    lifecycleScope.launch { localStorageDispatcher.dispatch() }
                    val initializer = DeferredValueProvider(this, 1)
                    val valueLazy = lazy(initializer)
                    DateEntryContent.showDialog(onboardingBaseProvider, this as AlleRiaLaunchActivity, valueLazy.value)
                    finish()
                }
            }
        }
    }

    private suspend fun isPasscodeUpdateNeeded(): Boolean {
        val authPreferences =
            authRepository.localStorage.authPreferences.first()
        // Both the launch lock and an authenticated session are required; if either is missing, no
        // passcode update is considered.
        if (!authPreferences.isOnLaunchLockEnabled) return false
        if (!authHandler.isAuthenticated()) return false

        if (onboardingBaseNavigator.isActive) {
            awaitingPasscodeUpdate = true
        } else {
            lifecycleScope.launch {
                valviRixLauncher.launch(this@StartupActivity, PasscodeHostContext.UPDATE)
            }
            return true
        }
        return false
    }

    private fun handleDeepLink(deepLink: DeepLinkPathJson) {
        pendingDeepLink = null
        // The link is cleared from both sources so that a later runStartupFlow cannot route it a
        // second time.
        intent.data = null

        if (awaitingPasscodeUpdate) {
            awaitingPasscodeUpdate = false
            val path = Uri.parse(deepLink.uriAsString).toString().replace((appConfiguration as AppConfiguration).deepLinkScheme, "").run(Uri::parse).path
            if (path != "screens/passcode/update") {
                lifecycleScope.launch {
                    valviRixLauncher.launch(this@StartupActivity, PasscodeHostContext.UPDATE)
                }
                return
            }
        }

        // The activity closes after handing the link to the dispatcher's intent. The passcode
        // branch above returns without finishing.
        startActivity(deepLinkDispatcher.createIntent(this, deepLink.uriAsString))
        finish()
    }

    // --- Companion ---

    companion object {
        /**
         * Used both as the fallback delay in onCreate and as the timeout for the beforeStart
         * action.
         */
        private const val DELAY_MS = 6000L

        /**
         * Opens home and returns true only for an authenticated user whose device is not
         * registered, flushing the event tracker in the background first. In every other case it
         * returns false and the caller shows the onboarding dialog.
         */
        suspend fun resolveAuthState(activity: StartupActivity): Boolean {
            if (!activity.authHandler.isAuthenticated()) return false
            if (activity.authRepository.getDeviceIsRegistered()) return false
            activity.lifecycleScope.launch { activity.eventTracker.flush() }
            openHomeActivity(activity.homeNavigator, activity)
            return true
        }
    }
}
