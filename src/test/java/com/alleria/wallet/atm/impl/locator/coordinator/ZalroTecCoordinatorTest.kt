package com.alleria.wallet.atm.impl.locator.coordinator

import android.app.Activity
import app.atm.locator.CameraMoved
import atm.WalletAtmNavigator
import com.alleria.wallet.atm.impl.locator.ZalroTecFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/** The ATM locator, opened by its navigator, searches the server's ATMs around where the map settles. */
@RunWith(RobolectricTestRunner::class)
class ZalroTecCoordinatorTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    @Test fun findsAtmsWhereTheMapSettles() {
        SignedIn.user()
        // The search spinner is an infinite animation: with animations off Compose ends it.
        android.provider.Settings.Global.putFloat(
            androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WalletAtmNavigator().navigateToZalroTec(host)
        val locator = AppHost.launch(ZalroTecCoordinatorActivity::class.java, shadowOf(host).nextStartedActivity)
        val viewModel = locator.supportFragmentManager.fragments.filterIsInstance<ZalroTecFragment>().single().viewModel
        assertTrue("locator not shown: ${AppHost.texts(locator)}", AppHost.idle(5_000) { "Find an ATM" in AppHost.texts(locator) })

        // The screen's first search, where the map starts (no ATM there), ends first.
        assertTrue("first search never ended", AppHost.idle(10_000) { !viewModel.viewState.value.isLoading })
        // The map (maps-compose; Play services draw nothing under Robolectric) reports a camera settled over downtown Dallas.
        viewModel.sendAction(CameraMoved(LatLng(32.7805, -96.7985), 9))
        AppHost.idle(10_000) { viewModel.viewState.value.items.isNotEmpty() }
        // Fee-free is the filter on at the start: the 7-Eleven's prepaid-only network is not, and Austin is out of reach.
        assertEquals(setOf("FIRST DALLAS BANK", "CVS PHARMACY"), viewModel.viewState.value.items.map { it.atm.name }.toSet())
    }
}
