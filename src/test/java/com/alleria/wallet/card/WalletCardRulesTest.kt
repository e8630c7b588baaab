package com.alleria.wallet.card

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.state.ViewStateMarker
import app.di.ViewModelBuilder
import app.di.viewModelIndex
import app.tortezo.NavigateToSelmeZo
import app.tortezo.NavigateToUpgradeLanding
import app.tortezo.OrderCard
import app.tortezo.ShowErrorDialog as ReissueError
import app.tortezo.TorteZoCoordinatorViewModel
import app.wallet4.ReissueReason
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardState
import com.alleria.networking.api.models.Success
import com.alleria.wallet.WalletTestUser
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetInput
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.card.impl.cardcontrols.CardControlsAction
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetViewModel
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetViewState
import com.alleria.wallet.card.impl.cardcontrols.GalriViaAction
import com.alleria.wallet.card.impl.cardcontrols.HandleToggleCardLock
import com.alleria.wallet.card.impl.cardcontrols.ShowErrorDialog as ControlsError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.SignedIn

/** wallet-card rules: the lock switch's confirm-first rule and its server errors, and where the reissue flow starts and how an order fails. */
@RunWith(RobolectricTestRunner::class)
class WalletCardRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    /** A view model of [cls] as the app's factory builds it over [input], and the effects it sends. */
    private fun <T : ViewModel> build(cls: Class<T>, input: android.os.Parcelable, effect: (T) -> Flow<ViewStateMarker>): Pair<T, MutableList<ViewStateMarker>> {
        val vm = cls.cast(ViewModelBuilder(SignedIn.component(), SavedStateHandle(mapOf("input_key" to input)), viewModelIndex.getValue(cls.name)))!!
        val sent = mutableListOf<ViewStateMarker>()
        vm.viewModelScope.launch { effect(vm).collect { sent += it } }
        return vm to sent
    }

    private fun waitFor(sent: List<ViewStateMarker>, n: Int): List<ViewStateMarker> {
        assertTrue("effects: $sent", AppHost.idle(10_000) { sent.size >= n })
        return sent.toList()
    }

    private fun message(content: DialogContent) = ((content as DialogContent.Error).message as StringOrResValue.StringValue).value

    private fun serverCard(id: String) = runBlocking { (SignedIn.component().walletAccountManager.get().getCard(id) as Success).value as Card }

    @Test
    fun lockingAsksFirstAndADismissedConfirmationChangesNothing() {
        val account = WalletTestUser.withWallet()
        val (vm, sent) = build(CardControlsBottomSheetViewModel::class.java, CardControlsBottomSheetInput(account, null, false, false, false)) { it.effect }
        vm.handleAction(CardControlsAction.LockToggled(true))
        assertEquals(listOf(GalriViaAction), waitFor(sent, 1))
        vm.handleAction(HandleToggleCardLock(true, false))
        AppHost.idle(500) { false }
        assertEquals(CardState.ACTIVE, serverCard(account.cards.first().id).cardState)
        assertFalse((vm.viewState.value as CardControlsBottomSheetViewState).isCardLocked)
    }

    @Test
    fun unlockingACardThatIsNotLockedShowsTheServerError() {
        val account = WalletTestUser.withWallet()
        val (vm, sent) = build(CardControlsBottomSheetViewModel::class.java, CardControlsBottomSheetInput(account, null, false, false, false)) { it.effect }
        vm.handleAction(CardControlsAction.LockToggled(false))
        val error = waitFor(sent, 1).single() as ControlsError
        assertEquals("A active card cannot be unfrozen.", message(error.dialogContent))
        assertFalse((vm.viewState.value as CardControlsBottomSheetViewState).showLoadingOverlay)
    }

    @Test
    fun aDeepLinkWithAReasonGoesStraightToTheAddressAndAnInstantCardUpgradeToItsLanding() {
        val account = WalletTestUser.withWallet()
        val card = account.cards.first()
        val (_, sent) = build(TorteZoCoordinatorViewModel::class.java,
            TorteZoCoordinatorInput(TorteZoFlowType.ReorderCard(account.billingAddress, card.id, card.lastFour, ReissueReason.DAMAGED, fromDeepLink = true), false)) { it.effect }
        val address = waitFor(sent, 1).single() as NavigateToSelmeZo
        assertFalse(address.input.showBack)

        val (_, sent2) = build(TorteZoCoordinatorViewModel::class.java,
            TorteZoCoordinatorInput(TorteZoFlowType.UpgradeToPersonalizedCardFromInstantCard(account.billingAddress, card.id), false)) { it.effect }
        assertEquals(listOf(NavigateToUpgradeLanding), waitFor(sent2, 1))
    }

    @Test
    fun orderingAReplacementForAClosedCardShowsTheServerError() {
        val account = WalletTestUser.withWallet()
        val card = account.cards.first()
        runBlocking { SignedIn.component().walletAccountManager.get().terminateAndCreateNewCard(card.id) }
        val (vm, sent) = build(TorteZoCoordinatorViewModel::class.java,
            TorteZoCoordinatorInput(TorteZoFlowType.ReorderCard(account.billingAddress, card.id, card.lastFour, ReissueReason.LOST, fromDeepLink = true), false)) { it.effect }
        waitFor(sent, 1)
        sent.clear()
        vm.onAction(OrderCard)
        val error = waitFor(sent, 1).single() as ReissueError
        assertEquals("This card is already closed.", message(error.dialogContent))
    }
}
