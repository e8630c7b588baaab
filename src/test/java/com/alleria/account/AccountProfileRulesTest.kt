package com.alleria.account

import addresssearch.AddressSearchViewModel
import addresssearch.EnterManually
import addresssearch.FetchSuggestions
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.addressentry.AddressEntryViewModel
import app.addressentry.HandleContinueClick
import app.dialog.state.ViewStateMarker
import app.di.ViewModelBuilder
import app.mvi.BaseViewModel
import com.alleria.account.statements.impl.create.CreateStatementInput
import com.alleria.account.statements.impl.create.CreateStatementOutput
import com.alleria.account.statements.impl.create.CreateStatementViewModel
import com.alleria.account.statements.impl.create.EndDateChanged
import com.alleria.account.statements.impl.create.HandlePrimaryButtonClick
import com.alleria.account.statements.impl.create.StartDateChanged
import com.alleria.account.statements.impl.create.handleEvent
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryInput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchInput
import com.alleria.models.api.profile.Address
import java.time.LocalDate
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost

/**
 * account-profile rules: the statement date range, the phone change's server checks, the address check's outcome and
 * the address search's pause before a lookup.
 */
@RunWith(RobolectricTestRunner::class)
class AccountProfileRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { AppHost.backend() }
    }

    @Before fun setUp() = BackendServer.reset()

    /** Builds view model [index] the way the screens' factory does, over the app's component. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> viewModel(index: Int, input: android.os.Parcelable): T =
        ViewModelBuilder(AccountTestUser.component(), SavedStateHandle(mapOf("input_key" to input)), index) as T

    private fun effects(vm: BaseViewModel<*, *>): MutableList<ViewStateMarker> =
        Collections.synchronizedList(mutableListOf<ViewStateMarker>()).also { list ->
            vm.viewModelScope.launch { vm.effect.collect { list += it } }
        }

    @Test
    fun aStatementRangeKeepsItsEndAfterItsStart() {
        val vm: CreateStatementViewModel = viewModel(37, CreateStatementInput())
        val out = effects(vm)
        fun send(e: com.alleria.account.statements.impl.create.CreateStatementEvent) {
            vm.viewModelScope.launch { vm.handleEvent(e) }
            AppHost.idle()
        }
        send(StartDateChanged(LocalDate.of(2026, 3, 10)))
        send(EndDateChanged(LocalDate.of(2026, 3, 10)))
        assertNull("an end on the start day is refused", vm.viewState.value.endDate)
        send(HandlePrimaryButtonClick(false))
        assertTrue("no statement without an end: $out", out.isEmpty())

        send(EndDateChanged(LocalDate.of(2026, 3, 31)))
        send(HandlePrimaryButtonClick(false))
        val finish = (out.single() as com.alleria.account.statements.impl.create.SendOutput).output as CreateStatementOutput.FinishWithResult
        assertEquals(listOf("2026-03-10", "2026-03-31"), listOf(finish.startDate, finish.endDate))
    }

    @Test
    fun anAddressTheCheckCannotConfirmGoesToTheUndeliverableStep() {
        AccountTestUser.signUp()
        // The address check's stand-in holds no such street: no match.
        val vm: AddressEntryViewModel = viewModel(11, AddressEntryInput())
        val out = effects(vm)
        val entered = Address("12 Nowhere Rd", null, "Dallas", "TX", "75202", null, null, true, false, false)
        vm.handleAction(HandleContinueClick(entered))
        assertTrue("effects: $out", AppHost.idle(20_000) { out.isNotEmpty() })
        val next = (out.single() as app.addressentry.SendOutput).output as AddressEntryOutput.NavigateToSelmeZo
        assertEquals("12 Nowhere Rd", next.address.line1)
        assertTrue(!next.address.isDeliverable)
    }

    @Test
    fun onlyTheLastValueTypedWithinTheSearchPauseIsLookedUp() {
        val vm: AddressSearchViewModel = viewModel(12, AddressSearchInput())
        // The search value of each list of results the screen is given.
        val looked = Collections.synchronizedSet(mutableSetOf<String>())
        vm.viewModelScope.launch(Dispatchers.Unconfined) {
            vm.state.collect { s -> s.addressItems.filterIsInstance<EnterManually>().forEach { looked += it.userInput } }
        }
        for (typed in listOf("1", "12", "120", "1200")) {
            vm.handleAction(FetchSuggestions(typed, null, null))
            Thread.sleep(50)
        }
        assertTrue(AppHost.idle(10_000) { looked.isNotEmpty() })
        AppHost.idle(1_000) { false }
        assertEquals(setOf("1200"), looked.toSet())
    }

    @Test
    fun aPhoneChangeGoesOnlyPastTheStepsTheServerAccepts() {
        AccountTestUser.signUp()
        runBlocking {
            AccountTestUser.component().authRepository.get().authManager.authService
                .setNewPasscode(com.alleria.networking.impl.manager.auth.model.SetNewPasscodeRequest("1357"))
        }
        val flow: updatephone.coordinator.UpdatePhoneCoordinator =
            viewModel(109, com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorInput(AccountTestUser.PHONE))
        val out = effects(flow)
        fun step(expect: Class<*>, send: () -> Unit) {
            out.clear()
            send()
            assertTrue("waiting for ${expect.simpleName}: $out", AppHost.idle(10_000) { out.isNotEmpty() })
            assertTrue("$out", expect.isInstance(out.single()))
        }
        step(updatephone.coordinator.ShowDialog::class.java) {
            flow.onPasscodeEntryResult(com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput.Continue("2468"))
        }
        step(updatephone.coordinator.NavigateToPhoneNumberEntry::class.java) {
            flow.onPasscodeEntryResult(com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput.Continue("1357"))
        }
        val newPhone = "2145550199"
        step(updatephone.coordinator.NavigateToPhoneCodeEntry::class.java) {
            flow.onPhoneNumberEntryResult(com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput.ContinueClicked("(214) 555-0199", newPhone, ""))
        }
        val code = BackendServer.lastCodeFor(newPhone)
        val wrong = if (code == "000000") "111111" else "000000"
        step(updatephone.coordinator.ShowDialog::class.java) {
            flow.onPhoneCodeEntryResult(com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput.ContinueClicked(wrong))
        }
        // The right code leads to the check of the link e-mailed to the account.
        step(updatephone.coordinator.NavigateToSecurityCheck::class.java) {
            flow.onPhoneCodeEntryResult(com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput.ContinueClicked(code))
        }
        assertEquals("casey.morgan@acme.test", (out.single() as updatephone.coordinator.NavigateToSecurityCheck).input.initialContactMethod)
    }
}
