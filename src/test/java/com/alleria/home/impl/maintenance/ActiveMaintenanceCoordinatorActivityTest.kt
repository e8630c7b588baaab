package com.alleria.home.impl.maintenance

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.auth.ActiveMaintenanceFilter
import com.alleria.home.impl.HomeActivity
import com.alleria.home.api.maintenance.ActiveMaintenanceCoordinatorInput
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/**
 * The maintenance gate opens the active-maintenance screen for the alert it is given; the
 * home shell opens the gate for a window in progress on the app's component, and announces a later one once.
 */
@RunWith(RobolectricTestRunner::class)
class ActiveMaintenanceCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun showsMaintenanceScreen() {
        ShadowChoreographer.setPaused(true)
        val input = ActiveMaintenanceCoordinatorInput(ZonedDateTime.now().plusHours(2), "m-1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ActiveMaintenanceCoordinatorActivity::class.java).putExtra("input_key", input)
        val gate = AppHost.launch(ActiveMaintenanceCoordinatorActivity::class.java, intent)
        val shown = AppHost.idle(3_000) { gate.supportFragmentManager.fragments.any { it is ActiveMaintenanceFragment } }
        assertTrue(shown)
        // "Got it" hands the Finish output back: the alert is recorded as shown and the gate closes.
        assertTrue(click(gate.window.decorView, "Got it"))
        assertTrue(AppHost.idle(3_000) { gate.isFinishing })
    }

    @Test
    fun windowInProgressOpensTheGateFromTheHomeShell() {
        BackendServer.reset()
        SignedIn.user("2145550192")
        val now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0)
        // A window in progress for the app's own component.
        BackendServer.scheduleMaintenance(now.minusMinutes(10).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            now.plusMinutes(50).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), ActiveMaintenanceFilter.COMPONENT_ID)
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        try {
            val opened = mutableListOf<String?>()
            val gate = ActiveMaintenanceCoordinatorActivity::class.java.name
            assertTrue("started: $opened", AppHost.idle(15_000) { AppHost.nextStarted()?.let { opened += it.component?.className }; gate in opened })
        } finally {
            home.pause().stop().destroy()
            // An in-progress window would open the gate in later tests.
            BackendServer.reset()
        }
    }

    @Test
    fun laterWindowIsAnnouncedOnTheHomeShellOnce() {
        BackendServer.reset()
        SignedIn.user("2145550196")
        val now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0)
        BackendServer.scheduleMaintenance(now.plusHours(2).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            now.plusHours(3).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), ActiveMaintenanceFilter.COMPONENT_ID)
        ShadowChoreographer.setPaused(true)
        var home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        try {
            val announced = { AppHost.texts(home.get()).any { it.startsWith("Scheduled maintenance on ") && it.endsWith(" for 60 minutes.") } }
            assertTrue(AppHost.idle(15_000, announced))
            assertTrue(click(home.get().window.decorView, "Got it"))
            assertTrue(AppHost.idle(3_000) { !announced() })
            // Started again, the home shell checks the feed again: the acted-on window is not announced.
            home.pause().stop().destroy()
            home = Robolectric.buildActivity(HomeActivity::class.java).setup()
            assertTrue(AppHost.idle(15_000) { home.get().binding!!.bottomNavigation.visibility == View.VISIBLE })
            assertFalse(AppHost.idle(3_000, announced))
        } finally {
            home.pause().stop().destroy()
            BackendServer.reset()
        }
    }

    private fun click(view: View, text: String): Boolean {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n else n.children.firstNotNullOfOrNull { find(it) }
        if (view is ViewGroup) (0 until view.childCount).forEach { if (click(view.getChildAt(it), text)) return true }
        var n = (view as? ViewRootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) } ?: return false
        while (true) {
            n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
            n = n.parent ?: return false
        }
    }
}
