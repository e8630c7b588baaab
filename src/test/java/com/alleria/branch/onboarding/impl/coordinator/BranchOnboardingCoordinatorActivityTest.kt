package com.alleria.branch.onboarding.impl.coordinator

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alleria.branch.AlleRiaLaunchActivity
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost

/** Job 16: the brand landing the launcher opens for a new user; its "Log in" button opens the log-in flow. */
@RunWith(RobolectricTestRunner::class)
class BranchOnboardingCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun logInOpensLogin() {
        AppHost.launch(AlleRiaLaunchActivity::class.java)
        var route: Intent? = null
        assertTrue(AppHost.idle(8_000) { AppHost.nextStarted()?.also { route = it } != null })
        val landing = AppHost.launch(BranchOnboardingCoordinatorActivity::class.java, route)
        assertTrue(AppHost.idle(3_000) { AppHost.texts(landing).contains("Log in") })

        assertTrue(click(landing.window.decorView, "Log in"))
        var next: Intent? = null
        assertTrue(AppHost.idle(3_000) { AppHost.nextStarted()?.also { next = it } != null })
        assertEquals(LoginCoordinatorActivity::class.java.name, next!!.component!!.className)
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
