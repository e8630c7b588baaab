package com.alleria.home.impl

import android.content.Intent
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.alleria.wallet.card.impl.shared.landing.CardLandingFragment
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import kotlin.coroutines.ContinuationInterceptor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/** The rules the home shell and its wallet tab rest on (part wallet-home). */
@RunWith(RobolectricTestRunner::class)
class WalletHomeRulesTest {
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
        if (field("scheduledTrampolineDispatch").getBoolean(d)) (field("handler").get(d) as android.os.Handler).post(callback as Runnable)
    }

    /** Robolectric draws nothing, so Compose's pending measure (that lays out new content) is run by hand. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layOut(v: View) {
        if (v is ViewRootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) (0 until v.childCount).forEach { layOut(v.getChildAt(it)) }
    }

    /** Opens the home shell for the signed-in user and returns its wallet tab once the tabs show. */
    private fun walletTab(): WalletCoordinatorFragment {
        reviveComposeFrames()
        // The home coordinator's endless loading overlay: frames run only as the clock advances.
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)).setup()
        val home = controller!!.get()
        assertTrue(AppHost.idle(8_000) { home.binding?.bottomNavigation?.visibility == View.VISIBLE })
        val nav = home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertTrue(AppHost.idle(5_000) { nav.childFragmentManager.primaryNavigationFragment is WalletCoordinatorFragment })
        return nav.childFragmentManager.primaryNavigationFragment as WalletCoordinatorFragment
    }

    private fun screens(tab: Fragment) = tab.childFragmentManager.fragments.map { it.javaClass.simpleName }

    /** Without a wallet account the wallet tab asks for the KYC status: a user who never started it is offered the card. */
    @Test
    fun noWalletAccountOffersTheCard() {
        BackendServer.reset()
        SignedIn.user("2145550163", account = false)
        val tab = walletTab()
        var texts = emptyList<String>()
        val offered = AppHost.idle(8_000) {
            val landing = tab.childFragmentManager.fragments.filterIsInstance<CardLandingFragment>().firstOrNull()?.view
            texts = landing?.let { layOut(it); AppHost.texts(it) } ?: emptyList()
            texts.containsAll(listOf("Order your card", "Order card"))
        }
        assertTrue("wallet tab: ${screens(tab)} $texts", offered)
    }
}
