package com.alleria.ewa.advance.impl.coordinator

import advance.EwaAdvanceNavigator
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.alleria.ewa.advance.api.coordinator.BriraDexCoordinatorInput
import com.alleria.ewa.core.impl.R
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

/** Job 43: the pay-advance flow opened by its navigator starts on the amount pad. */
@RunWith(RobolectricTestRunner::class)
class BriraDexCoordinatorTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    @Test fun advanceStartsOnAmountPad() {
        SignedIn.user()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val launcher = host.activityResultRegistry.register("advance", ActivityResultContracts.StartActivityForResult()) {}
        EwaAdvanceNavigator().navigateToBriraDex(host, BriraDexCoordinatorInput("2026-12-31", 80.0), launcher)
        val advance = AppHost.launch(BriraDexCoordinatorActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)

        val title = advance.getString(R.string.ewa_advance_amount_title)
        assertTrue("amount pad not shown: ${AppHost.texts(advance)}", AppHost.idle(10_000) { title in AppHost.texts(advance) })
    }
}
