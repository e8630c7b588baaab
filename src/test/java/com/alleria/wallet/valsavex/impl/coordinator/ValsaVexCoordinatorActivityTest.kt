package com.alleria.wallet.valsavex.impl.coordinator

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.joinforage.forage.android.ForagePINEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.SignedIn.value
import testing.tapText
import valsavex.ValsaVexNavigator

/**
 * The benefits (EBT) card flow (as ValsaVexNavigator starts it, no card yet) opens on its landing; with a
 * linked card, a balance check with the card's PIN shows the balance on the landing.
 */
@RunWith(RobolectricTestRunner::class)
class ValsaVexCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun opensOnLanding() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ValsaVexCoordinatorActivity::class.java)
            .putExtra("input_key", ValsaVexCoordinatorInput())
        val activity = AppHost.launch(ValsaVexCoordinatorActivity::class.java, intent)
        val expected = listOf("Use your EBT cash with Alleria", "Move EBT cash to your account", "Continue")
        AppHost.idle(5_000) { AppHost.texts(activity).containsAll(expected) }
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(expected))
    }

    @Test
    fun aCheckedBalanceShowsOnTheLanding() {
        BackendServer.reset()
        val userId = SignedIn.user()
        val account = runBlocking { SignedIn.component().valsaVexManager.get().addCard("5077000000001234").value() }
        BackendServer.ebtCard(userId, "1234", 1234, 500)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ValsaVexNavigator().navigateToValsaVex(host, ValsaVexCoordinatorInput(false, account))
        val flow = AppHost.launch(ValsaVexCoordinatorActivity::class.java, shadowOf(host).nextStartedActivity)
        assertTrue("landing: ${AppHost.texts(flow)}", AppHost.idle(10_000) { "Balance not checked yet" in AppHost.texts(flow) })

        tapText(flow, "Check balance")
        var sheet: DialogFragment? = null
        assertTrue("no PIN sheet", AppHost.idle(10_000) { sheet = flow.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull(); sheet?.dialog != null })
        val window = sheet!!.dialog!!.window!!.decorView
        AppHost.idle(3_000) { views(window).any { it is ForagePINEditText } }
        (views(window).first { it is ForagePINEditText } as ForagePINEditText).setText("1234")
        AppHost.idle()
        tap(window, "Continue")
        assertTrue("balance not on the landing: ${AppHost.texts(flow)}", AppHost.idle(10_000) { "\$5.00" in AppHost.texts(flow) })
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun tap(root: View, text: String) {
        fun find(n: SemanticsNode): SemanticsNode? {
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.contains(SemanticsActions.OnClick)) return n
            return n.children.firstNotNullOfOrNull { find(it) }
        }
        val node = views(root).filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }
            ?: throw AssertionError("no '$text': ${AppHost.texts(root)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
