package com.alleria.wallet.directdeposit.impl.coordinator

import android.app.Activity
import directdeposit.DirectDepositNavigator
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/** Job 40: the wallet's direct-deposit entry opens the flow; a user with a workplace starts on the account's numbers to give the employer. */
@RunWith(RobolectricTestRunner::class)
class DirectDepositCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Test
    fun directDepositOpensAtThePrimer() {
        BackendServer.reset()
        SignedIn.user()
        val account = kotlinx.coroutines.runBlocking { SignedIn.component().walletAccountManager.get().getDefaultCardAccount() }
            .let { with(SignedIn) { it.value() } } as com.alleria.models.api.wallet.CardAccount
        DirectDepositNavigator().navigateToDirectDeposit(Robolectric.buildActivity(Activity::class.java).setup().get(), null, account, false)
        val flow = AppHost.launch(DirectDepositCoordinatorActivity::class.java, AppHost.nextStarted()!!)
        assertTrue("direct deposit: ${AppHost.texts(flow)}", AppHost.idle(10_000) { "Copy routing number" in AppHost.texts(flow) })
    }
}
