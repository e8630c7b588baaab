package com.alleria.onboarding.claimaccount.impl.coordinator

import androidx.lifecycle.ViewModelProvider
import claimaccount.ClaimAccountNavigator
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.OnboardingHost.ok
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.claimaccount.api.ClaimWalletAccountDeepLink
import com.alleria.onboarding.claimaccount.impl.ssn.HandleContinueClick
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryViewModel
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppHost

/**
 * An employer's claim link opens the claim welcome, the app introduction and the SSN check, then the terms,
 * the e-mail, the phone and its code; the new user's account is claimed on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ClaimAccountCoordinatorActivityTest {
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
    fun claimLinkSignsUpAndClaimsTheAccount() {
        val acme = BackendServer.locations().first { "Dallas Hub" in it }.substringBefore('/')
        val token = BackendServer.reserveAccount(acme, "Jordan", "Reyes", "jordan.reyes@acme.test", "2145550100", "6789")
        val activity = OnboardingHost.start(OnboardingHost.intentOf { ClaimAccountNavigator().launchActivity(it, ClaimWalletAccountDeepLink.V2(token)) })

        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "ClaimAccountWelcomeFragment"), ClaimAccountWelcomeOutput.ContinueClicked)
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "AppIntroductionFragment"), AppIntroductionOutput.ContinueClicked)
        val ssn = OnboardingHost.awaitScreen(activity, "SsnEntryFragment")
        ViewModelProvider(ssn)[SsnEntryViewModel::class.java].handleAction(HandleContinueClick("6789"))
        // The pre-user terms (privacy policy, e-sign consent), one screen each.
        val privacy = OnboardingHost.awaitScreen(activity, "TermsFragment")
        OnboardingHost.send(privacy, TermsOutput.ContinueClicked)
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "TermsFragment", after = privacy), TermsOutput.ContinueClicked)
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "EmailEntryFragment"), EmailEntryOutput.ContinueClicked("jordan.reyes@acme.test"))
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "PhoneNumberEntryFragment"),
            PhoneNumberEntryOutput.ContinueClicked("(214) 555-0100", "2145550100", "signup"))
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "PhoneCodeEntryFragment"),
            PhoneCodeEntryOutput.ContinueClicked(BackendServer.lastCodeFor("2145550100")!!))

        OnboardingHost.awaitScreen(activity, "WelcomeFragment")
        val kyc = runBlocking { OnboardingHost.component().walletManager.get().getKycStatus(null) }.ok("kyc status")
        assertTrue("the claim approves the reserved account: $kyc", kyc.passed == true)
    }

    @Test
    fun goingBackAmongTheTermsShowsTheNextTermAgain() {
        val acme = BackendServer.locations().first { "Dallas Hub" in it }.substringBefore('/')
        val token = BackendServer.reserveAccount(acme, "Jordan", "Reyes", "jordan.reyes@acme.test", "2145550100", "6789")
        val activity = OnboardingHost.start(OnboardingHost.intentOf { ClaimAccountNavigator().launchActivity(it, ClaimWalletAccountDeepLink.V2(token)) })

        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "ClaimAccountWelcomeFragment"), ClaimAccountWelcomeOutput.ContinueClicked)
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "AppIntroductionFragment"), AppIntroductionOutput.ContinueClicked)
        val ssn = OnboardingHost.awaitScreen(activity, "SsnEntryFragment")
        ViewModelProvider(ssn)[SsnEntryViewModel::class.java].handleAction(HandleContinueClick("6789"))
        val privacy = OnboardingHost.awaitScreen(activity, "TermsFragment")
        OnboardingHost.send(privacy, TermsOutput.ContinueClicked)
        val esign = OnboardingHost.awaitScreen(activity, "TermsFragment", after = privacy)
        OnboardingHost.send(esign, TermsOutput.BackClicked)
        val back = OnboardingHost.awaitScreen(activity, "TermsFragment", after = esign)
        OnboardingHost.send(back, TermsOutput.ContinueClicked)

        // The e-sign consent again, not the e-mail entry past it.
        OnboardingHost.awaitScreen(activity, "TermsFragment", after = back)
    }
}
