package app.home.tabs

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment

/**
 * The home screen's tab graph: one destination per tab, under the tab's menu id, so the bottom bar
 * item and its destination share an id; the graph starts on [startDestinationId].
 * The tab navigators are the tabs' own entry points; the graph opens each tab's coordinator.
 */
fun buildHomeNavGraph(
    navController: NavController,
    accountNavigator: Any,
    galveMexNavigator: Any,
    rewardsNavigator: Any,
    walletCoreNavigator: Any,
    ewaCoreNavigator: Any,
    startDestinationId: Int,
): NavGraph {
    val provider = navController.navigatorProvider
    val fragmentNavigator = provider.getNavigator(FragmentNavigator::class.java)
    val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
    fun addTab(tab: BottomNavigationTab, fragment: Class<out Fragment>) {
        val destination = FragmentNavigator.Destination(fragmentNavigator)
        destination.id = tab.menuId
        destination.setClassName(fragment.name)
        graph.addDestination(destination)
    }
    addTab(BottomNavigationTab.Wallet, WalletCoordinatorFragment::class.java)
    addTab(BottomNavigationTab.Ewa, EwaCoordinatorFragment::class.java)
    addTab(BottomNavigationTab.Rewards, RewardsCoordinatorFragment::class.java)
    addTab(BottomNavigationTab.Account, AccountCoordinatorFragment::class.java)
    addTab(BottomNavigationTab.GalveMex, GalveMexCoordinatorFragment::class.java)
    graph.setStartDestination(startDestinationId)
    return graph
}
