package com.alleria.wallet.onboarding.impl.signup.coordinator

import androidx.lifecycle.ViewModelProvider
import app.onboarding.passcode.HandleContinueClick
import app.onboarding.passcode.PasscodeEntryViewModel
import app.walletonboarding.WalletOnboardingNavigator
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.OnboardingHost.ok
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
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

/** Job 25: after sign-up the wallet onboarding sets the passcode (entered twice), then asks for the account type. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WalletOnboardingCoordinatorActivityTest {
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
    fun setsThePasscodeThenOpensTheAccountTypeSelection() {
        OnboardingHost.signUp()
        val activity = OnboardingHost.start(OnboardingHost.intentOf {
            WalletOnboardingNavigator().navigateToWalletOnboarding(it, null, WalletOnboardingCoordinatorInput())
        })

        val add = OnboardingHost.awaitScreen(activity, "PasscodeEntryFragment")
        ViewModelProvider(add)[PasscodeEntryViewModel::class.java].dispatchAction(HandleContinueClick("2468"))
        val confirm = OnboardingHost.awaitScreen(activity, "PasscodeEntryFragment", after = add)
        ViewModelProvider(confirm)[PasscodeEntryViewModel::class.java].dispatchAction(HandleContinueClick("2468"))

        OnboardingHost.awaitScreen(activity, "AccountTypeSelectionFragment")
        val auth = OnboardingHost.component().authRepository.get().authManager
        assertTrue(runBlocking { auth.hasPasscode() }.ok("passcode"))
    }
}
