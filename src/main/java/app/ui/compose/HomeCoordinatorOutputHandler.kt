package app.ui.compose

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import announcements.AnnouncementInitialState
import announcements.LoadAnnouncement
import announcements.ShowAnnouncement
import app.theme.CardType
import app.home.listeners.TabSelectionListener
import app.home.startup.DeferredValueProvider
import app.home.startup.LoadAccountTabCoroutine
import app.home.tabs.buildHomeNavGraph
import app.home.tabs.ewaTabTitleRes
import app.home.tabs.showScheduledMaintenance
import app.logging.logWarning
import app.repository.LocationPreferencesStore
import app.ui.listeners.ReselectListener
import com.alleria.home.impl.HomeActivity
import com.alleria.home.impl.R
import com.alleria.home.impl.coordinator.HomeCoordinatorOutput
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Account
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.GalveMex
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Ewa
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Rewards
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Wallet
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

/**
 * HomeActivity's handling of its coordinator's output (the home branch of [LambdaDispatcher], id 18):
 * ContinueWithLocationData builds the bottom navigation and its graph, FinishHomeActivity closes the
 * activity.
 */
fun handleHomeCoordinatorOutput(state: HomeActivity, input: Any?) {
    val workplaceEvent = input
    val localState = state
    // Only ContinueWithLocationData builds the home screen. FinishHomeActivity closes the
    // activity, and any other output is only logged.
    if (workplaceEvent is HomeCoordinatorOutput.ContinueWithLocationData) {
        @Suppress("UNCHECKED_CAST")
        val bottomNavigationTabs: List<BottomNavigationTab> = workplaceEvent.bottomNavigationTabs as List<BottomNavigationTab>
        // The lazy is read twice below but computed once. A null or blank value skips the
        // saved-location lookup entirely.
        val locationToChangeLazy = lazy(LazyThreadSafetyMode.NONE, DeferredValueProvider(localState, 0))
        val locationToChange = locationToChangeLazy.value as String?
        val savedLocationId = if (!locationToChange.isNullOrBlank()) {
            (localState.locationRepository as LocationPreferencesStore).getPreferences().locations.firstOrNull {
                it.id == locationToChangeLazy.value as String?
            }
        } else null
        // When a saved location matches, the extra is removed before navigating, so a
        // later pass over the same intent does not redirect again, and the tab setup below
        // is skipped.
        if (savedLocationId != null) {
            localState.intent.removeExtra("location_id_to_change")
            localState.navigateToCoordinator(savedLocationId.id)
        } else {
            val visibleNavigationTabIds = ArrayList<Int>()
            with(checkNotNull(localState.binding)) {
                with(bottomNavigation) {
                    // The menu is cleared first so that handling this event again rebuilds
                    // the tabs instead of appending duplicates.
                    menu.clear()
                    bottomNavigationTabs.forEach {
                        // The order is the tab's position in the list. With duplicate
                        // entries, indexOf returns the first position for each copy.
                        val order = bottomNavigationTabs.indexOf(it)
                        when (it) {
                            Wallet -> {
                                val item = menu.add(0, R.id.wallet_tab, order,
                                    R.string.wallet_screen_title)
                                item.setTitle(R.string.wallet_screen_title)
                                checkNotNull(item.setIcon(R.drawable.wallet_tab_icon))
                            }
                            Ewa -> {
                                val label = ewaTabTitleRes((localState.locationRepository as LocationPreferencesStore)
                                    .getPreferences().ewaConfig.productType(), true)
                                val item = menu.add(0, R.id.ewa_tab, order, label)
                                item.setTitle(label)
                                checkNotNull(item.setIcon(R.drawable.ewa_tab_icon))
                            }
                            Rewards -> {
                                val item = menu.add(0, R.id.rewards_tab, order, R.string.rewards_title)
                                item.setTitle(R.string.rewards_title)
                                checkNotNull(item.setIcon(R.drawable.rewards_tab_icon))
                            }
                            is Account -> {
                                val item = menu.add(0, R.id.account_tab, order, R.string.account_title)
                                item.setTitle(R.string.account_title)
                                checkNotNull(item.setIcon(
                                        if (it.enabled) {
                                            R.drawable.account_icon
                                        } else R.drawable.account_tab_icon))
                            }
                            // The marketplace item is added only for the Branch card brand.
                            // For other brands no menu item is created.
                            GalveMex -> {
                                when (localState.appConfiguration.brand) {
                                    CardType.BranchCard -> {
                                        val item = menu.add(0, R.id.marketplace_tab, order, R.string.marketplace_screen_title)
                                        item.setTitle(R.string.marketplace_screen_title)
                                        checkNotNull(item.setIcon(R.drawable.marketplace_tab_icon))
                                    }
                                    else -> {}
                                }
                            }
                        }
                        // The tab's menu id is recorded even when no menu item was added
                        // for it, as happens with the marketplace tab on other brands.
                        visibleNavigationTabIds.add(it.menuId)
                    }
                    val navHostFragment = localState.supportFragmentManager.findFragmentById(
                        with(localState.binding!!) { navHostContainer.id }
                    ) as NavHostFragment
                    val navController = navHostFragment.navController
                    // The first menu item becomes the start destination of the graph. If
                    // no items were added, getItem(0) throws.
                    val orderId = menu.getItem(0).itemId
                    val graph = buildHomeNavGraph(
                        navController,
                        localState.accountNavigator,
                        localState.galveMexNavigator,
                        localState.rewardsNavigator,
                        localState.walletCoreNavigator,
                        localState.ewaCoreNavigator,
                        orderId
                    )
                    // The graph has to be set before setupWithNavController, which needs a
                    // graph to match menu items to destinations.
                    navController.setGraph(graph, null)
                    setupWithNavController(navController)
                    // These listeners are set after setupWithNavController, so they
                    // replace the selection listener that call installs.
                    setOnItemSelectedListener(
                        TabSelectionListener(9, navController, localState))
                    setOnItemReselectedListener(
                        ReselectListener(11))
                    // The start item's id is mapped back to its tab so the initial tab
                    // counts as a tap. An id matching no tab skips tracking.
                    val activeTerminableRef = when (orderId) {
                        Wallet.menuId -> Wallet
                        Ewa.menuId -> Ewa
                        Rewards.menuId -> Rewards
                        Account.menuId -> Account
                        GalveMex.menuId -> GalveMex
                        else -> null
                    }
                    if (activeTerminableRef != null) {
                        localState.trackTabTap((activeTerminableRef))
                    }
                    // A null tint list leaves the icons in their own drawable colors
                    // instead of a tinted color.
                    itemIconTintList = null
                    localState.showBottomNavigation()
                    localState.lifecycleScope.launch(
                        localState.dispatcher,
                        block = LoadAccountTabCoroutine(localState,
                            null))
                    localState.handleIntentAction()
                    // The flag is set before checkTerms runs, so the check always happens
                    // on this pass.
                    localState.handleUnacceptedTerms.needsTermsCheck =
                        true
                    localState.handleUnacceptedTerms
                        .checkTerms(localState)
                    with(localState.binding) {
                        // The compose view hosts the announcement snackbar (its store is the
                        // announcement dependencies' SnackbarHostState), as app.flow.ScreenContentLambda
                        // kind 3/8 (an R8-merged lambda kept out of the build) did: a scheduled
                        // window's time and length, whose action runs LoadAnnouncement (the id is
                        // stored, so the window is not announced again) and ends the announcement.
                        this!!.composeView.setContent {
                            val announcements = localState.announcementSnackbarHandler
                            SnackbarHost(announcements.store)
                            val announcement = announcements.state.collectAsState().value as? ShowAnnouncement
                            val text = announcement?.let { stringResource(R.string.maintenance_scheduled, it.currentDateTime.withZoneSameInstant(ZoneId.systemDefault())
                                .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)), it.maintenanceTimeMinutes) }
                            val action = stringResource(R.string.core_text_gotit)
                            LaunchedEffect(announcement) {
                                if (announcement != null && announcements.store.showSnackbar(text!!, action) == SnackbarResult.ActionPerformed) {
                                    announcements.scope.launch { LoadAnnouncement(announcements, announcement.announcementId)(this) }
                                    announcements.state.value = AnnouncementInitialState
                                }
                            }
                        }
                    }
                    showScheduledMaintenance(
                        localState.getAllScheduledMaintenance,
                        localState)
                }
            }
        }
    } else if (workplaceEvent is HomeCoordinatorOutput.FinishHomeActivity) {
        localState.finish()
    } else {
        logWarning("Unexpected output")
    }
}
