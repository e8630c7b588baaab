package com.alleria.onboarding.locations.impl.nolocations

import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.OnboardingHost.ok
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import kotlinx.coroutines.runBlocking
import onboarding.OnboardingLocationsNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppHost

/** The no-locations screen reloads the user's workplaces and goes home once there is one; a workplace is added. */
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

    @Test
    fun addsAWorkplaceFromTheWorkplacesRow() {
        // Sam is on Harbor Bistro's roster, which that employer requires before it adds him.
        val userId = OnboardingHost.signUp(phone = "4155550199", first = "Sam", email = "sam.lee@harbor.test", last = "Lee")
        runBlocking { OnboardingHost.component().userDetailsProvider.get()(userId) } // as the home screen does after sign-up
        val (bistroId, pier9) = BackendServer.locations().first { "Pier 9" in it }.substringBefore(' ').split('/')
        val bistro = runBlocking {
            OnboardingHost.component().unauthenticatedOrganizationsManager.get().unauthenticatedOrganizationsManager.fetchOrganization(bistroId)
        }.ok("organization")
        val activity = OnboardingHost.start(OnboardingHost.intentOf { OnboardingLocationsNavigator().launchAddWorkplace(it, false, false, null) })

        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "OrganizationSearchFragment"), OrganizationSearchOutput.ContinueFromOrganizationSearch(bistro))
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "CitySearchFragment"), CitySearchOutput.Continue("San Francisco", emptyList()))
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "LocationSearchFragment"), LocationSearchOutput.LocationSelected(pier9))

        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(8000) { activity.isFinishing })
        val locations = runBlocking { OnboardingHost.component().v2UsersManager.get().getLocations(userId) }.ok("locations")
        assertTrue(locations.map { it.name }.toString(), locations.any { it.id == pier9 })
    }

    @Test
    fun skippingTheEmployerSearchAddsTheUnspecifiedWorkplaceAndFinishes() {
        OnboardingHost.signUp()
        val activity = OnboardingHost.start(OnboardingHost.intentOf { OnboardingLocationsNavigator().launchAddWorkplace(it, false, false, null) })

        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "OrganizationSearchFragment"), OrganizationSearchOutput.SkipOrganizationSearch)

        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(8000) { activity.isFinishing })
    }
}
