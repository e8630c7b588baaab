package com.alleria.home.impl

import android.content.Intent
import android.view.Choreographer
import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.home.coordinator.HandleAddWorkplaceResult
import com.alleria.home.impl.coordinator.HomeCoordinatorFragment
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/** A signed-in user's home shell builds its tabs from the home coordinator and switches between them. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    private var controller: ActivityController<HomeActivity>? = null

    /** Closes the shell so no endless progress animation outlives the test (see reviveComposeFrames). */
    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        AppHost.idle()
    }

    /**
     * Compose's UI dispatcher is one per JVM: a test that ended with a Compose frame pending leaves it
     * waiting for a frame Robolectric dropped at teardown, and nothing recomposes after. Post it again.
     */
    private fun reviveComposeFrames() {
        val d = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(d)
        if (field("scheduledFrameDispatch").getBoolean(d)) d.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        if (field("scheduledTrampolineDispatch").getBoolean(d)) field("handler").get(d).let { (it as android.os.Handler).post(callback as Runnable) }
    }

    @Test
    fun homeShowsTabsAndSwitches() {
        BackendServer.reset()
        SignedIn.user("2145550161")
        reviveComposeFrames()
        // The home coordinator's loading overlay (an endless progress indicator) stays beneath the
        // tabs: frames only run as the clock advances, else Robolectric's looper never idles.
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)).setup()
        val home = controller!!.get()
        val bar = home.binding!!.bottomNavigation
        assertTrue(AppHost.idle(8_000) { bar.visibility == View.VISIBLE })
        // The stand-in's navigation settings give every tab; Account is always last, Wallet starts.
        assertEquals(listOf("Wallet", "Pay advance", "Rewards", "Marketplace", "Account"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        assertEquals(R.id.wallet_tab, bar.selectedItemId)
        val nav = home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertTrue(AppHost.idle(5_000) { nav.childFragmentManager.primaryNavigationFragment is WalletCoordinatorFragment })

        bar.selectedItemId = R.id.rewards_tab
        assertTrue(AppHost.idle(5_000) { nav.childFragmentManager.primaryNavigationFragment is RewardsCoordinatorFragment })
        assertEquals(R.id.rewards_tab, nav.navController.currentDestination?.id)
    }

    @Test
    fun aWorkplaceAddedLaterIsLoaded() {
        BackendServer.reset()
        val userId = SignedIn.user("2145550162")
        reviveComposeFrames()
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)).setup()
        val home = controller!!.get()
        assertTrue(AppHost.idle(8_000) { home.binding!!.bottomNavigation.visibility == View.VISIBLE })
        val c = SignedIn.component()
        val pier9 = BackendServer.locations().first { "Pier 9" in it }.substringAfter('/').substringBefore(' ')
        runBlocking { c.userDetailsRepository.get().addUserLocation(userId, pier9) }

        // What the add-workplace screen's RESULT_OK hands the home coordinator.
        val coordinator = home.supportFragmentManager.findFragmentByTag(HomeCoordinatorFragment.HOME_KEY) as HomeCoordinatorFragment
        coordinator.viewModel.sendEvent(HandleAddWorkplaceResult(-1))
        assertTrue(AppHost.idle(8_000) { c.locationRepository.get().getPreferences().locations.any { it.id == pier9 } })
    }
}
