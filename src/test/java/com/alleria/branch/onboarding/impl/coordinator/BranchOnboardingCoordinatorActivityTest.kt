package com.alleria.branch.onboarding.impl.coordinator

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import com.alleria.branch.AlleRiaLaunchActivity
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost

/**
 * The brand landing the launcher opens for a new user; its "Log in" button opens the log-in
 * flow, and its trust page links the server's terms.
 */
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

    @Test
    fun trustPageLinksTheServersTerms() {
        AppHost.launch(AlleRiaLaunchActivity::class.java)
        var route: Intent? = null
        assertTrue(AppHost.idle(8_000) { AppHost.nextStarted()?.also { route = it } != null })
        val landing = AppHost.launch(BranchOnboardingCoordinatorActivity::class.java, route)
        // The pager's second page, "Your trust matters", as a swipe brings it.
        assertTrue(AppHost.idle(3_000) { nodes(landing.window.decorView).any { it.config.contains(SemanticsActions.ScrollToIndex) } })
        nodes(landing.window.decorView).first { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsActions.ScrollToIndex].action!!(1)
        var line: AnnotatedString? = null
        assertTrue(AppHost.idle(5_000) {
            line = nodes(landing.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                .firstOrNull { it.text.contains("our client trust statement") && it.getLinkAnnotations(0, it.length).isNotEmpty() }
            line != null
        })
        assertEquals("See our client trust statement.", line!!.text)
        // Its link carries the server's terms document; a tap opens it in the browser.
        val link = line!!.getLinkAnnotations(0, line!!.length).single().item as LinkAnnotation.Url
        assertTrue(link.url, link.url.startsWith(BackendServer.url()))
        link.linkInteractionListener!!.onClick(link)
        val opened = mutableListOf<Intent>()
        assertTrue(AppHost.idle(3_000) { AppHost.nextStarted()?.let { opened += it }; opened.any { it.dataString == link.url } })
    }

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return when (view) {
            is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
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
