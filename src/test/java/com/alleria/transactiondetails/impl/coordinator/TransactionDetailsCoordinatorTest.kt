package com.alleria.transactiondetails.impl.coordinator

import android.app.Activity
import com.alleria.models.api.wallet.Transaction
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
import transactiondetails.TransactionDetailsNavigator

/** A wallet purchase opened through the transaction-details navigator shows its merchant. */
@RunWith(RobolectricTestRunner::class)
class TransactionDetailsCoordinatorTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    @Test fun purchaseShowsItsMerchant() {
        val user = SignedIn.user()
        BackendServer.deposit(user, 100_00, "Payroll")
        BackendServer.purchase(user, "Bean Street Coffee", 4_50)
        val purchase = runBlocking {
            (SignedIn.component().walletAccountManager.get().getTransactions(0, 20, "").value() as List<*>)
                .filterIsInstance<Transaction>().first { "Bean Street" in it.toString() }
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TransactionDetailsNavigator().navigateToTransactionDetails(host, purchase, null)
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val details = AppHost.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)

        assertTrue("merchant not shown: ${AppHost.texts(details)}", AppHost.idle(10_000) {
            AppHost.texts(details).any { "Bean Street Coffee" in it }
        })
    }
}
