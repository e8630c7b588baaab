package com.alleria.ewa.advance.impl.coordinator

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.alleria.ewa.core.impl.R
import com.alleria.home.impl.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.tapText

/** The pay-advance tab's "Get an advance" opens the advance flow on the amount pad, whose limit is what the server grants today. */
@RunWith(RobolectricTestRunner::class)
class BriraDexCoordinatorTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    /** The tab's texts once its Compose views lay out again (a screen that changes while hidden measures only on the next draw). */
    private fun shown(home: HomeActivity): List<String> {
        fun relayout(v: View) {
            if (v is ViewRootForTest) v.view.requestLayout() else if (v is ViewGroup) (0 until v.childCount).forEach { relayout(v.getChildAt(it)) }
        }
        relayout(home.window.decorView)
        AppHost.idle()
        return AppHost.texts(home)
    }

    @Test fun advanceStartsOnAmountPadWithTodaysLimit() {
        val user = SignedIn.user()
        // $122.50 earned: half of it, $61.25, can be advanced this pay period, under the day's $500 limit.
        BackendServer.recordEarnings(user, SignedIn.location(), 122_50, 8.0, null)
        android.provider.Settings.Global.putFloat(
            ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
        )
        val home = AppHost.launch(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java))
        assertTrue(AppHost.idle(8_000) { home.binding?.bottomNavigation?.visibility == View.VISIBLE })
        home.binding!!.bottomNavigation.selectedItemId = com.alleria.home.impl.R.id.ewa_tab
        assertTrue("pay-advance tab: ${AppHost.texts(home)}", AppHost.idle(10_000) { shown(home).let { "Get an advance" in it && "\$61.25" in it } })

        tapText(home, "Get an advance")
        var intent: Intent? = null
        assertTrue("advance flow not started", AppHost.idle(10_000) {
            intent = generateSequence { shadowOf(home).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == BriraDexCoordinatorActivity::class.java.name }
            intent != null
        })
        val advance = AppHost.launch(BriraDexCoordinatorActivity::class.java, intent)
        val title = advance.getString(R.string.ewa_advance_amount_title)
        assertTrue("amount pad not shown: ${AppHost.texts(advance)}", AppHost.idle(10_000) { title in AppHost.texts(advance) })
        // The pad opens on its limit, the advance ceiling the tab handed over.
        assertEquals("61.25", field(advance))
    }

    /** The text in the screen's amount field. */
    private fun field(activity: android.app.Activity): String? {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun nodes(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        return roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstNotNullOfOrNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.EditableText)?.text }
    }
}
