package com.alleria.wallet.managefunds.impl

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.alleria.home.impl.HomeActivity
import com.alleria.models.api.wallet.CardAccount
import com.alleria.networking.api.models.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/**
 * The wallet tab's move-funds sheet opens the bill-pay guide with the account's own numbers; the add-funds
 * sheet offers today's pay advance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class ManageFundsSheetsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The activity's window and each open sheet's. */
    private fun windows(home: HomeActivity): List<View> =
        listOf(home.window.decorView) + fragments(home.supportFragmentManager).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }

    private fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Every window's texts after each Compose view lays out again: content that changes under a
     * hidden coordinator is measured only on the next draw, which Robolectric skips.
     */
    private fun shown(home: HomeActivity): List<String> {
        windows(home).flatMap { composeRoots(it) }.forEach { it.view.requestLayout() }
        AppHost.idle()
        return windows(home).flatMap { AppHost.texts(it) }
    }

    /** Clicks the node showing [text] (or its clickable parent), in whichever window shows it. */
    private fun tap(home: HomeActivity, text: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n else n.children.firstNotNullOfOrNull { find(it) }
        for (root in windows(home).flatMap { composeRoots(it) }) {
            var n: SemanticsNode? = find(root.semanticsOwner.unmergedRootSemanticsNode)
            while (n != null) {
                n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return }
                n = n.parent
            }
        }
        throw AssertionError("no clickable '$text': ${shown(home)}")
    }

    /** The home shell on its wallet tab. */
    private fun walletTab(): HomeActivity {
        // Spinners are endless animations: with animations off (as on a test device) Compose ends them.
        android.provider.Settings.Global.putFloat(
            ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
        )
        val home = AppHost.launch(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java))
        assertTrue("wallet tab not shown: ${AppHost.texts(home)}", AppHost.idle(10_000) { "Move funds" in shown(home) })
        return home
    }

    @Test fun moveFundsOpensBillPayGuideWithAccountNumbers() {
        SignedIn.user()
        val ach = runBlocking { (SignedIn.component().walletAccountManager.get().getDefaultCardAccount() as Success).value as CardAccount }.ach!!
        val home = walletTab()

        tap(home, "Move funds")
        assertTrue("move-funds sheet not shown: ${shown(home)}", AppHost.idle(10_000) { "Pay bills" in shown(home) })
        tap(home, "Pay bills")
        assertTrue("bill-pay guide lacks the account's numbers: ${shown(home)}", AppHost.idle(10_000) {
            shown(home).let { texts ->
                texts.any { it.replace(" ", "") == ach.routingNumber } && texts.any { it.startsWith("•") && it.endsWith(ach.accountNumber.takeLast(4)) }
            }
        })
    }

    @Test fun addFundsOffersTodaysAdvanceOnce() {
        val user = SignedIn.user()
        // $312.50 earned: $156.25 can be advanced today (what the Pay advance tab shows).
        BackendServer.recordEarnings(user, SignedIn.location(), 312_50, 20.0, null)
        val home = walletTab()
        tap(home, "Add funds")
        // The payout service hands the sheet whole dollars, and its row shows them without cents.
        assertTrue("add-funds sheet: ${shown(home)}", AppHost.idle(10_000) { "Up to \$156" in shown(home) })
        assertEquals(shown(home).toString(), 1, shown(home).count { it == "Get paid early" })
    }
}
