package app.callbacks

import android.os.Parcel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.briradex.coordinator.BriraDexViewModel
import app.briradex.coordinator.NavigateToConfettiSuccess
import app.briradex.coordinator.SendFinishSuccessfullyOutput
import app.dialog.state.ViewStateMarker
import app.di.ViewModelBuilder
import app.di.viewModelIndex
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.ewa.advance.api.coordinator.BriraDexCoordinatorInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationInput
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationOutput
import com.alleria.models.api.ewa.EwaDetailStatus
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.ewa.PayoutStatus
import com.alleria.networking.impl.manager.pay.model.ManualPaybackRequest
import content.ManualPaybackConfirmationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import content.SendOutput as PaybackOutput
import content.ShowPaybackErrorDialog as PaybackError

/** ewa-txn rules: what an advance may be (zero, over the earned limit), when it is due, and how its outcome and a partial payback are reported. */
@RunWith(RobolectricTestRunner::class)
class EwaRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    private fun <T : ViewModel> build(cls: Class<T>, input: android.os.Parcelable, effects: (T) -> Flow<ViewStateMarker>): Pair<T, MutableList<ViewStateMarker>> {
        val vm = cls.cast(ViewModelBuilder(SignedIn.component(), SavedStateHandle(mapOf("input_key" to input)), viewModelIndex.getValue(cls.name)))!!
        val sent = mutableListOf<ViewStateMarker>()
        vm.viewModelScope.launch { effects(vm).collect { sent += it } }
        return vm to sent
    }

    private fun next(sent: MutableList<ViewStateMarker>): ViewStateMarker {
        assertTrue("effects: $sent", AppHost.idle(10_000) { sent.isNotEmpty() })
        return sent.removeAt(0)
    }

    private fun advance(dollars: Int): ViewStateMarker {
        val (vm, sent) = build(EwaConfirmationViewModel::class.java, EwaConfirmationInput(dollars, "2026-12-31", isUsingTelvoZo = true)) { it.effect }
        vm.handleAction(EwaConfirmationAction.SubmitClicked("c2lnbmF0dXJl"))
        return next(sent)
    }

    private fun earner(phone: String): String {
        val user = SignedIn.user(phone)
        BackendServer.recordEarnings(user, SignedIn.location(), 100_00, 8.0, null)
        return user
    }

    @Test
    fun anAdvanceMustBeAboveZeroAndWithinWhatWasEarned() {
        earner("4155550491")
        val zero = advance(0) as ShowErrorDialog
        assertEquals(StringOrResValue.ResValue(2131952408), (zero.dialogContent as DialogContent.Error).message)

        val over = advance(500) as ShowErrorDialog
        assertTrue(((over.dialogContent as DialogContent.Error).message as StringOrResValue.StringValue).value.startsWith("You can take up to"))

        assertEquals(EwaConfirmationEffect.SendOutput(EwaConfirmationOutput.AdvanceConfirmed(20, PayoutStatus.COMPLETE)), advance(20))
        // The advance is paid back on the next pay day the tab shows.
        val pay = SignedIn.component().payManager.get()
        val nextPayDay = runBlocking { pay.getQualifications(SignedIn.location()).value() }.balanceInfo.nextPayDay
        assertEquals(nextPayDay, runBlocking { pay.getTransactionHistory().value() }.single().dueDate)
    }

    @Test
    fun aTransactionWithAStepNotYetDatedIsReadBackFromAParcel() {
        val txn = EwaTransaction(10_00, 10_00, true, "2026-12-01", "2026-12-31", 0, 0, "t-1", "", null,
            arrayListOf(EwaTransaction.Detail("Paid back", EwaDetailStatus.NOT_STARTED, null)))
        val parcel = Parcel.obtain()
        txn.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(txn, EwaTransaction.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun aPendingAdvanceGetsThePendingPageAndDoesNotOpenTheWallet() {
        SignedIn.user("4155550492")
        val (vm, sent) = build(BriraDexViewModel::class.java, BriraDexCoordinatorInput("2026-12-31", 80.0)) { it.effect }
        vm.onConfirmationOutput(EwaConfirmationOutput.AdvanceConfirmed(25, PayoutStatus.PENDING))
        val pending = next(sent) as NavigateToConfettiSuccess
        assertEquals("ewa:advance|pending:pageview", pending.eventTag)
        vm.onConfettiSuccessOutput(ConfettiSuccessOutput.ContinueClicked(pending.input.tag))
        assertEquals(SendFinishSuccessfullyOutput(false), next(sent))

        vm.onConfirmationOutput(EwaConfirmationOutput.AdvanceConfirmed(25, PayoutStatus.COMPLETE))
        val done = next(sent) as NavigateToConfettiSuccess
        assertEquals("ewa:advance|success:pageview", done.eventTag)
        vm.onConfettiSuccessOutput(ConfettiSuccessOutput.ContinueClicked(done.input.tag))
        assertEquals(SendFinishSuccessfullyOutput(true), next(sent))
    }

    @Test
    fun aPaybackThatFailsPartWayReportsWhatWasPaidAndOneThatFailsFirstShowsTheError() {
        val user = earner("4155550493")
        val pay = SignedIn.component().payManager.get()
        val location = SignedIn.location()
        val outstanding = runBlocking {
            pay.requestPayout(10_00, location, "c2lnbmF0dXJl").value()
            pay.requestPayout(15_00, location, "c2lnbmF0dXJl").value()
            pay.getTransactionHistory().value().filter { it.hasOutstandingAmount }
        }
        assertEquals(2, outstanding.size)
        // the second one is paid elsewhere first
        runBlocking { pay.payService.manualPayback(false, false, false, requestBody = ManualPaybackRequest(userId = user, transactionId = outstanding[1].transferId)) }

        val (vm, sent) = build(ManualPaybackConfirmationViewModel::class.java, ManualPaybackConfirmationInput(ArrayList<android.os.Parcelable>(outstanding))) { it.effect }
        runBlocking { vm.payAllTransactions() }
        val partial = (next(sent) as PaybackOutput).output as ManualPaybackConfirmationOutput.ContinueClicked
        assertEquals(ManualPaybackConfirmationOutput.ContinueClicked(outstanding[0].paybackAmount, outstanding.sumOf(EwaTransaction::paybackAmount)), partial)

        val (again, sent2) = build(ManualPaybackConfirmationViewModel::class.java, ManualPaybackConfirmationInput(ArrayList<android.os.Parcelable>(outstanding))) { it.effect }
        runBlocking { again.payAllTransactions() }
        val error = next(sent2) as PaybackError
        assertEquals("This payout is already paid back.", ((error.dialogContent as DialogContent.Error).message as StringOrResValue.StringValue).value)
    }
}
