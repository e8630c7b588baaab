package com.alleria.confettisuccess.impl

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.alleria.ewa.core.impl.R
import kotlinx.coroutines.runBlocking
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

/** The confetti success screen as the manual payback flow opens it: it shows what was paid and its button ends the flow. */
@RunWith(RobolectricTestRunner::class)
class ConfettiSuccessFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    @Test fun paybackSuccessShowsAndContinueEndsTheFlow() {
        val user = SignedIn.user()
        val location = SignedIn.location()
        BackendServer.recordEarnings(user, location, 200_00, 16.0, null)
        val pay = SignedIn.component().payManager.get()
        val outstanding = runBlocking {
            pay.requestPayout(20_00, location, "c2lnbmF0dXJl").value()
            pay.getTransactionHistory().value().filter { it.hasOutstandingAmount }
        }
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val launcher = host.activityResultRegistry.register("payback", ActivityResultContracts.StartActivityForResult()) {}
        ManualPaybackNavigator().navigateToManualPayback(host, outstanding, launcher)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val flow = AppHost.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent) as FragmentActivity
        val confirm = flow.getString(R.string.ewa_manual_payback_confirmation_button)
        assertTrue("confirmation not shown: ${AppHost.texts(flow)}", AppHost.idle(10_000) { confirm in AppHost.texts(flow) })
        tapText(flow, confirm)

        val expected = listOf(flow.getString(R.string.ewa_manual_payback_success_title), flow.getString(R.string.ewa_manual_payback_success_message, "$20.00"))
        assertTrue("success not shown: ${AppHost.texts(flow)}", AppHost.idle(10_000) {
            flow.supportFragmentManager.fragments.any { it is ConfettiSuccessFragment && it.isResumed } && AppHost.texts(flow).containsAll(expected)
        })
        tapText(flow, flow.getString(R.string.ewa_manual_payback_success_button))
        assertTrue("flow still open", AppHost.idle(3_000) { flow.isFinishing })
    }
}
