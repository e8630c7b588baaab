package com.alleria.onboarding.locations.impl.nolocations

import com.alleria.onboarding.OnboardingHost
import onboarding.OnboardingLocationsNavigator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppHost

/** Job 21: the no-locations screen reloads the user's workplaces and goes home once there is one. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NoLocationsCoordinatorActivityTest {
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
    fun aUserWithAWorkplaceGoesHome() {
        OnboardingHost.signUp()
        OnboardingHost.start(OnboardingHost.intentOf { OnboardingLocationsNavigator().navigateToLocations(it) })
        assertEquals("com.alleria.home.impl.HomeActivity", OnboardingHost.awaitStarted()?.component?.className)
    }
}
