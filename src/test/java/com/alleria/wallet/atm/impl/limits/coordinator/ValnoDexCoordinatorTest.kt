package com.alleria.wallet.atm.impl.limits.coordinator

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import atm.WalletAtmNavigator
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
import testing.tapText

/**
 * The ATM limits screen shows the daily ATM limit the server holds for the user's card; a new
 * daily limit saved in the sheet shows with the amount left today, and switching withdrawals off
 * brings the screen back with the switch off.
 */
@RunWith(RobolectricTestRunner::class)
class ValnoDexCoordinatorTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    @Test fun showsServersDailyLimit() {
        BackendServer.deposit(SignedIn.user(), 1_000_00, "Payroll")
        // The screen's indeterminate spinner is an infinite animation: with animations off (as on a
        // test device) Compose ends it instead of drawing frames forever in the paused looper.
        android.provider.Settings.Global.putFloat(
            androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WalletAtmNavigator().navigateToAtm(host)
        val limits = AppHost.launch(ValnoDexCoordinatorActivity::class.java, shadowOf(host).nextStartedActivity)

        assertTrue("daily limit not shown: ${AppHost.texts(limits)}", AppHost.idle(10_000) {
            AppHost.texts(limits).any { it.contains("500") }
        })

        tapText(limits, "Adjust daily limit")
        assertTrue("limit sheet not shown: ${AppHost.texts(limits)}", AppHost.idle(5_000) { "\$340" in AppHost.texts(limits) })
        tapText(limits, "\$340")
        AppHost.idle(2_000) { false }
        tapText(limits, "Save")
        assertTrue("saved limit not shown: ${AppHost.texts(limits)}", AppHost.idle(10_000) {
            AppHost.texts(limits).let { "\$340" in it && "\$340 left today" in it }
        })

        toggle(limits)
        assertTrue("withdrawals not switched off: ${AppHost.texts(limits)}", AppHost.idle(10_000) {
            switchOn(limits) == false && "Adjust daily limit" !in AppHost.texts(limits)
        })
    }

    private fun switchNode(activity: Activity): SemanticsNode? {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.contains(SemanticsProperties.ToggleableState)) n else n.children.firstNotNullOfOrNull { find(it) }
        return roots(activity.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }
    }

    /** The withdrawals switch's state, or null while it is not on screen. */
    private fun switchOn(activity: Activity): Boolean? = switchNode(activity)?.let { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

    private fun toggle(activity: Activity) {
        switchNode(activity)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
