/*
 * Routes deep-link paths to one tab of the home screen's bottom navigation. Each instance is bound
 * to a tabIndex: canHandle accepts only the exact paths listed for that index, and handleDeepLink
 * opens the home activity with a StickyEvent.ChangeTab naming that index's tab and carrying the
 * incoming uri. Both methods map 0 to GalveMex, 1 to Rewards, 2 to Account and any other index to
 * Wallet, so a path accepted by canHandle leads to the tab whose list contains it.
 */
package app.deeplink2

import android.app.Activity
import android.net.Uri
import deeplink.DeepLinkHandler
import app.deeplink5.DeepLinkHandleLambda
import app.home.startup.SessionPlaceholder
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui5.openHomeActivity
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

/**
 * Outside 0 to 2, including negatives, every tabIndex falls to the Wallet case.
 */
internal class HomeTabDeepLinkHandler(
    private val homeNavigator: SessionPlaceholder,
    private val tabIndex: Int
) : DeepLinkHandler {
    override suspend fun handleDeepLink(
        uri: Uri,
        activity: Activity,
        navigationArgs: ActivityResultLauncher<Intent>,
        handleLambda: DeepLinkHandleLambda
    ) {
        // The tab is chosen from tabIndex alone, not from the uri; the uri only travels unchanged
        // inside the ChangeTab event.
        when (tabIndex) {
            // Every branch passes the same calling_activity and action entries; only the tab in
            // home_tab_event differs.
            0 -> openHomeActivity(
                homeNavigator,
                activity,
                mapOf(
                    "calling_activity" to 9006,
                    "action" to "DEEP_LINK_TAB",
                    "home_tab_event" to StickyEvent.ChangeTab(
                        BottomNavigationTab.GalveMex,
                        uri
                    )
                )
            )
            1 -> openHomeActivity(
                homeNavigator,
                activity,
                mapOf(
                    "calling_activity" to 9006,
                    "action" to "DEEP_LINK_TAB",
                    "home_tab_event" to StickyEvent.ChangeTab(BottomNavigationTab.Rewards, uri)
                )
            )
            2 -> openHomeActivity(
                homeNavigator,
                activity,
                mapOf(
                    "calling_activity" to 9006,
                    "action" to "DEEP_LINK_TAB",
                    "home_tab_event" to StickyEvent.ChangeTab(BottomNavigationTab.Account, uri)
                )
            )
            else -> openHomeActivity(
                homeNavigator,
                activity,
                mapOf(
                    "calling_activity" to 9006,
                    "action" to "DEEP_LINK_TAB",
                    "home_tab_event" to StickyEvent.ChangeTab(BottomNavigationTab.Wallet, uri)
                )
            )
        }
    }

    /**
     * Matching is exact string equality, with no prefix or case folding, so for index 1
     * "screens/rewards/" or "screens/rewards/other" is rejected.
     */
    override fun canHandle(path: String): Boolean = when (tabIndex) {
        0 -> path == "screens/benefits-marketplace"
        1 -> path == "screens/rewards" || path == "screens/rewards/view-online-offers"
        // This list includes "screens/wallet/statement", so with index 2 that wallet path opens
        // the Account tab rather than Wallet.
        2 -> path == "screens/edit-profile" || path == "screens/support" || path == "screens/account/statements/create" || path == "screens/account/notification-settings" || path == "screens/account/disputes/view" || path == "screens/account" || path == "screens/account/statements" || path == "screens/account/workplaces/add" || path == "screens/wallet/statement" || path == "screens/support/chat"
        else -> when (path) {
            "screens/wallet/add-funds", "screens/wallet/move-funds/otc-withdrawal", "screens/wallet/direct-deposit", "screens/wallet/card-controls/atm-limits", "screens/wallet/add-funds/ebt-cash-card", "screens/wallet/card-controls", "screens/wallet/replace-card", "screens/wallet/move-funds/bill-pay", "screens/wallet/move-funds/atm", "screens/wallet/savings", "screens/wallet", "screens/wallet/card-tokenization", "screens/wallet/move-funds/bank", "screens/wallet/savings/edit/auto-contributions", "screens/wallet/move-funds/bank/add", "screens/wallet/move-funds", "screens/wallet/activate-card" -> true
            else -> false
        }
    }
}
