package com.alleria.onboarding.signup.impl.coordinator

import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.OnboardingHost.ok
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer
import signup.SignUpNavigator
import testing.AppHost

/** The regular sign-up, from the card prompt to the new account and the wallet onboarding. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignUpCoordinatorActivityTest {
    @Before
    fun setUp() = OnboardingHost.reset()

    companion object {
        /** The app reads the stand-in's URL when the Application is created, before @Before. */
        @BeforeClass @JvmStatic
        fun backend() {
            AppHost.backend()
        }
    }

    /** Someone not on Acme's roster: Acme auto-joins and requires no roster match, so the sign-up goes on. */
    private val PHONE = "2145550177"

    @Test
    fun signsUpAtAnAutoJoinEmployerAndStartsTheWalletOnboarding() {
        val activity = OnboardingHost.start(OnboardingHost.intentOf {
            SignUpNavigator().showOnActivity(it, SignUpCoordinatorInput.RegularSignUp, null)
        })
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "SignUpInstantCardPromptFragment"), SignUpInstantCardPromptOutput.Continue(false))
        val acmeId = BackendServer.locations().first { "Dallas Hub" in it }.substringBefore('/')
        val acme = runBlocking {
            OnboardingHost.component().unauthenticatedOrganizationsManager.get().unauthenticatedOrganizationsManager.fetchOrganization(acmeId)
        }.ok("organization")
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "OrganizationSearchFragment"), OrganizationSearchOutput.ContinueFromOrganizationSearch(acme))
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "AppIntroductionFragment"), AppIntroductionOutput.ContinueClicked)
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "PhoneNumberEntryFragment"),
            PhoneNumberEntryOutput.ContinueClicked("(214) 555-0177", PHONE, "signup"))
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "NameEntryFragment"), OnboardingHost.output("com.alleria.onboarding.base.api.entry.name.NameEntryOutput\$ContinueClicked", "Riley", "Park"))
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "EmailEntryFragment"), EmailEntryOutput.ContinueClicked("riley.park@acme.test"))
        // The pre-user terms (privacy policy, e-sign consent), one screen each, counted "1 / 2" and "2 / 2".
        val privacy = OnboardingHost.awaitScreen(activity, "TermsFragment")
        assertTrue(AppHost.texts(privacy.requireView()).toString(), "1 / 2" in AppHost.texts(privacy.requireView()))
        OnboardingHost.send(privacy, TermsOutput.ContinueClicked)
        val esign = OnboardingHost.awaitScreen(activity, "TermsFragment", after = privacy)
        assertTrue(AppHost.texts(esign.requireView()).toString(), "2 / 2" in AppHost.texts(esign.requireView()))
        OnboardingHost.send(esign, TermsOutput.ContinueClicked)
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "PhoneCodeEntryFragment"),
            PhoneCodeEntryOutput.ContinueClicked(BackendServer.lastCodeFor(PHONE)!!))

        val next = OnboardingHost.awaitStarted()
        assertEquals("com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity", next?.component?.className)
        assertNotNull(BackendServer.userIdFor(PHONE))
        assertTrue(OnboardingHost.signedIn())
    }
}
