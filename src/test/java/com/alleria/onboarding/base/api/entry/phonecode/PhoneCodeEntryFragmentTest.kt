package com.alleria.onboarding.base.api.entry.phonecode

import androidx.lifecycle.ViewModelProvider
import app.dispatch9.PhoneCodeEntryViewModel
import app.dispatch9.RetryAction
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.OnboardingHost.PHONE
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import login.LoginNavigator
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppHost

/** Job 24 (shared screens): the phone code screen names the number the code went to, and its resend asks the server for a new code. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PhoneCodeEntryFragmentTest {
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
    fun showsTheNumberAndResendsTheCode() {
        OnboardingHost.signUp()
        OnboardingHost.signOut()
        val activity = OnboardingHost.start(OnboardingHost.intentOf { LoginNavigator().startLogin(it, null) })
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "PhoneNumberEntryFragment"),
            PhoneNumberEntryOutput.ContinueClicked("(214) 555-0177", PHONE, "login"))
        val screen = OnboardingHost.awaitScreen(activity, "PhoneCodeEntryFragment")
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).any { "(214) 555-0177" in it })

        val first = BackendServer.lastCodeFor(PHONE)
        ViewModelProvider(screen)[PhoneCodeEntryViewModel::class.java].onAction(RetryAction)
        AppHost.idle(5000) { BackendServer.lastCodeFor(PHONE) != first }
        assertNotEquals(first, BackendServer.lastCodeFor(PHONE))
    }
}
