package com.alleria.wallet.onboarding.impl.signup.coordinator

import androidx.lifecycle.ViewModelProvider
import app.onboarding.flow.PersonaViewModel
import app.onboarding.flow.ProcessPersonaUrl
import app.onboarding.passcode.HandleContinueClick
import app.onboarding.passcode.PasscodeEntryViewModel
import app.walletonboarding.WalletOnboardingNavigator
import app.wallet4.CardType
import com.alleria.account.updateaddress.api.selmezo.SelmeZoInput
import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import com.alleria.models.api.wallet.CardAccount
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.OnboardingHost.ok
import com.alleria.onboarding.OnboardingHost.send
import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorOutput
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerOutput
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppHost

/**
 * After sign-up the wallet onboarding sets the passcode (entered twice), takes the account type, its features and
 * card terms, the identity check, the account's terms, the date of birth and the address, and opens the account on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WalletOnboardingCoordinatorActivityTest {
    @Before
    fun setUp() = OnboardingHost.reset()

    companion object {
        /** The app reads the stand-in's URL when the Application is created, before @Before. */
        @BeforeClass @JvmStatic
        fun backend() {
            AppHost.backend()
        }
    }

    @Test
    fun setsThePasscodeAndOpensTheWalletAccount() {
        val (activity, address) = toAddressConfirmation("1200")
        // The address the identity check read goes through the app's address validator: a known one shows as verified.
        assertTrue(AppHost.idle(8000) { "Confirm your shipping address" in AppHost.texts(address.requireView()) })
        send(address, SelmeZoOutput.PrimaryButtonClicked(((address as BaseFragment<*, *>).input as SelmeZoInput).address, false))

        OnboardingHost.awaitScreen(activity, "AccountApprovedFragment")
        val account = runBlocking { OnboardingHost.component().walletAccountManager.get().getDefaultCardAccount() }.ok("account") as CardAccount
        assertEquals("1200 Commerce St", account.billingAddress.line1)
    }

    /** A number the street does not have: the validator finds no such address, which shows as not verified. */
    @Test
    fun anUnknownAddressIsNotVerified() {
        val address = toAddressConfirmation("2500").second
        assertFalse(AppHost.idle(3000) { "Confirm your shipping address" in AppHost.texts(address.requireView()) })
        assertTrue("We couldn't verify this address" in AppHost.texts(address.requireView()))
    }

    /** Runs the onboarding from its start to the address confirmation, with [number] Commerce St as the identity check's address. */
    private fun toAddressConfirmation(number: String): Pair<FragmentActivity, Fragment> {
        OnboardingHost.signUp()
        val activity = OnboardingHost.start(OnboardingHost.intentOf {
            WalletOnboardingNavigator().navigateToWalletOnboarding(it, null, WalletOnboardingCoordinatorInput())
        })

        val add = OnboardingHost.awaitScreen(activity, "PasscodeEntryFragment")
        ViewModelProvider(add)[PasscodeEntryViewModel::class.java].dispatchAction(HandleContinueClick("2468"))
        val confirm = OnboardingHost.awaitScreen(activity, "PasscodeEntryFragment", after = add)
        ViewModelProvider(confirm)[PasscodeEntryViewModel::class.java].dispatchAction(HandleContinueClick("2468"))

        send(OnboardingHost.awaitScreen(activity, "AccountTypeSelectionFragment"), AccountTypeSelectionOutput.ContinueClicked(CardType.STANDARD))
        val auth = OnboardingHost.component().authRepository.get().authManager
        assertTrue(runBlocking { auth.hasPasscode() }.ok("passcode"))
        send(OnboardingHost.awaitScreen(activity, "AccountFeatureListFragment"), AccountFeatureListOutput.ContinueClicked)
        send(OnboardingHost.awaitScreen(activity, "CardTermsPrimerFragment"), CardTermsPrimerOutput.ContinueClicked)
        send(OnboardingHost.awaitScreen(activity, "KycPrecursorFragment"), KycPrecursorOutput.ContinueClicked)

        // The identity page (the stand-in's) takes the applicant's details and redirects to the link the screen intercepts.
        val persona = ViewModelProvider(OnboardingHost.awaitScreen(activity, "PersonaFragment"))[PersonaViewModel::class.java]
        AppHost.idle(8000) { persona.viewState.value.uriString != null }
        val page = java.net.URL(persona.viewState.value.uriString + "&birthdate=1990-04-02&address_1=$number%20Commerce%20St&city=Dallas&state=TX&zip=75202")
            .openConnection() as java.net.HttpURLConnection
        page.instanceFollowRedirects = false
        persona.handleAction(ProcessPersonaUrl(page.getHeaderField("Location")))

        send(OnboardingHost.awaitScreen(activity, "TermsFragment"), TermsOutput.ContinueClicked)
        send(OnboardingHost.awaitScreen(activity, "DobEntryFragment"), DobEntryOutput.ContinueClicked("1990-04-02"))
        return activity to OnboardingHost.awaitScreen(activity, "SelmeZoFragment")
    }
}
