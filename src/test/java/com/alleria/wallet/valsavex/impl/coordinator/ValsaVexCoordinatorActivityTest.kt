package com.alleria.wallet.valsavex.impl.coordinator

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import testing.AppHost

/** Job 39: the benefits (EBT) card flow (as ValsaVexNavigator starts it, no card yet) opens on its landing. */
@RunWith(RobolectricTestRunner::class)
class ValsaVexCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun opensOnLanding() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ValsaVexCoordinatorActivity::class.java)
            .putExtra("input_key", ValsaVexCoordinatorInput())
        val activity = AppHost.launch(ValsaVexCoordinatorActivity::class.java, intent)
        val expected = listOf("Use your EBT cash with Alleria", "Move EBT cash to your account", "Continue")
        AppHost.idle(5_000) { AppHost.texts(activity).containsAll(expected) }
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(expected))
    }
}
