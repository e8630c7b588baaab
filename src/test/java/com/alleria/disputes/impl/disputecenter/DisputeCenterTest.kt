package com.alleria.disputes.impl.disputecenter

import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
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
import testing.tapText
import transactiondetails.TransactionDetailsNavigator

/** "Dispute this transaction" on a purchase's details opens the dispute center on the server's case page, which shows the case and the purchase. */
@RunWith(RobolectricTestRunner::class)
class DisputeCenterTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    @Test fun disputeOpensCasePage() {
        val user = SignedIn.user()
        // The dispute center's loader is an infinite animation: animations off, as on a test device.
        android.provider.Settings.Global.putFloat(
            androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
        )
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
        val details = AppHost.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent) as FragmentActivity
        val dispute = details.getString(com.alleria.ewa.core.impl.R.string.transaction_details_dispute)
        assertTrue(AppHost.idle(10_000) { dispute in AppHost.texts(details) })

        tapText(details, dispute)
        var url: String? = null
        assertTrue("dispute center not shown", AppHost.idle(10_000) {
            val center = details.supportFragmentManager.fragments.firstOrNull { it is DisputeCenterFragment }
            val web = center?.view?.let { v -> generateSequence(listOf(v)) { vs -> vs.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten().filterIsInstance<WebView>().firstOrNull() }
            url = web?.let { shadowOf(it).lastLoadedUrl }
            url != null
        })
        // Robolectric's web view loads nothing: read the page it was pointed at, as the web view would.
        val page = java.net.URL(url).readText()
        assertTrue(page, "Dispute case" in page && "Bean Street Coffee \$4.50" in page)
    }
}
