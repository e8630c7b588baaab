package com.alleria.wallet.withdraw.impl.coordinator

import android.app.Activity
import app.plaid.models.PlaidCreateConnectionObject
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidInstitution
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import com.alleria.wallet.withdraw.impl.connections.ElbeBexFragment
import kotlinx.coroutines.runBlocking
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
import withdraw.WalletWithdrawNavigator

/** A bank withdrawal opened by the wallet's navigator lists the user's linked bank accounts. */
@RunWith(RobolectricTestRunner::class)
class WithdrawCoordinatorTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    @Test fun bankWithdrawalListsLinkedBank() {
        BackendServer.deposit(SignedIn.user(), 50_00, "Payroll")
        val c = SignedIn.component()
        val input = runBlocking {
            val account = PlaidAccount("Checking", "acc-1", "depository", "checking", "6789", null, null, null, null)
            c.plaidLinkRepository.get().createConnection(PlaidCreateConnectionObject("s-1", "public-1",
                PlaidInstitution("First Bank", "ins_1"), arrayListOf(account), null, contact.ContactChannel.EMAIL)).value()
            val cardAccount = c.walletAccountManager.get().getDefaultCardAccount().value() as CardAccount
            val types = c.walletAccountManager.get().getTransferTypes().value() as TransferTypes
            WithdrawCoordinatorInput(cardAccount, cardAccount.getAvailableBalance(), false, TransferType.DISBURSE_BANK_TRANSFER, types)
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WalletWithdrawNavigator().navigateToWithdraw(host, input)
        val withdraw = AppHost.launch(WithdrawCoordinatorActivity::class.java, shadowOf(host).nextStartedActivity)

        assertTrue("bank list not shown: ${AppHost.texts(withdraw)}", AppHost.idle(10_000) {
            withdraw.supportFragmentManager.fragments.any { it is ElbeBexFragment } && "First Bank" in AppHost.texts(withdraw)
        })
    }
}
