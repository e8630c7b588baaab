package app.home.listeners

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom bar selection on the home screen: the tapped tab's destination is shown (each tab keeps
 * its own back stack) and the tap is tracked.
 */
class TabSelectionListener(
    private val kind: Int,
    private val navController: NavController,
    private val homeActivity: HomeActivity,
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val destinationId = item.itemId
        if (navController.graph.findNode(destinationId) == null) return false
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.graph.startDestinationId, inclusive = false, saveState = true)
            .build()
        navController.navigate(destinationId, null, options)
        tabFor(destinationId)?.let(homeActivity::trackTabTap)
        return true
    }

    private fun tabFor(menuId: Int): BottomNavigationTab? =
        listOf(
            BottomNavigationTab.Wallet,
            BottomNavigationTab.Ewa,
            BottomNavigationTab.Rewards,
            BottomNavigationTab.Account,
            BottomNavigationTab.GalveMex,
        ).firstOrNull { it.menuId == menuId }
}
