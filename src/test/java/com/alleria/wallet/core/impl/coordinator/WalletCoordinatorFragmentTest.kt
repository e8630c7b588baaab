package com.alleria.wallet.core.impl.coordinator

import android.app.Activity
import android.content.Intent
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.alleria.home.impl.HomeActivity
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorActivity
import com.alleria.wallet.core.impl.main.WalletMainFragment
import com.alleria.wallet.core.impl.main.WalletMainOutput
import com.alleria.wallet.managefunds.impl.addfunds.AddFundsBottomSheetFragment
import app.dialog.state.CoordinatorViewState
import app.wallet4.BusinessType
import app.wallet4.CardType
import com.alleria.models.api.profile.Address
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.tapText

/**
 * The home shell's first tab, the wallet, loads the signed-in user's account and shows its balance and
 * transactions; a tapped transaction opens its details and the move-funds sheet shows the limits in dollars.
 */
@RunWith(RobolectricTestRunner::class)
class WalletCoordinatorFragmentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    private var controller: ActivityController<HomeActivity>? = null

    /** Closes the shell so no endless progress animation outlives the test (see reviveComposeFrames). */
    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        AppHost.idle()
    }

    /**
     * Compose's UI dispatcher is one per JVM: a test that ended with a Compose frame pending leaves it
     * waiting for a frame Robolectric dropped at teardown, and nothing recomposes after. Post it again.
     */
    private fun reviveComposeFrames() {
        val d = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(d)
        if (field("scheduledFrameDispatch").getBoolean(d)) d.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        if (field("scheduledTrampolineDispatch").getBoolean(d)) field("handler").get(d).let { (it as android.os.Handler).post(callback as Runnable) }
    }

    /** Robolectric draws nothing, so Compose's pending measure (that lays out new content) is run by hand. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layOut(v: View) {
        if (v is ViewRootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) (0 until v.childCount).forEach { layOut(v.getChildAt(it)) }
    }

    @Test
    fun walletTabShowsBalance() {
        BackendServer.reset()
        val userId = SignedIn.user("2145550162")
        BackendServer.deposit(userId, 4250, "Payroll")
        reviveComposeFrames()
        // The home coordinator's endless loading overlay: frames run only as the clock advances.
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)).setup()
        val home = controller!!.get()
        assertTrue(AppHost.idle(8_000) { home.binding?.bottomNavigation?.visibility == View.VISIBLE })
        val nav = home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        var texts = emptyList<String>()
        // The wallet tab opens its main screen with the account the server holds: the deposit shows as the balance
        // and as today's transaction.
        val shown = AppHost.idle(8_000) {
            val main = (nav.childFragmentManager.primaryNavigationFragment as? WalletCoordinatorFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<WalletMainFragment>()?.firstOrNull()?.view
            texts = main?.let { layOut(it); AppHost.texts(it) } ?: emptyList()
            texts.containsAll(listOf("Balance", "$42.50", "TODAY", "Payroll"))
        }
        assertTrue("wallet screen: $texts", shown)

        // A tapped transaction opens its details.
        tapText(home, "Payroll")
        assertTrue("transaction details opened", AppHost.idle(5_000) {
            generateSequence { AppHost.nextStarted() }.any { it.component?.className == TransactionDetailsCoordinatorActivity::class.java.name }
        })

        // The move-funds sheet shows the server's transfer limits (the balance, 4250 cents) in dollars.
        tapText(home, "Move funds")
        var sheet = emptyList<String>()
        assertTrue("move funds sheet: $sheet", AppHost.idle(8_000) {
            sheet = dialogs(home.supportFragmentManager).flatMap { AppHost.texts(it.requireDialog().window!!.decorView) }
            sheet.any { it.startsWith("Up to $42.50") }
        })
        assertTrue("no raw cents: $sheet", sheet.none { it.startsWith("Up to 4250") })
    }

    /** A new user's tab offers the card; the wallet onboarding it starts opens the account, and when it ends the tab shows it. */
    @Test
    fun walletTabShowsTheAccountTheOnboardingOpened() {
        BackendServer.reset()
        SignedIn.user("2145550163", account = false)
        reviveComposeFrames()
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)).setup()
        val home = controller!!.get()
        assertTrue(AppHost.idle(8_000) { layOut(home.window.decorView); "Order card" in AppHost.texts(home) })
        tapText(home, "Order card")
        var onboarding: Intent? = null
        assertTrue("onboarding started", AppHost.idle(5_000) {
            onboarding = generateSequence { AppHost.nextStarted() }.firstOrNull { it.component?.className?.endsWith("WalletOnboardingCoordinatorActivity") == true }
            onboarding != null
        })

        // The onboarding's last step opens the account on the server (the app's account call), then it ends with RESULT_OK.
        runBlocking {
            SignedIn.component().walletAccountManager.get().createCardAccount(
                Address("1200 Commerce St", null, "Dallas", "TX", "75202", "Ada", "Lovelace", true, false, false),
                emptyList(), false, false, "1990-01-01", CardType.STANDARD, BusinessType.SOLE_PROPRIETOR,
            )
        }
        shadowOf(home).receiveResult(onboarding!!, Activity.RESULT_OK, null)
        var texts = emptyList<String>()
        val shown = AppHost.idle(8_000) { layOut(home.window.decorView); texts = AppHost.texts(home); "Balance" in texts }
        assertTrue("wallet screen: $texts", shown)
    }

    /** The add-funds sheet opens over the wallet with the coordinator's loading overlay cleared. */
    @Test
    fun addFundsSheetLeavesNoLoadingOverlay() {
        BackendServer.reset()
        val userId = SignedIn.user("2145550164")
        BackendServer.deposit(userId, 4250, "Payroll")
        reviveComposeFrames()
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)).setup()
        val home = controller!!.get()
        assertTrue(AppHost.idle(8_000) { home.binding?.bottomNavigation?.visibility == View.VISIBLE })
        val nav = home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val wallet = { nav.childFragmentManager.primaryNavigationFragment as? WalletCoordinatorFragment }
        assertTrue("wallet screen", AppHost.idle(8_000) {
            val main = wallet()?.childFragmentManager?.fragments?.filterIsInstance<WalletMainFragment>()?.firstOrNull()?.view
            main?.let { layOut(it); "$42.50" in AppHost.texts(it) } == true
        })
        tapText(home, "Add funds")
        assertTrue("add funds sheet", AppHost.idle(8_000) { dialogs(home.supportFragmentManager).any { it is AddFundsBottomSheetFragment } })
        AppHost.idle()
        assertFalse("loading overlay left over the sheet", (wallet()!!.viewModel.viewState.value as CoordinatorViewState).isOverlayVisible)
    }

    /** The main screen's card-activation warning opens a dialog about activating the physical card. */
    @Test
    fun cardActivationWarningTellsToActivateTheCard() {
        BackendServer.reset()
        SignedIn.user("2145550165")
        reviveComposeFrames()
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)).setup()
        val home = controller!!.get()
        assertTrue(AppHost.idle(8_000) { home.binding?.bottomNavigation?.visibility == View.VISIBLE })
        val nav = home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val wallet = { nav.childFragmentManager.primaryNavigationFragment as? WalletCoordinatorFragment }
        assertTrue("wallet screen", AppHost.idle(8_000) { wallet()?.childFragmentManager?.fragments?.any { it is WalletMainFragment } == true })
        // The warning as the main screen sends it to the coordinator.
        wallet()!!.childFragmentManager.setFragmentResult("wallet_main_key", bundleOf("output_key" to WalletMainOutput.ShowCardActivationWarningDialog(null)))
        var texts = emptyList<String>()
        val shown = AppHost.idle(8_000) {
            texts = dialogs(home.supportFragmentManager).flatMap { d -> d.requireDialog().window!!.decorView.let { layOut(it); AppHost.texts(it) } }
            "Activate your physical card to continue." in texts
        }
        assertTrue("warning dialog: $texts", shown)
        assertFalse("locked-account message: $texts", texts.any { it.contains("locked") })
    }

    /** The dialogs shown anywhere under [fm]. */
    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { f -> listOfNotNull((f as? DialogFragment)?.takeIf { it.dialog != null }) + dialogs(f.childFragmentManager) }
}
