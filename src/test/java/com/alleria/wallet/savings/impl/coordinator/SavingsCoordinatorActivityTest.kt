package com.alleria.wallet.savings.impl.coordinator

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.WalletTestUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import savings.SavingsNavigator
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.SignedIn.value
import testing.tapText

/**
 * Savings goals (as SavingsNavigator starts it) for a wallet user with no goal yet opens on the savings intro;
 * a first goal with money added lands on the goal, and an updated goal returns to it.
 */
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

    @Test
    fun anUpdatedGoalReturnsToTheGoal() {
        BackendServer.reset()
        BackendServer.deposit(SignedIn.user(), 100_00, "Payroll")
        val account = runBlocking { SignedIn.component().walletAccountManager.get().getDefaultCardAccount().value() } as CardAccount
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SavingsNavigator().navigateToSavings(host, account, false)
        val flow = AppHost.launch(SavingsCoordinatorActivity::class.java, shadowOf(host).nextStartedActivity)
        fun step(text: String) = assertTrue("no '$text': ${AppHost.texts(flow)}", AppHost.idle(10_000) { text in AppHost.texts(flow) })

        step("Get started"); tapText(flow, "Get started")
        step("Set goal"); type(flow, "500"); tapText(flow, "Set goal")
        step("Add money to savings"); type(flow, "25"); tapText(flow, "Continue")
        step("Confirm"); tapText(flow, "Confirm")
        step("Done"); tapText(flow, "Done")
        step("of \$500.00 goal"); tapText(flow, "Update goal")
        step("Set goal"); type(flow, "800"); tapText(flow, "Set goal")
        step("of \$800.00 goal")
        assertTrue(AppHost.texts(flow).toString(), "Update goal" in AppHost.texts(flow) && "Add money to savings" !in AppHost.texts(flow))
    }

    /** Types [text] into the screen's text field, as the keyboard does. */
    private fun type(activity: Activity, text: String) {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.contains(SemanticsActions.SetText)) n else n.children.firstNotNullOfOrNull { find(it) }
        val field = roots(activity.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }
            ?: throw AssertionError("no text field: ${AppHost.texts(activity)}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppHost.idle()
    }
}
