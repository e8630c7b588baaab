package com.alleria.ewa.manualpayback.impl.coordinator

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.alleria.models.api.ewa.EwaTransaction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payback.ManualPaybackNavigator
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.SignedIn.value
import testing.tapText

/** Paying back an outstanding pay advance from the wallet clears what the user owes. */
@RunWith(RobolectricTestRunner::class)
class ManualPaybackCoordinatorTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    @Test fun paybackClearsOutstandingAdvance() {
        val user = SignedIn.user()
        val location = BackendServer.locations().first().substringAfter("/").substringBefore(" ")
        BackendServer.recordEarnings(user, location, 200_00, 16.0, null)
        val pay = SignedIn.component().payManager.get()
        val outstanding = runBlocking {
            pay.requestPayout(20_00, location, "c2lnbmF0dXJl").value()
            pay.getTransactionHistory().value().filter { it.hasOutstandingAmount }
        }
        assertEquals(1, outstanding.size)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val launcher = host.activityResultRegistry.register("payback", ActivityResultContracts.StartActivityForResult()) {}
        ManualPaybackNavigator().navigateToManualPayback(host, outstanding, launcher)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val payback = AppHost.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        val confirm = payback.getString(com.alleria.ewa.core.impl.R.string.ewa_manual_payback_confirmation_button)
        assertTrue("confirmation not shown: ${AppHost.texts(payback)}", AppHost.idle(10_000) { confirm in AppHost.texts(payback) })

        tapText(payback, confirm)
        assertTrue("advance still outstanding", AppHost.idle(10_000) {
            runBlocking { pay.getTransactionHistory().value().none(EwaTransaction::hasOutstandingAmount) }
        })
    }
}
