package com.alleria.wallet.atm.impl.limits.coordinator

import android.app.Activity
import atm.WalletAtmNavigator
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/** Job 36: the ATM limits screen shows the daily ATM limit the server holds for the user's card. */
@RunWith(RobolectricTestRunner::class)
class ValnoDexCoordinatorTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    @Test fun showsServersDailyLimit() {
        SignedIn.user()
        // The screen's indeterminate spinner is an infinite animation: with animations off (as on a
        // test device) Compose ends it instead of drawing frames forever in the paused looper.
        android.provider.Settings.Global.putFloat(
            androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WalletAtmNavigator().navigateToAtm(host)
        val limits = AppHost.launch(ValnoDexCoordinatorActivity::class.java, shadowOf(host).nextStartedActivity)

        assertTrue("daily limit not shown: ${AppHost.texts(limits)}", AppHost.idle(10_000) {
            AppHost.texts(limits).any { it.contains("500") }
        })
    }
}
