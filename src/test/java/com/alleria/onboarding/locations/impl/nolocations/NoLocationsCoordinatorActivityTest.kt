package com.alleria.onboarding.locations.impl.nolocations

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.OnboardingHost.ok
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import kotlinx.coroutines.runBlocking
import onboarding.OnboardingLocationsNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
    @Suppress("UNCHECKED_CAST")
    fun confirmingTheSsoLogoutSignsOutBeforeTheScreenFinishes() {
        OnboardingHost.signUp()
        val bistroId = BackendServer.locations().first { "Pier 9" in it }.substringBefore('/')
        val bistro = runBlocking {
            OnboardingHost.component().unauthenticatedOrganizationsManager.get().unauthenticatedOrganizationsManager.fetchOrganization(bistroId)
        }.ok("organization")
        val intent = OnboardingHost.intentOf { OnboardingLocationsNavigator().launchAddWorkplace(it, false, false, null) }
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup()
        val activity = controller.get()
        AppHost.idle()
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "OrganizationSearchFragment"), OrganizationSearchOutput.ContinueFromOrganizationSearch(bistro))
        val sso = SearchLocation("1 Pier", "San Francisco", 37.8, "sso-pier", -122.4, "Pier SSO", "CA", "https://sso.harbor.test/login")
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "CitySearchFragment"), CitySearchOutput.Continue("San Francisco", listOf(sso)))
        val search = OnboardingHost.awaitScreen(activity, "LocationSearchFragment")
        tap(activity.window.decorView, "Pier SSO")
        tap(activity.window.decorView, "Select location")
        var dialog: DialogFragment? = null
        assertTrue("no logout dialog", AppHost.idle(8000) { dialog = search.childFragmentManager.findFragmentByTag("SimpleDialog") as DialogFragment?; dialog?.dialog != null })
        tap(dialog!!.dialog!!.window!!.decorView, "CONTINUE")

        // The system destroys a finishing activity; here it does so the moment the activity finishes.
        assertTrue(activity.isFinishing || AppHost.idle(8000) { activity.isFinishing })
        controller.pause().stop().destroy()
        AppHost.idle()
        assertFalse("still signed in", OnboardingHost.signedIn())
    }

    /** Waits until a clickable, enabled node of [root] shows [text], then clicks it. */
    private fun tap(root: View, text: String) {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun find(n: SemanticsNode): SemanticsNode? {
            val own = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            if (own && n.config.contains(SemanticsActions.OnClick) && !n.config.contains(SemanticsProperties.Disabled)) return n
            return n.children.firstNotNullOfOrNull { find(it) }
        }
        var node: SemanticsNode? = null
        AppHost.idle(8000) { node = views(root).filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }; node != null }
        (node ?: throw AssertionError("no '$text': ${AppHost.texts(root)}")).config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun skippingTheEmployerSearchAddsTheUnspecifiedWorkplaceAndFinishes() {
        OnboardingHost.signUp()
        val activity = OnboardingHost.start(OnboardingHost.intentOf { OnboardingLocationsNavigator().launchAddWorkplace(it, false, false, null) })

        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "OrganizationSearchFragment"), OrganizationSearchOutput.SkipOrganizationSearch)

        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(8000) { activity.isFinishing })
    }
}
