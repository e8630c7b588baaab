package com.alleria.galvemex.impl.coordinator

import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.tapText

/**
 * The home screen's marketplace tab opens the benefits marketplace, first with its intro;
 * "Get started" leads to the landing with the offerings of the user's employer on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GalveMexCoordinatorFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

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

    @Test
    fun marketplaceTabShowsTheIntroThenTheEmployersOfferings() {
        BackendServer.reset()
        SignedIn.user(account = false)
        // The home tabs' spinners are endless animations: frames are drawn only when asked for.
        resumeComposeDispatcher()
        ShadowChoreographer.setPaused(true)
        val home = launchHome()
        assertTrue("no marketplace tab", AppHost.idle(20_000) { home.binding?.bottomNavigation?.menu?.findItem(BottomNavigationTab.GalveMex.menuId) != null })
        home.selectTab(BottomNavigationTab.GalveMex)
        assertTrue("marketplace intro: ${screen(home)}", AppHost.idle(10_000) { "Get started" in screen(home) })

        tapText(home, "Get started")
        val landing = AppHost.idle(10_000) { screen(home).containsAll(listOf("Personal loans", "Savings accounts")) }
        assertTrue("marketplace landing: ${screen(home)}", landing)
    }
}
