package com.alleria.onboarding.signup.impl.sso.deeplink

import android.net.Uri
import app.ui5.launchActivity
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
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

/** An employer's SSO link for an existing user signs them in and hands the sign-up flow the SSO log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SsoDeepLinkCoordinatorActivityTest {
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
    fun ssoLinkOfAKnownUserSignsInAndContinuesToTheLogIn() {
        val code = BackendServer.issueSsoCode(OnboardingHost.signUp())
        OnboardingHost.signOut()
        // The SSO web view (SsoWebViewFragment) opens this coordinator for sso:// redirects.
        val intent = OnboardingHost.intentOf { host ->
            launchActivity(host) {
                clazz = Class.forName("com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorActivity").asSubclass(android.app.Activity::class.java)
                input = SsoDeepLinkCoordinatorInput(Uri.parse("alleria://sso/validate/$code"))
            }
        }
        assertFalse(OnboardingHost.signedIn())
        val activity = OnboardingHost.start(intent)

        val next = OnboardingHost.awaitStarted()
        assertEquals("com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity", next?.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(SignUpCoordinatorInput.SsoLogin, next!!.getParcelableExtra("input_key"))
        assertTrue(OnboardingHost.signedIn())
        assertTrue(activity.isFinishing)
    }
}
