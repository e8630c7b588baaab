package app.home.startup

import com.alleria.home.impl.HomeActivity
import com.alleria.models.api.user.UserPreferences
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import kotlinx.coroutines.CoroutineScope

internal suspend fun HomeActivity.loadAccountTab() {
    val userPreferences: UserPreferences = userRepository.getData()
    val hasUnread = hasUnreadMessages.isEnabled()
    // The tab is disabled only when there are no unread messages and the email is verified.
    BottomNavigationTab.Account.enabled =
        !(!hasUnread && userPreferences.userEmailVerified)
    runOnUiThread(AccountTabRunnable(this, 0))
}

/**
 * The same account-tab refresh as a coroutine body, for launching on the home screen's scope; the
 * second argument is unused.
 */
class LoadAccountTabCoroutine(
    private val activity: HomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadAccountTab()
    }
}
