package app.home.startup

import events.AppEvent
import events.AuthenticatedEvent
import events.ClearDataEvent
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

/**
 * Handles an event on the home screen: refreshes the account tab flag when chat is enabled,
 * or clears the Zendesk data and authenticates with Zendesk again.
 */
class HomeStartupTask(private val event: AppEvent, private val activity: HomeActivity) {

    /**
     * Only AuthenticatedEvent and ClearDataEvent are handled; any other event leaves the screen
     * untouched.
     */
    suspend fun run() {
        if (event is AuthenticatedEvent) {
            if (activity.isChatEnabledAndAuthenticated.isSupportEnabled()) {
                val preferences = activity.userRepository.getData()
                // The tab is enabled after any retry or while the email is unverified. For
                // example, no unread messages with a verified email disables it.
                BottomNavigationTab.Account.enabled = event.unreadMessageCount > 0 || !preferences.userEmailVerified
                // The flag is set off the UI thread, so the tab refresh is posted to the UI
                // thread.
                activity.runOnUiThread(AccountTabRunnable(activity, 0))
            }
        } else if (event is ClearDataEvent) {
            // Clearing runs before the new authentication is submitted, so the new session does
            // not mix with stale data.
            activity.clearZendeskData.clear()
            activity.authenticateWithZendesk.submit()
        }
    }
}
