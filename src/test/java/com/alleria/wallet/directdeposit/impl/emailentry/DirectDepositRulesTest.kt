package com.alleria.wallet.directdeposit.impl.emailentry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.ViewStateMarker
import app.di.ViewModelBuilder
import app.di.viewModelIndex
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.SignedIn

/** direct-deposit rules: the payroll e-mail screen's duplicate check (same split, same e-mail) and the server's refusal of a bad split. */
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
}
