/*
 * Routes an incoming deep link URI, in order, to home, an error dialog or a matching handler. It
 * first strips the app scheme and checks whether the brand's home paths match. Then it picks a
 * handler, checks authorization for paths that are not public and records shortcut use. Last, it
 * runs the handler. Every dead end either opens home for an authorized user or shows a dialog and
 * finishes the activity.
 */
package app.deeplink5

import analytics.EventTracker
import android.app.Activity
import android.net.Uri
import androidx.core.content.pm.ShortcutManagerCompat
import app.auth.AuthHandler
import app.deeplinkapi.DeepLinkPaths
import app.handlers.DeepLinkHandlerSet
import app.home.startup.SessionPlaceholder
import app.logging.Logger
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.text3.titleCaseWords
import app.theme.CardType
import app.theme.ThemeMarker
import app.ui5.openHomeActivity
import com.alleria.R
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import launcher.DialogIntentFactory

class DeepLinkProcessor(
    private val deepLinkHandlers: DeepLinkHandlerSet,
    private val appConfiguration: ThemeMarker,
    private val appLaunchNavigator: DialogIntentFactory,
    private val homeNavigator: SessionPlaceholder,
    private val authHandler: AuthHandler,
    private val analytics: EventTracker
) {

    suspend fun processDeepLink(rawUri: Uri, activity: Activity, resultLauncher: ActivityResultLauncher<Intent>, shortcutId: String?) {
        // Strip the app's deep link scheme so that only the path is matched
        val uri = Uri.parse(rawUri.toString().replace(appConfiguration.deepLinkScheme, ""))

        // The brand picks which list of home paths counts, and BranchCard never treats a path as
        // home.
        val isLandingHome = when (appConfiguration.brand) {
            CardType.BranchCard -> false
            CardType.UberProCard -> uri.path in DeepLinkPaths.uberProHomePaths
            CardType.ComoCard, CardType.ChariotCard, CardType.FuboCard, CardType.EverydayCard, CardType.NotifyCard,
            CardType.InstacartCard, CardType.Ushg -> uri.path in DeepLinkPaths.homePaths
        }

        // Home links skip handler lookup and the public-path check, and navigateWhenAuthorized
        // applies the auth check instead.
        if (isLandingHome) {
            navigateWhenAuthorized(activity)
            return
        }

        // The first handler in the set's order whose canHandle accepts the path wins, and a null
        // path yields no handler.
        val handler = uri.path?.let { path -> deepLinkHandlers.firstOrNull { it.canHandle(path) } }

        if (handler == null) {
            handleUnexpectedUri(uri, activity)
            return
        }

        // Paths that are not public need an authorized user, and otherwise the user sees a login
        // dialog and the activity finishes.
        if (uri.path !in DeepLinkPaths.publicPaths && !authHandler.isAuthorized()) {
            // Card activation gets its own title and a brand-specific message, while every other
            // path gets only a generic message.
            val (titleRes, message) = if (uri.path == "screens/wallet/activate-card") {
                val brand = activity.getString(R.string.activate_card_brand_uberpro).let {
                    // Only the UberProCard brand passes the brand string through titleCaseWords.
                    if (appConfiguration.brand == CardType.UberProCard) titleCaseWords(1, it) else it
                }

                Pair(R.string.activate_card_title, activity.getString(R.string.activate_card_message, brand))
            } else {
                Pair(null, activity.getString(R.string.deep_link_login_required))
            }
            showErrorAndFinish(
                activity,
                DialogContent.Error(titleRes?.let { StringOrResValue.ResValue(it) }, StringOrResValue.StringValue(message))
            )
            return
        }

        // This check runs only after a handler has matched, so these paths still need a registered
        // handler.
        if (uri.path in DeepLinkPaths.homeWhenAuthorizedPaths && authHandler.isAuthorized()) {
            openHomeActivity(homeNavigator, activity)
            return
        }

        // Quick action analytics and usage reporting happen only for launches from a shortcut.
        if (shortcutId != null) {
            trackQuickAction(uri.path)
            ShortcutManagerCompat.reportShortcutUsed(activity, shortcutId)
        }

        // The handler may hand back a URI it cannot handle, which then goes through the same
        // unexpected-URI fallback.
        handler.handleDeepLink(uri, activity, resultLauncher) { handleUnexpectedUri(it, activity) }
    }

    suspend fun handleUnexpectedUri(uri: Uri, activity: Activity) {
        Logger.d(IllegalArgumentException("Unexpected Deep link - uri: $uri"))
        navigateWhenAuthorized(activity)
    }

    suspend fun navigateWhenAuthorized(activity: Activity) {
        if (authHandler.isAuthorized()) {
            openHomeActivity(homeNavigator, activity)
            return
        }

        // With no error, the dialog intent gets a null title and a null message.
        showErrorAndFinish(activity, null)
    }

    /**
     * Launches the dialog activity from DialogIntentFactory, then finishes the current activity so
     * it does not stay on the back stack.
     */
    fun showErrorAndFinish(activity: Activity, error: DialogContent.Error? = null) {
        val launchIntent = appLaunchNavigator.createDialogIntent(
            activity,
            error?.title?.resolveLabel(activity),
            error?.message?.resolveLabel(activity),
            null,
            false
        )

        activity.startActivity(launchIntent)
        activity.finish()
    }

    // Home screen quick actions open these paths through app shortcuts
    private fun trackQuickAction(path: String?) {
        // Paths not listed here are not tracked, because there is no else branch.
        when (path) {
            "screens/wallet/add-funds" -> analytics.trackEvent("homeScreen:quickAction|addFunds.tap")
            "screens/pay" -> analytics.trackEvent("homeScreen:quickAction|takeAdvance.tap")
            "screens/wallet/move-funds" -> analytics.trackEvent("homeScreen:quickAction|moveFunds.tap")
        }
    }

}
