package com.alleria.branch

import com.alleria.branch.onboarding.impl.coordinator.BranchOnboardingCoordinatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost

/** After its splash the launcher routes a user who is not signed in to the brand landing. */
@RunWith(RobolectricTestRunner::class)
class AlleRiaLaunchActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun routesNewUserToLanding() {
        val launcher = AppHost.launch(AlleRiaLaunchActivity::class.java)
        var next: android.content.Intent? = null
        assertTrue(AppHost.idle(8_000) { AppHost.nextStarted()?.also { next = it } != null })
        assertEquals(BranchOnboardingCoordinatorActivity::class.java.name, next!!.component!!.className)
        assertTrue(launcher.isFinishing)

        val landing = AppHost.launch(BranchOnboardingCoordinatorActivity::class.java, next)
        AppHost.idle(2_000) { AppHost.texts(landing).contains("Sign up") }
        assertTrue(AppHost.texts(landing).containsAll(listOf("Sign up", "Log in")))
    }
}
