package com.alleria.home.impl

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import analytics.EventTracker
import announcements.AnnouncementDependencies
import app.account.AccountNavigator
import app.auth.MaintenanceDependencies
import app.auth.TermsCheckManager
import app.auth.ThemeApplier
import app.benefits.GalveMexNavigator
import app.coordinator2.CoordinatorInjector
import app.base.BaseHost
import app.debug.DebugKeyListener
import app.di2.ActivityComponentManager
import app.dispatch12.ZendeskDataCleaner
import app.events2.EventEmitter
import app.flags.BottomNavigationController
import app.ewa.EwaCoreNavigator
import app.home.startup.HomeActivityHolder
import app.home.startup.HomeDestinationListener
import app.home.startup.NightModeUpdateTask
import app.home.startup.homeEvent
import app.location.ScopeMarker
import app.location.ValueMarker
import app.model.KeyedParcelable
import app.repository.UserLocalStorageRepository
import app.rewards.RewardsNavigator
import app.session2.ChannelSession
import app.support2.ZendeskSupportSubmitter
import app.theme.ThemeMarker
import app.braze.BrazeTracker
import app.ui.compose.handleHomeCoordinatorOutput
import updates.InAppUpdater
import app.wrapper.TypedHolder
import com.alleria.home.impl.coordinator.HomeCoordinatorFragment
import com.alleria.home.impl.coordinator.HomeCoordinatorInput
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.hilt.internal.GeneratedComponentManager
import host.AppFlagsHost
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import launcher.DialogIntentFactory
import model.parcel.EventPayload
import navigation.BottomNavigationHost

/**
 * The home shell: the home coordinator picks the location and the tabs, then the bottom bar and
 * the tab graph are built from its output; sticky events (tab and location changes) are consumed
 * while the screen lives.
 */
class HomeActivity : BaseHost(), GeneratedComponentManager<Any>, BottomNavigationHost, AppFlagsHost, BottomNavigationController {

    // --- Set by CoordinatorInjector (kind 2), under the names it uses ---

    @JvmField
    var injected = false
    lateinit var featureFlags: ThemeMarker
    lateinit var appLaunchNavigator: DialogIntentFactory
    lateinit var brazeTracker: BrazeTracker
    lateinit var eventTracker: EventTracker
    lateinit var mixpanelApi: MixpanelAPI
    lateinit var sessionManager: ValueMarker
    lateinit var appConfig: EventEmitter
    lateinit var lifecycleLogger: TypedHolder
    lateinit var appStartup: ScopeMarker
    lateinit var routeHandler: ThemeApplier
    lateinit var pushNotifier: ChannelSession
    lateinit var permissionHelper: ZendeskSupportSubmitter
    lateinit var themeController: ZendeskDataCleaner
    lateinit var inAppUpdateHandler: InAppUpdater
    lateinit var accountNavigator: AccountNavigator
    lateinit var galveMexNavigator: GalveMexNavigator
    lateinit var rewardsNavigator: RewardsNavigator
    // The wallet tab's entry point; CoordinatorInjector builds it (an R8-merged Forage class), and
    // the home tab graph only passes it on.
    lateinit var walletCoreNavigator: Any
    lateinit var ewaCoreNavigator: EwaCoreNavigator
    lateinit var appNavigator: TermsCheckManager
    lateinit var homeActivityContextProvider: HomeActivityHolder
    lateinit var debugOnlyKeyListener: DebugKeyListener
    lateinit var remoteConfig: AnnouncementDependencies
    lateinit var navigationHandler: MaintenanceDependencies
    lateinit var dispatcher: CoroutineDispatcher

    // --- The same values under the names the home code reads them by ---

    val eventHandler: EventEmitter get() = appConfig
    val appConfiguration: ThemeMarker get() = featureFlags
    val locationRepository: ScopeMarker get() = appStartup
    val userRepository: UserLocalStorageRepository get() = sessionManager as UserLocalStorageRepository
    val handleUnacceptedTerms: TermsCheckManager get() = appNavigator
    val updateNightMode: ThemeApplier get() = routeHandler
    val clearZendeskData: ZendeskDataCleaner get() = themeController
    val hasUnreadMessages: TypedHolder get() = lifecycleLogger
    val getAllScheduledMaintenance: MaintenanceDependencies get() = navigationHandler
    val announcementSnackbarHandler: AnnouncementDependencies get() = remoteConfig
    val isChatEnabledAndAuthenticated: ChannelSession get() = pushNotifier
    val authenticateWithZendesk: ZendeskSupportSubmitter get() = permissionHelper

    var binding: HomeActivityBinding? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()

    init {
        addOnContextAvailableListener(CoordinatorInjector(this, 2))
    }

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeActivityContextProvider.activity = this
        val views = HomeActivityBinding(this)
        binding = views
        setContentView(views.root)

        if (savedInstanceState == null) {
            val navHost = NavHostFragment()
            supportFragmentManager.beginTransaction()
                .replace(views.navHostContainer.id, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
            navHost.navController.addOnDestinationChangedListener(HomeDestinationListener(this))
            startCoordinator(intent.getStringExtra("location_id_to_change")?.takeIf { it.isNotBlank() })
        }

        // The coordinator's outputs (tabs ready, or finish) are handled by the home output handler.
        supportFragmentManager.setFragmentResultListener(HomeCoordinatorFragment.HOME_KEY, this) { _, bundle ->
            @Suppress("DEPRECATION")
            handleHomeCoordinatorOutput(this, bundle.getParcelable("output_key"))
        }

        lifecycleScope.launch { homeEvent() }
        lifecycleScope.launch { NightModeUpdateTask(this@HomeActivity).run() }
    }

    override fun onDestroy() {
        if (homeActivityContextProvider.activity === this) {
            homeActivityContextProvider.activity = null
        }
        binding = null
        super.onDestroy()
    }

    /** Starts (or restarts) the home coordinator for the given location; null keeps the saved one. */
    fun navigateToCoordinator(locationId: String?) {
        val views = binding ?: return
        val fragment = HomeCoordinatorFragment()
        fragment.arguments = bundleOf("input_key" to HomeCoordinatorInput(locationId))
        hideBottomNavigation()
        supportFragmentManager.beginTransaction()
            .replace(views.coordinatorContainer.id, fragment, HomeCoordinatorFragment.HOME_KEY)
            .commit()
    }

    private fun startCoordinator(locationId: String?) = navigateToCoordinator(locationId)

    /** A location change from a sticky event restarts the home flow for that location. */
    fun changeLocation(locationId: String) = navigateToCoordinator(locationId)

    override fun selectTab(tab: KeyedParcelable) {
        val bottomNavigation = binding?.bottomNavigation ?: return
        if (tab is BottomNavigationTab && bottomNavigation.menu.findItem(tab.menuId) != null) {
            bottomNavigation.selectedItemId = tab.menuId
        }
    }

    override fun showBottomNavigation() {
        binding?.bottomNavigation?.visibility = View.VISIBLE
    }

    override fun hideBottomNavigation() {
        binding?.bottomNavigation?.visibility = View.GONE
    }

    /** Redraws the tab's icon; only the account tab changes icon, with its notification flag. */
    fun updateTabIcon(tab: BottomNavigationTab) {
        val item = binding?.bottomNavigation?.menu?.findItem(tab.menuId) ?: return
        if (tab is BottomNavigationTab.Account) {
            item.setIcon(if (tab.enabled) R.drawable.account_icon else R.drawable.account_tab_icon)
        }
    }

    /** Records a tap on a tab and refreshes its icon. */
    fun trackTabTap(tab: BottomNavigationTab) {
        eventTracker.sendEvent("home:tab|tap", mapOf("tab" to tab.toString()))
        updateTabIcon(tab)
    }

    /**
     * Acts on the action the intent carries once the tabs exist: a deep-linked tab event is handed
     * to the event handler, which selects the tab; the action is removed so it runs once.
     */
    fun handleIntentAction() {
        val currentIntent = intent ?: return
        when (currentIntent.getStringExtra("action")) {
            "DEEP_LINK_TAB" -> {
                @Suppress("DEPRECATION")
                val event = currentIntent.getParcelableExtra<EventPayload>("home_tab_event")
                if (event != null) {
                    lifecycleScope.launch { eventHandler.emitEvent(event) }
                }
            }
        }
        currentIntent.removeExtra("action")
        currentIntent.removeExtra("home_tab_event")
    }
}
