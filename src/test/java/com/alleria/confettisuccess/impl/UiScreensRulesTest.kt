package com.alleria.confettisuccess.impl

import android.app.Activity
import android.app.Application
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alleria.ewa.core.impl.R
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payback.ManualPaybackNavigator
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.SignedIn.value
import testing.tapText

/** The shared result screens' back rules: back on the confetti screen ends the flow as its button does; the error screen ignores back. */
@RunWith(RobolectricTestRunner::class)
class UiScreensRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    /** The sessions this class expires are its own: later tests start from a fresh stand-in. */
    @After fun resetAfter() = BackendServer.reset()

    @Test fun backOnConfettiEndsTheFlow() {
        val user = SignedIn.user()
        val location = SignedIn.location()
        BackendServer.recordEarnings(user, location, 200_00, 16.0, null)
        val pay = SignedIn.component().payManager.get()
        val outstanding = runBlocking {
            pay.requestPayout(20_00, location, "c2lnbmF0dXJl").value()
            pay.getTransactionHistory().value().filter { it.hasOutstandingAmount }
        }
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val launcher = host.activityResultRegistry.register("payback", ActivityResultContracts.StartActivityForResult()) {}
        ManualPaybackNavigator().navigateToManualPayback(host, outstanding, launcher)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val flow = AppHost.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent) as FragmentActivity
        val confirm = flow.getString(R.string.ewa_manual_payback_confirmation_button)
        assertTrue(AppHost.idle(10_000) { confirm in AppHost.texts(flow) })
        tapText(flow, confirm)
        assertTrue(AppHost.idle(10_000) { flow.supportFragmentManager.fragments.any { it is ConfettiSuccessFragment && it.isResumed } })

        flow.onBackPressedDispatcher.onBackPressed()
        assertTrue("flow still open", AppHost.idle(3_000) { flow.isFinishing })
    }

    @Test fun backOnTheErrorScreenKeepsIt() {
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Application>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        SignedIn.user()
        val home = AppHost.launch(HomeActivity::class.java)
        assertTrue(AppHost.idle(20_000) { home.binding?.bottomNavigation?.menu?.findItem(BottomNavigationTab.Ewa.menuId) != null })
        BackendServer.expireAllSessions()
        home.selectTab(BottomNavigationTab.Ewa)
        val screens = { home.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty().flatMap { it.childFragmentManager.fragments } }
        val onError = { screens().lastOrNull { it.isResumed } is com.alleria.generic.impl.error.GenericErrorFragment }
        assertTrue(AppHost.idle(10_000) { onError() })

        home.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(1_000) { false }
        assertTrue("error screen left: ${screens()}", onError())
        assertFalse(home.isFinishing)
    }
}
