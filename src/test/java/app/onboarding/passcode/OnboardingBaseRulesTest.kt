package app.onboarding.passcode

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.ViewStateMarker
import app.di.ViewModelBuilder
import app.di.viewModelIndex
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.SignedIn

/** onboarding-base rules: the passcode screen's Add / Confirm / Verify branches and their error paths. */
@RunWith(RobolectricTestRunner::class)
class OnboardingBaseRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    /** The passcode view model as the app's factory builds it for [flow], and the effects it sends. */
    private fun screen(flow: PasscodeEntryFlow): Pair<PasscodeEntryViewModel, MutableList<ViewStateMarker>> {
        val handle = SavedStateHandle(mapOf("input_key" to PasscodeEntryInput(flow, showBack = true, showClose = false)))
        val vm = ViewModelBuilder(SignedIn.component(), handle, viewModelIndex.getValue(PasscodeEntryViewModel::class.java.name)) as PasscodeEntryViewModel
        val effects = mutableListOf<ViewStateMarker>()
        vm.viewModelScope.launch { vm.effect.collect { effects += it } }
        return vm to effects
    }

    private fun enter(flow: PasscodeEntryFlow, passcode: String): Pair<PasscodeEntryViewModel, ViewStateMarker> {
        val (vm, effects) = screen(flow)
        vm.dispatchAction(HandleContinueClick(passcode))
        assertTrue("no effect for $flow", AppHost.idle(10_000) { effects.isNotEmpty() })
        return vm to effects.single()
    }

    @Test
    fun aFirstEntryAsksForConfirmationAndAMismatchedConfirmationIsRefused() {
        assertEquals(SendOutput(PasscodeEntryOutput.Continue("2468", needsConfirm = true)), enter(PasscodeEntryFlow.Add(), "2468").second)

        val mismatch = enter(PasscodeEntryFlow.Confirm("2468", forReset = false, forLogin = false), "1357").second as ShowErrorDialog
        assertFalse(mismatch.continueOnDismiss)
        assertEquals(StringOrResValue.ResValue(2131952997), (mismatch.dialogContent as com.alleria.androidextensions.api.util.DialogContent.Error).title)

        // a reset confirms on the device alone
        assertEquals(SendOutput(PasscodeEntryOutput.Continue("2468")), enter(PasscodeEntryFlow.Confirm("2468", forReset = true, forLogin = false), "2468").second)
    }

    @Test
    fun aConfirmedPasscodeIsSavedAtTheServerAndAWrongOneFailsVerification() {
        SignedIn.user("4155550451")
        assertEquals(SendOutput(PasscodeEntryOutput.Continue("2468")), enter(PasscodeEntryFlow.Confirm("2468", forReset = false, forLogin = false), "2468").second)

        val (vm, effect) = enter(PasscodeEntryFlow.Verify(forLogin = true, forFindAccount = false), "1111")
        val error = effect as ShowErrorDialog
        assertFalse(error.continueOnDismiss)
        assertEquals("Incorrect passcode. 4 attempts left.", ((error.dialogContent as com.alleria.androidextensions.api.util.DialogContent.Error).message as StringOrResValue.StringValue).value)
        AppHost.idle()
        val state = vm.viewState.value as PasscodeEntryViewState
        assertFalse(state.isLoading)
        assertFalse(state.clearInput)

        assertEquals(SendOutput(PasscodeEntryOutput.Continue("2468")), enter(PasscodeEntryFlow.Verify(forLogin = true, forFindAccount = false), "2468").second)
    }
}
