package com.alleria.onboarding.login.impl.coordinator

import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.OnboardingHost.PHONE
import androidx.lifecycle.ViewModelProvider
import app.dispatch9.HandleContinueClick
import app.dispatch9.PhoneCodeEntryViewModel
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.welcome.WelcomeOutput
import login.LoginNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppHost

/** Log-in by phone number and texted code, then the welcome screen and home. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginCoordinatorActivityTest {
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
    fun logsInWithTheTextedCodeAndOpensHome() {
        OnboardingHost.signUp()
        OnboardingHost.signOut()
        val activity = OnboardingHost.start(OnboardingHost.intentOf { LoginNavigator().startLogin(it, null) })

        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "PhoneNumberEntryFragment"),
            PhoneNumberEntryOutput.ContinueClicked("(214) 555-0177", PHONE, "login"))
        val code = OnboardingHost.awaitScreen(activity, "PhoneCodeEntryFragment")
        assertFalse(OnboardingHost.signedIn())
        // The code screen's own keypad action.
        ViewModelProvider(code)[PhoneCodeEntryViewModel::class.java].onAction(HandleContinueClick(BackendServer.lastCodeFor(PHONE)!!))

        val welcome = OnboardingHost.awaitScreen(activity, "WelcomeFragment")
        assertTrue(OnboardingHost.signedIn())
        OnboardingHost.send(welcome, WelcomeOutput.Continue)
        assertEquals("com.alleria.home.impl.HomeActivity", OnboardingHost.awaitStarted()?.component?.className)
    }
}
