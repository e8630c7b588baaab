package com.alleria.wallet.managefunds.impl.plaid

import android.app.Activity
import android.content.Intent
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.plaid.link.OpenPlaidLink
import com.plaid.link.result.LinkSuccess
import kotlinx.coroutines.runBlocking
import managefunds.WalletManageFundsNavigator
import org.junit.Assert.assertEquals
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
import testing.SignedIn.value

/** The manage-funds navigator opens Link with a server token; the bank Link reports is stored and returned. */
@RunWith(RobolectricTestRunner::class)
class PlaidCoordinatorTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    @Test fun linkedBankIsStoredAndReturned() {
        SignedIn.user()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WalletManageFundsNavigator().navigateToPlaidCoordinator(host, PlaidCoordinatorInput.AddBank, null)
        val plaid = AppHost.launch(PlaidCoordinatorActivity::class.java, shadowOf(host).nextStartedActivity)

        var link: Intent? = null
        assertTrue("Link not opened", AppHost.idle(10_000) {
            link = shadowOf(plaid).nextStartedActivityForResult?.intent?.takeIf { it.hasExtra(OpenPlaidLink.EXTRA_TOKEN) } ?: link
            link != null
        })
        assertTrue(link!!.getStringExtra(OpenPlaidLink.EXTRA_TOKEN)!!.startsWith("link-sandbox-"))
        // Link opens once: the screen being shown does not open it a second time.
        var again = 0
        AppHost.idle(1_500) {
            if (shadowOf(plaid).nextStartedActivityForResult?.intent?.hasExtra(OpenPlaidLink.EXTRA_TOKEN) == true) again++
            false
        }
        assertEquals("Link opened again", 0, again)
        val account = LinkSuccess.Account("acc-1", "Checking", "6789",
            LinkSuccess.AccountSubtype("checking", LinkSuccess.AccountType("depository")), null)
        val success = LinkSuccess("public-sandbox-1", LinkSuccess.Metadata("session-1", LinkSuccess.Institution("ins_1", "First Bank"), listOf(account)))
        shadowOf(plaid).receiveResult(link, Activity.RESULT_OK, Intent().putExtra(OpenPlaidLink.EXTRA_RESULT, success))

        assertTrue("flow did not finish", AppHost.idle(10_000) { plaid.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(plaid).resultCode)
        val banks = runBlocking { SignedIn.component().plaidLinkManager.get().fetchConnections().value() }
        assertEquals(listOf("First Bank"), banks.map { it.name })
    }
}
