package com.alleria.onboarding.claimaccount.impl.coordinator

import claimaccount.ClaimAccountNavigator
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.claimaccount.api.ClaimWalletAccountDeepLink
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppHost

/** Job 20: an employer's claim link opens the claim welcome, the app introduction, then the SSN check. */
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
    fun claimLinkLeadsToTheSsnCheck() {
        val acme = BackendServer.locations().first { "Dallas Hub" in it }.substringBefore('/')
        val token = BackendServer.reserveAccount(acme, "Jordan", "Reyes", "jordan.reyes@acme.test", "2145550100", "6789")
        val activity = OnboardingHost.start(OnboardingHost.intentOf { ClaimAccountNavigator().launchActivity(it, ClaimWalletAccountDeepLink.V2(token)) })

        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "ClaimAccountWelcomeFragment"), ClaimAccountWelcomeOutput.ContinueClicked)
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "AppIntroductionFragment"), AppIntroductionOutput.ContinueClicked)
        OnboardingHost.awaitScreen(activity, "SsnEntryFragment")
    }
}
