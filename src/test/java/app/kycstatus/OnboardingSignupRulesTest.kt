package app.kycstatus

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.ViewStateMarker
import app.di.ViewModelBuilder
import app.di.viewModelIndex
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import com.alleria.models.api.wallet.kyc.KycUris
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.wallet.core.impl.coordinator.HandleWalletRequirementsCoordinatorOutput
import com.alleria.wallet.core.impl.coordinator.NavigateToWalletOnboarding
import com.alleria.wallet.core.impl.coordinator.WalletCoordinator
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.SignedIn

/** onboarding-signup rules: the wallet sign-up flow's step order (passcode, confirm, account setup), its identity-check outcomes and the age the account call checks. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSignupRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    /** The flow's view model as the app's factory builds it, and the steps it sends. */
    private fun flow(input: WalletOnboardingCoordinatorInput = WalletOnboardingCoordinatorInput()): Pair<WalletOnboardingViewModel, MutableList<ViewStateMarker>> {
        val handle = SavedStateHandle(mapOf("input_key" to input))
        val vm = ViewModelBuilder(SignedIn.component(), handle, viewModelIndex.getValue(WalletOnboardingViewModel::class.java.name)) as WalletOnboardingViewModel
        val steps = mutableListOf<ViewStateMarker>()
        vm.viewModelScope.launch { vm.effect.collect { steps += it } }
        return vm to steps
    }

    private fun steps(list: List<ViewStateMarker>, n: Int): List<ViewStateMarker> {
        assertTrue("steps: $list", AppHost.idle(10_000) { list.size >= n })
        return list.toList().also { (list as MutableList).clear() }
    }

    @Test
    fun thePasscodeIsSetAndConfirmedBeforeTheAccountSetup() {
        val (vm, sent) = flow()
        vm.load(true)
        val first = steps(sent, 1).single() as NavigateToPasscodeEntry
        assertEquals(PasscodeEntryFlow.Add(), first.input.flow)
        assertTrue(first.clearBackStack)

        vm.onPasscodeEntryResult(PasscodeEntryOutput.Continue("2468", needsConfirm = true))
        assertEquals(PasscodeEntryFlow.Confirm("2468", forReset = false, forLogin = false), (steps(sent, 1).single() as NavigateToPasscodeEntry).input.flow)

        vm.onPasscodeEntryResult(PasscodeEntryOutput.Continue("2468"))
        assertEquals(listOf(DismissPasscodeEntry, NavigateToAccountTypeSelection), steps(sent, 2))
        assertTrue(vm.currentState().isPasscodeConfirmed)

        val (confirmed, sent2) = flow(WalletOnboardingCoordinatorInput(passcodeConfirmed = true))
        confirmed.load(true)
        assertEquals(listOf(NavigateToAccountTypeSelection), steps(sent2, 1))
    }

    @Test
    fun anIdentityCheckTheServerDoesNotKnowShowsItsError() {
        SignedIn.user("4155550461")
        val (vm, sent) = flow()
        vm.onPersonaResult(PersonaOutput.Finished("inq_unknown"))
        val error = steps(sent, 1).single() as ShowErrorDialog
        assertEquals("Unknown inquiry inq_unknown", ((error.dialogContent as DialogContent.Error).message as StringOrResValue.StringValue).value)
    }

    @Test
    fun aDateOfBirthUnderTheMinimumAgeOpensNoAccount() {
        SignedIn.user("4155550462", account = false)
        val c = SignedIn.component()
        // The identity check, finished on its page as the user's browser would.
        val uris = runBlocking { c.walletManager.get().getKycUris(false, false, false, "https://fintech.example", null) } as Success<*>
        val page = java.net.URL((uris.value as KycUris).standardUri + "&birthdate=1990-04-02&address_1=1%20Main%20St&city=Springfield&state=IL&zip=62701")
            .openConnection() as java.net.HttpURLConnection
        page.instanceFollowRedirects = false
        val inquiry = android.net.Uri.parse(page.getHeaderField("Location")).getQueryParameter("inquiry-id")

        val (vm, sent) = flow()
        vm.onPersonaResult(PersonaOutput.Finished(inquiry))
        steps(sent, 1).single() as NavigateToTerms
        vm.onTermsResult(TermsOutput.ContinueClicked)
        steps(sent, 1).single() as NavigateToDobEntry
        vm.onDobEntryResult(DobEntryOutput.ContinueClicked(java.time.LocalDate.now().minusYears(12).toString()))
        val address = (steps(sent, 1).single() as NavigateToSelmeZo).address
        vm.onSelmeZoResult(SelmeZoOutput.PrimaryButtonClicked(address, false))

        val error = steps(sent, 1).single() as ShowErrorDialog
        assertEquals("You must be 18 or older to open an account.", ((error.dialogContent as DialogContent.Error).message as StringOrResValue.StringValue).value)
        assertTrue(runBlocking { c.walletAccountManager.get().getDefaultCardAccount() } is Failure<*>)
    }

    @Test
    fun theWalletTabSetsTheAccountUpOnceItsRequirementsAreMet() {
        SignedIn.user("4155550463", account = false)
        val tab = ViewModelBuilder(SignedIn.component(), SavedStateHandle(), viewModelIndex.getValue(WalletCoordinator::class.java.name)) as WalletCoordinator
        val sent = mutableListOf<ViewStateMarker>()
        tab.viewModelScope.launch { tab.effect.collect { sent += it } }
        tab.onEvent(HandleWalletRequirementsCoordinatorOutput(WalletRequirementsCoordinatorOutput.Success))
        assertTrue("steps: $sent", AppHost.idle(10_000) { NavigateToWalletOnboarding in sent })
    }

    @Test
    fun aCheckUnderReviewEndsTheFlowAndAFailedOneClosesIt() {
        val (vm, sent) = flow()
        vm.onKycStatusResult(KycStatusOutput.ContinueClicked(KycStatusViewState.NeedsReview()))
        vm.onKycStatusResult(KycStatusOutput.ContinueClicked(KycStatusViewState.Failed(reason = "id mismatch")))
        assertEquals(listOf(FinishOnboarding, CloseAction), steps(sent, 2))
    }
}
