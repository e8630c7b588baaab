package com.alleria.rewards.impl

import android.content.pm.PackageManager
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.tapText

/** The rules the rewards tab and the benefits marketplace rest on. */
@RunWith(RobolectricTestRunner::class)
class RewardsBenefitsRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<HomeActivity>>()

    /** The home screen, as AppHost.launch starts it, kept to be closed after the test. */
    private fun launchHome(): HomeActivity {
        val controller = org.robolectric.Robolectric.buildActivity(HomeActivity::class.java)
        opened += controller
        controller.setup()
        AppHost.idle()
        return controller.get()
    }

    /**
     * Closes the home screens, so that no composition is left asking for frames when the looper
     * is reset: a frame Compose waits for then is never delivered in the next test.
     */
    @org.junit.After fun closeHome() {
        opened.forEach { it.pause().stop().destroy() }
        AppHost.idle(2_000) { !composeWaitsForFrame() }
    }

    private fun composeWaitsForFrame(): Boolean {
        val d = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as androidx.compose.ui.platform.AndroidUiDispatcher
        return androidx.compose.ui.platform.AndroidUiDispatcher::class.java.getDeclaredField("scheduledFrameDispatch").apply { isAccessible = true }.get(d) as Boolean
    }

    /**
     * The texts on [activity]'s screen once each composition is measured and laid out, as
     * Compose's own test rule does before it reads the screen (lazy rows compose their items
     * while being measured).
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun screen(activity: android.app.Activity): List<String> {
        fun roots(v: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (v) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        return AppHost.texts(activity)
    }

    /**
     * Compose's main-thread dispatcher lives for the JVM: a frame callback it had asked the
     * Choreographer for when an earlier test ended is dropped with that test's looper, and the
     * dispatcher, still marked as waiting for it, never asks again. Clear the marks and let it
     * ask anew.
     */
    private fun resumeComposeDispatcher() {
        val d = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as androidx.compose.ui.platform.AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            androidx.compose.ui.platform.AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.set(d, false)
        }
        d.dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable {})
    }

    /** The home screen with [tab] selected; the tabs' spinners are endless animations, so frames are drawn only when asked for. */
    private fun homeOn(tab: BottomNavigationTab): HomeActivity {
        resumeComposeDispatcher()
        ShadowChoreographer.setPaused(true)
        val home = launchHome()
        assertTrue("no tab $tab", AppHost.idle(20_000) { home.binding?.bottomNavigation?.menu?.findItem(tab.menuId) != null })
        home.selectTab(tab)
        return home
    }

    @Test
    fun rewardsAskForLocationFirstAndOnRefusalShowOffersWithoutNearbyOnes() {
        SignedIn.user()
        val home = homeOn(BottomNavigationTab.Rewards)
        assertTrue("location blocker: ${screen(home)}", AppHost.idle(10_000) { "Allow location access" in screen(home) })

        tapText(home, "Allow location access")
        assertTrue(AppHost.idle(5_000) { shadowOf(home).lastRequestedPermission != null })
        val request = shadowOf(home).lastRequestedPermission
        // The user refuses: the flow goes on without the device's location (no nearby offers).
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue("landing: ${screen(home)}", AppHost.idle(15_000) { screen(home).containsAll(listOf("$0.00", "PageTurner Books")) })
        assertFalse("nearby offers without a location: ${screen(home)}", "Nearby offers" in screen(home))
    }

    @Test
    fun marketplaceSkipsItsIntroOnceStarted() {
        SignedIn.user(account = false)
        val first = homeOn(BottomNavigationTab.GalveMex)
        assertTrue("intro: ${screen(first)}", AppHost.idle(10_000) { "Get started" in screen(first) })
        tapText(first, "Get started")
        assertTrue(AppHost.idle(10_000) { "Personal loans" in screen(first) })

        val again = homeOn(BottomNavigationTab.GalveMex)
        assertTrue("landing again: ${screen(again)}", AppHost.idle(10_000) { "Personal loans" in screen(again) })
        assertFalse("intro again: ${screen(again)}", "Get started" in screen(again))
    }

    @Test
    fun marketplaceHelpReopensTheIntroWhoseCloseReturnsToTheLanding() {
        SignedIn.user(account = false)
        val home = homeOn(BottomNavigationTab.GalveMex)
        assertTrue(AppHost.idle(10_000) { "Get started" in screen(home) })
        tapText(home, "Get started")
        assertTrue(AppHost.idle(10_000) { "Personal loans" in screen(home) })

        tapText(home, "Help")
        assertTrue("intro with close: ${screen(home)}", AppHost.idle(10_000) { "Get started" in screen(home) && "Close" in screen(home) })
        tapText(home, "Close")
        assertTrue("back on landing: ${screen(home)}", AppHost.idle(10_000) {
            "Personal loans" in screen(home) && "Get started" !in screen(home)
        })
    }
    @Test
    fun aPurchaseAtAnOfferedMerchantShowsInTheBalanceAndTheEarnedRewards() {
        val user = SignedIn.user()
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        BackendServer.deposit(user, 100_00, "Payroll")
        BackendServer.purchase(user, "Bean Street Coffee", 45_00)
        val home = homeOn(BottomNavigationTab.Rewards)
        // 10 % of the $45.00 purchase: the landing's balance, then the month's reward on the earned-rewards page.
        assertTrue("balance: ${screen(home)}", AppHost.idle(15_000) { "$4.50" in screen(home) })
        tapText(home, "$4.50")
        val month = java.time.YearMonth.now(java.time.ZoneOffset.UTC).toString() + "-01"
        assertTrue("earned rewards: ${screen(home)}", AppHost.idle(10_000) { month in screen(home) })
    }
}
