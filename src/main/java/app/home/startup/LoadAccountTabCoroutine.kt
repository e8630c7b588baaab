package app.home.startup

import com.alleria.home.impl.HomeActivity
import com.alleria.models.api.user.UserPreferences
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

internal suspend fun HomeActivity.loadAccountTab() {
    val userPreferences: UserPreferences = userRepository.getData()
    val hasUnread = hasUnreadMessages.isEnabled()
    // The tab is disabled only when there are no unread messages and the email is verified.
    BottomNavigationTab.Account.enabled =
        !(!hasUnread && userPreferences.userEmailVerified)
    runOnUiThread(AccountTabRunnable(this, 0))
}
