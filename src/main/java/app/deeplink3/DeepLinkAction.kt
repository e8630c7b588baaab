/*
 * Routes three kinds of deep link through one DeepLinkHandler, with the kind fixed by whichever
 * constructor built the instance. Each constructor sets kind and stores its two arguments in the
 * untyped dependency and navigator fields. Both canHandle and handleDeepLink branch on kind and
 * cast those fields back, so each cast holds only for the matching constructor. handleDeepLink
 * never checks the path itself; it acts on any uri according to kind alone.
 */
package app.deeplink3

import app.repository.LocationPreferencesStore
import app.location.ScopeMarker
import app.home.startup.SessionPlaceholder
import app.theme.CardType
import app.theme.ThemeMarker
import theme2.AppThemeProvider
import analytics.EventTracker
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.deeplink5.DeepLinkHandleLambda
import app.ui5.launchActivity
import app.ui5.openHomeActivity
import androidx.activity.result.ActivityResultLauncher
import deeplink.DeepLinkHandler
import login.LoginNavigator

class DeepLinkAction private constructor() : DeepLinkHandler {

    /**
     * 0 means the pay screen and 1 the write-review screen; any other value is treated as login.
     * Only the constructors set it.
     */
    private var kind = 0
    /**
     * Typed as Any so that one class can carry three different argument pairs; every branch casts
     * it back to the type its constructor stored.
     */
    private var dependency: Any? = null
    private var navigator: Any? = null

    constructor(
        setupStore: ScopeMarker,
        navigator: SessionPlaceholder,
    ) : this() {
        kind = 0
        this.dependency = setupStore
        this.navigator = navigator
    }

    constructor(configurationProvider: ThemeMarker, appNavigationHandler: EventTracker) : this() {
        kind = 1
        this.dependency = configurationProvider
        this.navigator = appNavigationHandler
    }

    constructor(appStarter: ThemeMarker, loginNavigator: LoginNavigator) : this() {
        kind = 2
        this.dependency = appStarter
        this.navigator = loginNavigator
    }

    override suspend fun handleDeepLink(
        uri: Uri,
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>,
        deepLinkLambda: DeepLinkHandleLambda,
    ) {
        when (this.kind) {
            0 -> {
                val depStore = this.dependency as ScopeMarker
                val storeNav = this.navigator as SessionPlaceholder
                // The uri's location_id query parameter wins; without it the stored preferences
                // supply the id, so the setup object must also be a LocationPreferencesStore for
                // the cast. For a uri ending in ?location_id=42, location_id_to_change becomes
                // "42".
                val queryParam = uri.getQueryParameter("location_id")
                    ?: (depStore as LocationPreferencesStore).getPreferences().locationId
                val argsMap = mapOf(
                    Pair("calling_activity", 9006),
                    Pair("action", "branchPay"),
                    Pair("location_id_to_change", queryParam),
                )
                openHomeActivity(storeNav, activity, argsMap)
            }
            1 -> {
                // The ThemeMarker given to the second constructor must also be an
                // AppThemeProvider, whose brand package name selects the store listing.
                val depProvider = this.dependency as AppThemeProvider
                val handler = this.navigator as EventTracker
                val packageName = depProvider.brand.packageName
                // The market: scheme is tried first. If no activity can handle it, the web store
                // page for the same package is opened instead.
                try {
                    activity.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$packageName"))
                    )
                } catch (_: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=$packageName"))
                    )
                }
                // Tracking and finish run only after a store screen has been started.
                handler.trackEvent("general:deepLink|writeReview")
                activity.finish()
            }
            else -> {
                // Only the exact value external-signup sets the flag; a missing parameter yields
                // null and so false.
                val isExternalSignUp = uri.getQueryParameter("source") == "external-signup"
                val depLoginNav = this.navigator as LoginNavigator
                depLoginNav.startLogin(activity, resultLauncher, isExternalSignUp)
            }
        }
    }

    /**
     * Paths must match exactly, so screens/pay/ does not match. For the login kind, one brand
     * value is refused, and the cast requires the stored object to be an AppThemeProvider.
     */
    override fun canHandle(path: String): Boolean = when (this.kind) {
        0 -> path == "screens/pay"
        1 -> path == "screens/write-review"
        else -> path == "onboarding/account/login" && (this.dependency as AppThemeProvider).brand != CardType.UberProCard
    }
}
