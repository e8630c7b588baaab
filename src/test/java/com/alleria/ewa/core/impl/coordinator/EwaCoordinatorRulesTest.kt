package com.alleria.ewa.core.impl.coordinator

import androidx.lifecycle.SavedStateHandle
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewStateMarker
import app.ewa.flow.EwaMainViewModel
import app.ewa.flow.NavigateToOrUpdateEwaMain
import app.ewa.flow.NavigateToOrderCard
import app.ewa.flow.RefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/** The pay-advance coordinator's rules: which first screen the server's qualifications lead to, and when the tab's content shows. */
@RunWith(RobolectricTestRunner::class)
class EwaCoordinatorRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    private fun coordinator(): EwaMainViewModel = SignedIn.component().let {
        EwaMainViewModel(it.locationRepository.get(), it.payManager.get(), SavedStateHandle(), Dispatchers.IO)
    }

    /** Loads the tab the way the coordinator fragment's first start does and returns the first screen it asks for. */
    private fun firstScreen(vm: EwaMainViewModel): ViewStateMarker {
        val effects = mutableListOf<ViewStateMarker>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { vm.effect.collect { effects += it } }
        vm.load(true)
        assertTrue("no screen asked for", AppHost.idle(10_000) { effects.isNotEmpty() })
        scope.cancel()
        return effects.first()
    }

    @Test fun withoutWalletAccountTheTabAsksForTheCard() {
        SignedIn.user(account = false)
        val screen = firstScreen(coordinator())
        assertTrue("expected the order-card screen, got $screen", screen is NavigateToOrderCard)
    }

    @Test fun contentStaysUnderTheLoaderUntilTheMainScreenShows() {
        SignedIn.user()
        val vm = coordinator()
        assertEquals(CoordinatorViewState(false, true), vm.viewState.value)
        assertTrue(firstScreen(vm) is NavigateToOrUpdateEwaMain)
        // The coordinator reports the main screen pushed; a later state change must not hide it again.
        vm.sendEvent(RefreshState)
        assertTrue("content hidden: ${vm.viewState.value}", AppHost.idle(5_000) { vm.viewState.value == CoordinatorViewState(true, false) })
    }
}
