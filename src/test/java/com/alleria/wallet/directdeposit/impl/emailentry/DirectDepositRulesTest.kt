package com.alleria.wallet.directdeposit.impl.emailentry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.ViewStateMarker
import app.di.ViewModelBuilder
import app.di.viewModelIndex
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import kotlinx.coroutines.launch
import app.directdeposit.coordinator.ContinueFromPrimerEvent
import app.directdeposit.coordinator.DirectDepositCoordinatorViewModel
import app.directdeposit.coordinator.NavigateToAchCopyAction
import app.directdeposit.coordinator.ResetAction
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput
import kotlinx.coroutines.runBlocking
import server.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.SignedIn

/**
 * direct-deposit rules: the payroll e-mail screen's duplicate check (same split, same e-mail) and the server's refusal of a bad split;
 * the first step the flow takes for the account and its launch flags; the flags the share screen gets.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDepositRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    private fun submit(amount: Int?, percent: Int?, email: String): ViewStateMarker {
        val input = DirectDepositEmailEntryInput(amount, percent, false, 0)
        val vm = ViewModelBuilder(SignedIn.component(), SavedStateHandle(mapOf("input_key" to input)),
            viewModelIndex.getValue(DirectDepositEmailEntryViewModel::class.java.name)) as DirectDepositEmailEntryViewModel
        val sent = mutableListOf<ViewStateMarker>()
        vm.viewModelScope.launch { vm.effect.collect { sent += it } }
        vm.handleAction(HandleSubmitClick(email))
        assertTrue("no effect", AppHost.idle(10_000) { sent.isNotEmpty() })
        return sent.single()
    }

    @Test
    fun theSameSplitToTheSameEmailIsNotSentTwiceButToAnotherEmailItIs() {
        SignedIn.user("4155550481")
        assertEquals(SendOutput(DirectDepositEmailEntryOutput.FileSubmitted("pay@acme.test")), submit(null, 50, "pay@acme.test"))
        assertTrue(submit(null, 50, "pay@acme.test") is ShowAlreadySentDialog)
        assertEquals(SendOutput(DirectDepositEmailEntryOutput.FileSubmitted("hr@acme.test")), submit(null, 50, "hr@acme.test"))
        assertEquals(SendOutput(DirectDepositEmailEntryOutput.FileSubmitted("hr@acme.test")), submit(null, 60, "hr@acme.test"))
    }

    @Test
    fun aSplitTheServerRefusesShowsItsError() {
        SignedIn.user("4155550482")
        val error = submit(null, 150, "pay@acme.test") as ShowErrorDialog
        assertEquals("The deposit percent must be between 1 and 100.",
            ((error.dialogContent as DialogContent.Error).message as StringOrResValue.StringValue).value)
    }

    private fun firstStep(account: CardAccount, submissionOnly: Boolean = false): ViewStateMarker {
        val input = DirectDepositCoordinatorInput(account, false, submissionOnly, false)
        val vm = ViewModelBuilder(SignedIn.component(), SavedStateHandle(mapOf("input_key" to input)),
            viewModelIndex.getValue(DirectDepositCoordinatorViewModel::class.java.name)) as DirectDepositCoordinatorViewModel
        val sent = mutableListOf<ViewStateMarker>()
        vm.viewModelScope.launch { vm.effect.collect { sent += it } }
        vm.load(true)
        assertTrue("no step", AppHost.idle(10_000) { sent.isNotEmpty() })
        return sent.first()
    }

    @Test
    fun aWorkplaceUserStartsOnTheAccountNumbersAnAccountWithoutThemGetsTheErrorAndSubmissionOnlyGoesToTheSignature() {
        BackendServer.reset()
        SignedIn.user("4155550491")
        val account = runBlocking { SignedIn.component().walletAccountManager.get().getDefaultCardAccount() }
            .let { with(SignedIn) { it.value() } } as CardAccount
        val numbers = firstStep(account) as NavigateToAchCopyAction
        assertEquals(account.ach, numbers.cardAccountAch)
        assertEquals(ResetAction, firstStep(account.copy(ach = null)))
        assertEquals(ContinueFromPrimerEvent, firstStep(account, submissionOnly = true))
    }

    @Test
    fun aSignedFormOpensTheShareScreenWithTheAccountsMinorStatusAndTheOrganisationsEmailFlag() {
        BackendServer.reset()
        SignedIn.user("4155550493")
        val account = runBlocking { SignedIn.component().walletAccountManager.get().getDefaultCardAccount() }
            .let { with(SignedIn) { it.value() } } as CardAccount
        val input = DirectDepositCoordinatorInput(account.copy(walletAccountType = app.wallet4.AccountKind.MINOR), true, false, false)
        val vm = ViewModelBuilder(SignedIn.component(), SavedStateHandle(mapOf("input_key" to input)),
            viewModelIndex.getValue(DirectDepositCoordinatorViewModel::class.java.name)) as DirectDepositCoordinatorViewModel
        val sent = mutableListOf<ViewStateMarker>()
        vm.viewModelScope.launch { vm.effect.collect { sent += it } }
        vm.handleSignatureOutput(com.alleria.signature.api.SignatureOutput.Accepted)
        assertTrue("no step", AppHost.idle(10_000) { sent.isNotEmpty() })
        val share = sent.first() as app.directdeposit.coordinator.ShowSignatureResult
        assertTrue(share.isMinor && share.shouldSkipEmailEntry && !share.isSimplifiedFlowForSubmissionOnly)
    }
}
