package com.alleria.onboarding.base.impl.terms

import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.OnboardingHost.ok
import com.alleria.onboarding.base.api.terms.TermsOutput
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppHost

/** The terms check opens the re-accept flow (primer, each unaccepted term), and the acceptance reaches the server, once. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UnacceptedTermsCoordinatorActivityTest {
    @Before
    fun setUp() = OnboardingHost.reset()

    companion object {
        /** The app reads the stand-in's URL when the Application is created, before @Before. */
        @BeforeClass @JvmStatic
        fun backend() {
            AppHost.backend()
        }
    }

    @Test
    fun reacceptsTheTermsTheCheckFound() {
        OnboardingHost.signUp()
        val check = OnboardingHost.component().termsCheckManager.get()
        check.needsTermsCheck = true
        val activity = OnboardingHost.start(OnboardingHost.intentOf { check.checkTerms(it) })

        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "GenericSimpleFragment"), GenericSimpleOutput.PrimaryButtonClicked(null))
        var term: androidx.fragment.app.Fragment? = null
        var shown = 0
        repeat(10) {
            if (activity.isFinishing) return@repeat
            term = OnboardingHost.awaitScreen(activity, "TermsFragment", after = term)
            shown++
            OnboardingHost.send(term!!, TermsOutput.ContinueClicked)
            AppHost.idle(3000) { activity.isFinishing || OnboardingHost.screen(activity) !== term }
        }
        assertTrue(activity.isFinishing)
        // Five terms, of which the sign-up accepted the two pre-user ones.
        assertEquals(3, shown)
        val unaccepted = runBlocking { OnboardingHost.component().termsManager.get().service.getUnacceptedTerms() }.ok("unaccepted terms")
        assertEquals(emptyList<Any>(), unaccepted)

        // The next check (as each home start runs it) finds nothing left and opens no flow.
        assertTrue(check.needsTermsCheck)
        // The host's start (the app coming to the foreground) ran the first check too: drop the copy it opened.
        generateSequence { AppHost.nextStarted() }.count()
        check.checkTerms(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        assertNull(OnboardingHost.awaitStarted(5000))
    }
}
