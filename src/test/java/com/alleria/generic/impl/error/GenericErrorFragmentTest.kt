package com.alleria.generic.impl.error

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/**
 * The generic error screen as the home pay-advance tab opens it: once the server refuses the expired session, the tab's
 * qualifications call fails and the whole tab shows the error with a way to try again.
 */
@RunWith(RobolectricTestRunner::class)
class GenericErrorFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    /** The expired sessions are this test's own: later tests start from a fresh stand-in. */
    @After fun reset() = BackendServer.reset()

    @Test
    fun payAdvanceTabShowsTheFailedCall() {
        BackendServer.reset()
        // The home overlay's spinner is an endless animation: off, as on a test device, so the looper can idle.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Application>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        SignedIn.user()
        val home = AppHost.launch(HomeActivity::class.java)
        assertTrue("no pay advance tab", AppHost.idle(20_000) { home.binding?.bottomNavigation?.menu?.findItem(BottomNavigationTab.Ewa.menuId) != null })

        BackendServer.expireAllSessions()
        home.selectTab(BottomNavigationTab.Ewa)
        val screens = { home.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty().flatMap { it.childFragmentManager.fragments } }
        assertTrue("error screen: ${screens()} ${AppHost.texts(home)}", AppHost.idle(10_000) { screens().lastOrNull { it.isResumed } is GenericErrorFragment })
        val texts = AppHost.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("No internet connection", "Try again")))
    }
}
