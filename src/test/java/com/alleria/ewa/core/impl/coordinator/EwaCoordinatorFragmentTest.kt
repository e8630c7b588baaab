package com.alleria.ewa.core.impl.coordinator

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import com.alleria.home.impl.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/** The home shell's pay-advance tab shows what the server lets the user advance today. */
@RunWith(RobolectricTestRunner::class)
class EwaCoordinatorFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    /**
     * The screen's texts after each Compose view lays out again: a Compose screen that changes while
     * its coordinator hides it measures its new content only on the next draw, which Robolectric skips.
     */
    private fun shown(home: HomeActivity): List<String> {
        fun relayout(v: View) {
            if (v is ViewRootForTest) v.view.requestLayout() else if (v is ViewGroup) (0 until v.childCount).forEach { relayout(v.getChildAt(it)) }
        }
        relayout(home.window.decorView)
        AppHost.idle()
        return AppHost.texts(home)
    }

    @Test fun tabShowsTodaysAdvanceLimit() {
        val user = SignedIn.user()
        // $122.50 earned: half of it, $61.25, can be advanced this pay period, under the day's $500 limit.
        BackendServer.recordEarnings(user, SignedIn.location(), 122_50, 8.0, null)
        // Spinners are endless animations: with animations off (as on a test device) Compose ends them.
        android.provider.Settings.Global.putFloat(
            ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
        )
        val home = AppHost.launch(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java))
        assertTrue(AppHost.idle(8_000) { home.binding?.bottomNavigation?.visibility == View.VISIBLE })

        home.binding!!.bottomNavigation.selectedItemId = com.alleria.home.impl.R.id.ewa_tab
        assertTrue("pay-advance tab not shown: ${AppHost.texts(home)}", AppHost.idle(10_000) {
            shown(home).let { "Get an advance" in it && "$61.25" in it }
        })
    }
}
