package com.alleria.wallet.card.impl.reissue.coordinator

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.ViewModelBuilder
import app.di.viewModelIndex
import app.dialog.state.ViewStateMarker
import app.tortezo.NavigateToCardReorderReason
import app.tortezo.NavigateToConfettiSuccess
import app.tortezo.NavigateToOrderConfirmation
import app.tortezo.NavigateToReplacementCard
import app.tortezo.NavigateToSelmeZo
import app.tortezo.TorteZoCoordinatorViewModel
import app.wallet4.ReissueReason
import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CardState
import com.alleria.networking.api.models.Success
import com.alleria.wallet.WalletTestUser
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonOutput
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardOutput
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.SignedIn

/**
 * A card reorder (as WalletCardNavigator.navigateToTorteZo starts it) offers the replacement card with the
 * shipping time; a stolen card is replaced with a new number and a damaged one reissued with the same number, each
 * to the billing address the address lookup accepts.
 */
@RunWith(RobolectricTestRunner::class)
class TorteZoCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun reorderOffersReplacement() {
        val account = WalletTestUser.withWallet()
        val input = TorteZoCoordinatorInput(TorteZoFlowType.ReorderCard(account.billingAddress, account.cards.first().id, "0000"), false)
        val intent = Intent(ApplicationProvider.getApplicationContext(), TorteZoCoordinatorActivity::class.java).putExtra("input_key", input)
        val activity = AppHost.launch(TorteZoCoordinatorActivity::class.java, intent)
        val expected = listOf("Get a replacement card", "A new card arrives in 5 to 10 business days.", "Order a new card")
        AppHost.idle(5_000) { AppHost.texts(activity).containsAll(expected) }
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(expected))
    }

    @Test
    fun stolenCardIsReplacedAndDamagedOneReissued() {
        val account = WalletTestUser.withWallet()
        val stolen = account.cards.first()
        val replacement = reorder(account, stolen, ReissueReason.STOLEN)
        assertEquals(CardState.TERMINATED, serverCards().single { it.id == stolen.id }.cardState)
        assertNotEquals("a stolen card's replacement has a new number", stolen.lastFour, replacement.lastFour)

        val reissued = reorder(account, replacement, ReissueReason.DAMAGED)
        assertEquals(CardState.TERMINATED, serverCards().single { it.id == replacement.id }.cardState)
        assertEquals("a damaged card is reissued with its number", replacement.lastFour, reissued.lastFour)
    }

    private fun serverCards(): List<Card> = runBlocking {
        ((SignedIn.component().walletAccountManager.get().getDefaultCardAccount() as Success).value as CardAccount).cards
    }

    /**
     * Runs the reorder of [card] for [reason] through the flow's view model as the activity builds it, handing it
     * each screen's output as the activity does (the address screen's texts are the resource-id issue's), and
     * returns the card the order made.
     */
    private fun reorder(account: CardAccount, card: Card, reason: ReissueReason): Card {
        val input = TorteZoCoordinatorInput(TorteZoFlowType.ReorderCard(account.billingAddress, card.id, card.lastFour), false)
        val vm = ViewModelBuilder(SignedIn.component(), SavedStateHandle(mapOf("input_key" to input)),
            viewModelIndex.getValue(TorteZoCoordinatorViewModel::class.java.name)) as TorteZoCoordinatorViewModel
        val sent = mutableListOf<ViewStateMarker>()
        vm.viewModelScope.launch { vm.effect.collect { sent += it } }
        fun next(): ViewStateMarker {
            assertTrue("effects: $sent", AppHost.idle(10_000) { sent.isNotEmpty() })
            return sent.removeAt(0)
        }
        // A card that can be replaced first gets the offer; ordering goes on to the reasons.
        if (next() is NavigateToReplacementCard) {
            vm.onChildOutput(ReplacementCardOutput.ContinueWithCardOrder)
            assertTrue(next() is NavigateToCardReorderReason)
        }
        vm.onChildOutput(CardReorderReasonOutput.Continue(reason))
        val address = next().let { it as? NavigateToSelmeZo ?: throw AssertionError("not the address step: $it") }.input
        assertTrue("the lookup accepts ${address.address}", address.isDeliverable && address.address.isDeliverable)
        vm.onChildOutput(SelmeZoOutput.PrimaryButtonClicked(address.address, true))
        next().let { assertTrue("not the confirmation: $it", it is NavigateToOrderConfirmation) }
        vm.onChildOutput(CardOrderConfirmationOutput.Submit)
        next().let { assertTrue("not the success: $it", it is NavigateToConfettiSuccess) }
        return serverCards().single { it.cardState != CardState.TERMINATED }
    }
}
