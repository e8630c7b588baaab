package app.home.tabs

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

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
    // Destinations name their fragment class, as a navigation XML graph does (android:name), so the
    // home shell builds without compiling every tab's feature.
    fun addTab(tab: BottomNavigationTab, fragmentClassName: String) {
        val destination = FragmentNavigator.Destination(fragmentNavigator)
        destination.id = tab.menuId
        destination.setClassName(fragmentClassName)
        graph.addDestination(destination)
    }
    addTab(BottomNavigationTab.Wallet, "com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment")
    addTab(BottomNavigationTab.Ewa, "com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment")
    addTab(BottomNavigationTab.Rewards, "com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment")
    addTab(BottomNavigationTab.Account, "com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment")
    addTab(BottomNavigationTab.GalveMex, "com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment")
    graph.setStartDestination(startDestinationId)
    return graph
}
