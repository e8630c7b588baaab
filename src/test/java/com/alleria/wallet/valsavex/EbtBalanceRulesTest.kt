package com.alleria.wallet.valsavex

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.balance.BalanceCheckHandler
import app.valsavex.navigation.TransferDialogs
import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.networking.api.models.Failure
import com.alleria.wallet.valsavex.impl.pinentry.BalanceCheckPinEntryInput
import com.alleria.wallet.valsavex.impl.pinentry.CancelTransfer
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryViewModel
import com.alleria.wallet.valsavex.impl.pinentry.SendOutput
import com.alleria.wallet.valsavex.impl.pinentry.SetForagePinEditText
import com.alleria.wallet.valsavex.impl.pinentry.ShowErrorDialog
import com.alleria.wallet.valsavex.impl.pinentry.SubmitBalanceCheckPin
import com.alleria.wallet.valsavex.impl.pinentry.TransferPinEntryInput
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetOutput
import com.joinforage.forage.android.ForagePINEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.SignedIn.value
import java.time.ZonedDateTime

/**
 * The PIN rules: the EBT card's PIN, checked by the processor (Forage), gates its balance check; a transfer
 * cancelled from the PIN sheet is no longer pending.
 */
@RunWith(RobolectricTestRunner::class)
class EbtBalanceRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    /** Links a card with PIN 1234 ($12.34 SNAP, $5.00 cash), types [pin] in the PIN sheet's view model and submits it. */
    private fun submit(pin: String): Any {
        BackendServer.reset()
        val userId = SignedIn.user()
        val c = SignedIn.component()
        val card = runBlocking { c.valsaVexManager.get().addCard("5077000000001234").value().card }
        BackendServer.ebtCard(userId, "1234", 1234, 500)
        val vm = PinEntryViewModel(
            c.valsaVexRepository.get(), c.createUserAnalyticsTracker(), BalanceCheckHandler(9), Dispatchers.IO,
            SavedStateHandle(mapOf("input_key" to BalanceCheckPinEntryInput("session", card.accountRef, card.id))),
        )
        val field = ForagePINEditText(ApplicationProvider.getApplicationContext<Application>())
        field.setText(pin)
        vm.sendAction(SetForagePinEditText(field))
        AppHost.idle(5_000) { vm.transferRequest != null } // the field reaches the view model before the submit, as on screen
        vm.sendAction(SubmitBalanceCheckPin)
        val effect = CoroutineScope(Dispatchers.IO).async { vm.effect.first() }
        AppHost.idle(10_000) { effect.isCompleted }
        return runBlocking { withTimeout(1_000) { effect.await() } }
    }

    @Test
    fun rightPinGivesCashBalance() {
        val effect = submit("1234") as SendOutput
        val data = (effect.output as ValsaVexPinEntryBottomSheetOutput.ContinueWithBalanceCheck).balanceCheckData
        assertEquals(500, data.cashBalanceInCents)
    }

    @Test
    fun wrongPinShowsCancelDialog() {
        val effect = submit("9999") as ShowErrorDialog
        assertEquals(TransferDialogs.cancelDialog, effect.dialogContent)
    }

    @Test
    fun cancelledTransferIsNoLongerPending() {
        BackendServer.reset()
        val userId = SignedIn.user()
        val c = SignedIn.component()
        val manager = c.valsaVexManager.get()
        val card = runBlocking { manager.addCard("5077000000001234").value().card }
        BackendServer.ebtCard(userId, "1234", 1234, 500)
        val transfer = runBlocking {
            manager.updateCardBalance(BalanceCheckData(card.accountRef, card.id, 500, ZonedDateTime.now())).value()
            manager.initiateTransfer(300, "transfer-1").value()
        }
        val vm = PinEntryViewModel(
            c.valsaVexRepository.get(), c.createUserAnalyticsTracker(), BalanceCheckHandler(9), Dispatchers.IO,
            SavedStateHandle(mapOf("input_key" to TransferPinEntryInput("session", transfer.paymentRef, transfer.id))),
        )
        vm.sendAction(CancelTransfer)
        val effect = CoroutineScope(Dispatchers.IO).async { vm.effect.first() }
        AppHost.idle(10_000) { effect.isCompleted }
        assertTrue("transfer still pending", runBlocking { manager.getPendingTransfers() } is Failure)
    }
}
