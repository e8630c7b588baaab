package com.alleria.wallet.savings.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.state.ViewStateMarker
import app.di.ViewModelBuilder
import app.di.viewModelIndex
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.networking.api.models.Success
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationInput
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationOutput
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationViewModel
import com.alleria.wallet.savings.impl.goaldetails.ConfirmRemoveAction
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsInput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsOutput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsViewModel
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsViewState
import com.alleria.wallet.savings.impl.goaldetails.HandleSetGoalClick
import java.time.LocalDate
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import com.alleria.wallet.savings.impl.adjust.SendOutput as AdjustOutput
import com.alleria.wallet.savings.impl.adjust.ShowErrorDialog as AdjustError
import com.alleria.wallet.savings.impl.goaldetails.SendOutput as GoalOutput
import com.alleria.wallet.savings.impl.goaldetails.ShowErrorDialog as GoalError

/** wallet-savings-ebt rules: a goal's amount is created, updated or removed on the right goal; dates and transfers the server refuses show its error. */
@RunWith(RobolectricTestRunner::class)
class SavingsRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    private val savings get() = SignedIn.component().autoContributionsRepository.get().savingsManager

    private fun <T : ViewModel> build(cls: Class<T>, input: android.os.Parcelable, effects: (T) -> kotlinx.coroutines.flow.Flow<ViewStateMarker>): Pair<T, MutableList<ViewStateMarker>> {
        val vm = cls.cast(ViewModelBuilder(SignedIn.component(), SavedStateHandle(mapOf("input_key" to input)), viewModelIndex.getValue(cls.name)))!!
        val sent = mutableListOf<ViewStateMarker>()
        vm.viewModelScope.launch { effects(vm).collect { sent += it } }
        return vm to sent
    }

    private fun next(sent: MutableList<ViewStateMarker>): ViewStateMarker {
        assertTrue("effects: $sent", AppHost.idle(10_000) { sent.isNotEmpty() })
        return sent.removeAt(0)
    }

    private fun message(c: DialogContent) = ((c as DialogContent.Error).message as StringOrResValue.StringValue).value

    private fun goals(): List<SavingsGoal> = runBlocking { (savings.getSavingsGoals() as Success).value }

    @Test
    fun aHeldGoalsAmountIsUpdatedAndRemovedOnThatSameGoal() {
        SignedIn.user("4155550471")
        val goal = runBlocking { (savings.createSavingsGoal(10_000, null) as Success).value }
        val (vm, sent) = build(GoalDetailsViewModel::class.java, GoalDetailsInput(false, goal, true)) { it.effect }

        vm.handleAction(HandleSetGoalClick(50_000, null))
        val updated = (next(sent).also { if (it is GoalError) throw AssertionError(it.dialogContent.toString()) } as GoalOutput).output as GoalDetailsOutput.Finish
        assertEquals(50_000, updated.savingsGoal.goalAmountInCents)
        assertEquals(R.string.change_goal_success, updated.toastMessageRes)

        vm.handleAction(ConfirmRemoveAction)
        val removed = (next(sent) as GoalOutput).output as GoalDetailsOutput.Finish
        assertEquals(goal.id, removed.savingsGoal.id)
        assertNull(removed.savingsGoal.goalAmountInCents)
        assertEquals(listOf(goal.id), goals().map { it.id })
    }

    @Test
    fun aNewGoalIsCreatedWithoutAMessageAndAPastDateShowsTheServerError() {
        SignedIn.user("4155550472")
        val (vm, sent) = build(GoalDetailsViewModel::class.java, GoalDetailsInput(true, null, false)) { it.effect }
        vm.handleAction(HandleSetGoalClick(20_000, LocalDate.now().plusMonths(6)))
        val created = (next(sent) as GoalOutput).output as GoalDetailsOutput.Finish
        assertNull(created.toastMessageRes)
        assertEquals(listOf(20_000), goals().map { it.goalAmountInCents })

        vm.handleAction(HandleSetGoalClick(20_000, LocalDate.now().minusDays(1)))
        assertEquals("The goal date must be in the future.", message((next(sent) as GoalError).dialogContent))
        assertFalse((vm.viewState.value as GoalDetailsViewState).showLoadingOverlay)
    }

    @Test
    fun aContributionMovesMoneyAndACashOutAboveTheGoalBalanceIsRefused() {
        val user = SignedIn.user("4155550473")
        BackendServer.deposit(user, 10_000, "Payroll")
        val goal = runBlocking { (savings.createSavingsGoal(null, null) as Success).value }

        val (contribute, sent) = build(SavingsConfirmationViewModel::class.java, SavingsConfirmationInput.Contribute(2_500, goal.id)) { it.effect }
        runBlocking { contribute.submitTransaction() }
        val done = (next(sent) as AdjustOutput).output as SavingsConfirmationOutput.Continue
        assertEquals(2_500, done.savingsGoal.availableBalanceInCents)

        val (cashOut, sent2) = build(SavingsConfirmationViewModel::class.java, SavingsConfirmationInput.CashOut(5_000, goal.id)) { it.effect }
        runBlocking { cashOut.submitTransaction() }
        assertTrue(message((next(sent2) as AdjustError).dialogContent).startsWith("Insufficient funds: this goal holds"))
    }
}
