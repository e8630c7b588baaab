package com.alleria.wallet.savings.impl.coordinator

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.alleria.wallet.WalletTestUser
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost

/** Job 38: savings goals (as SavingsNavigator starts it) for a wallet user with no goal yet opens on the savings intro. */
@RunWith(RobolectricTestRunner::class)
class SavingsCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun userWithoutGoalSeesIntro() {
        val account = WalletTestUser.withWallet()
        val intent = Intent(ApplicationProvider.getApplicationContext(), SavingsCoordinatorActivity::class.java)
            .putExtra("input_key", SavingsCoordinatorActivity.Companion.SavingsCoordinatorInput(account, false))
        val activity = AppHost.launch(SavingsCoordinatorActivity::class.java, intent)
        val expected = listOf("Save toward a goal", "Get started")
        AppHost.idle(5_000) { AppHost.texts(activity).containsAll(expected) }
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(expected))
    }
}
