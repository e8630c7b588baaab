package com.alleria.wallet.deposit.impl.coordinator

import android.app.Activity
import com.alleria.models.api.wallet.DepositType
import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreFragment
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositFragment
import deposit.WalletDepositNavigator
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

/** The deposit navigator opens the cash deposit learn-more or the check deposit introduction on first use. */
@RunWith(RobolectricTestRunner::class)
class DepositCoordinatorTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    private fun open(type: DepositType): DepositCoordinatorActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WalletDepositNavigator().navigateToDeposit(host, type)
        return AppHost.launch(DepositCoordinatorActivity::class.java, shadowOf(host).nextStartedActivity)
    }

    @Test fun firstDepositsShowTheirIntroductions() {
        SignedIn.user()
        val cash = open(DepositType.Cash)
        assertTrue(AppHost.idle(10_000) { cash.supportFragmentManager.fragments.any { it is CashDepositLearnMoreFragment } })
        val check = open(DepositType.Check)
        assertTrue(AppHost.idle(10_000) { check.supportFragmentManager.fragments.any { it is CheckDepositFragment } })
    }
}
