package com.alleria.wallet.onboarding.impl.signup.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.c0
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.mvi.BaseActivity
import app.repository.ValviRixRepository
import analytics.EventTracker
import googlepay.WalletGooglePayNavigator
import support.ContactSupportNavigator
import app.kycstatus.WalletOnboardingCoordinatorViewState
import app.kycstatus.WalletOnboardingViewModel
import app.kycstatus.NavigationAction
import onboarding.BackAction
import onboarding.CloseAction
import onboarding.DismissPasscodeEntry
import app.kycstatus.NavigateToAccountApproved
import app.kycstatus.NavigateToAccountFeatureList
import onboarding.NavigateToAccountTypeSelection
import app.kycstatus.NavigateToSelmeZo
import onboarding.NavigateToBusinessTypeSelection
import onboarding.NavigateToCardActivation
import app.kycstatus.NavigateToCardOrderConfirmation
import app.kycstatus.NavigateToCardTermsPrimer
import onboarding.NavigateToCompareAccountTypes
import onboarding.NavigateToConfettiSuccess
import onboarding.NavigateToContactSupport
import app.kycstatus.NavigateToDirectDepositTakeover
import app.kycstatus.NavigateToDobEntry
import onboarding.NavigateToGooglePay
import app.kycstatus.NavigateToKycPrecursor
import app.kycstatus.NavigateToKycStatus
import app.kycstatus.NavigateToPasscodeEntry
import app.kycstatus.NavigateToPaycardRequirements
import app.kycstatus.NavigateToPersona
import app.kycstatus.NavigateToTerms
import app.kycstatus.PrimaryAddressAction
import app.kycstatus.ShowErrorDialog
import app.kycstatus.UpdateSelmeZoData
import updateaddress.UpdateAddressNavigator
import walletcard.WalletCardNavigator
import passcode.PasscodeBiometricPromptManagerFactory
import app.onboarding.OnboardingNavigator
import confetti.ConfettiSuccessNavigator
import fragments.currentFragment
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog

/**
 * Hilt supplies the navigators and repositories below and the view model.
 */
@AndroidEntryPoint
class WalletOnboardingCoordinatorActivity :
    BaseActivity<WalletOnboardingCoordinatorViewState, NavigationAction, WalletOnboardingViewModel>() {
    @Inject lateinit var passcodeBiometricPromptManagerFactory: PasscodeBiometricPromptManagerFactory
    @Inject lateinit var contactSupportNavigator: ContactSupportNavigator
    @Inject lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator
    /**
     * directDepositNavigator and cardActivationNavigator share the OnboardingNavigator type and
     * differ only by name.
     */
    @Inject lateinit var directDepositNavigator: OnboardingNavigator
    @Inject lateinit var updateAddressNavigator: UpdateAddressNavigator
    @Inject lateinit var cardActivationNavigator: OnboardingNavigator
    @Inject lateinit var walletCardNavigator: WalletCardNavigator
    @Inject lateinit var walletGooglePayNavigator: WalletGooglePayNavigator
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var valviRixRepository: ValviRixRepository

    override val viewModel: WalletOnboardingViewModel by viewModels()

    /**
     * The Google Pay flow goes through its own launcher, and its result arrives in
     * onGooglePayResult, apart from the other flows.
     */
    private val googlePayLauncher = registerForActivityResult(c0(4)) { result ->
        viewModel.onGooglePayResult(result)
    }

    /**
     * Launchers are registered as properties, during construction, because the Activity Result API
     * rejects registration once the activity is started.
     */
    private val resultLauncher = registerForResult { result ->
        viewModel.onUpdateAddressResult(result)
    }

    private val cardActivationLauncher = registerForResult { result ->
        viewModel.onCardActivationResult(result)
    }

    /**
     * Every navigation effect from the view model lands here; each fragment screen reports back
     * through a listener set up in onCreate.
     */
    override fun handleEffect(effect: NavigationAction) {
        when (effect) {
            is BackAction -> navigateBack()

            is CloseAction -> finish()

            is NavigateToBusinessTypeSelection -> navigateTo { BusinessTypeSelectionFragment() }

            is NavigateToCardActivation -> cardActivationNavigator.startCardActivation(
                this,
                effect.input,
                cardActivationLauncher
            )

            is NavigateToKycStatus -> if (!effect.isAlreadyDisplayed) {
                // A status screen already on display is not pushed again, which keeps a second
                // copy of it off the back stack.
                navigateTo { KycStatusFragment.newInstance(effect.input) }
            }

            is NavigateToKycPrecursor -> navigateTo { KycPrecursorFragment.newInstance(effect.input) }

            is NavigateToAccountTypeSelection -> navigateTo { AccountTypeSelectionFragment() }

            is NavigateToCompareAccountTypes -> navigateTo { CompareAccountTypesFragment() }

            is NavigateToPersona -> navigateTo { PersonaFragment.newInstance(effect.input) }

            is NavigateToSelmeZo -> navigateTo {
                // Content is created by the navigator of the module that owns the screen, so this
                // activity does not depend on that fragment class.
                updateAddressNavigator.createSelmeZoFragment(effect.input)
            }

            is NavigateToCardOrderConfirmation -> navigateTo {
                walletCardNavigator.createOrderConfirmationFragment(effect.input)
            }

            is NavigateToConfettiSuccess -> navigateTo {
                confettiSuccessNavigator.createFragment(effect.input)
            }

            is NavigateToPasscodeEntry -> navigateTo { PasscodeEntryFragment.newInstance(effect.input) }

            is NavigateToDirectDepositTakeover -> navigateTo {
                directDepositNavigator.createTakeOverFragment(effect.input)
            }

            is NavigateToAccountFeatureList -> navigateTo { AccountFeatureListFragment.newInstance(effect.input) }

            is NavigateToGooglePay -> walletGooglePayNavigator.launch(
                this,
                googlePayLauncher,
                GooglePayFlowType.InitialCardOrder
            )

            is NavigateToContactSupport -> contactSupportNavigator.openContactSupport(
                this,
                "WalletOnboardingCoordinatorActivity"
            )

            is PrimaryAddressAction -> updateAddressNavigator.startUpdateAddress(
                this,
                effect.primaryAddress,
                resultLauncher
            )

            is NavigateToCardTermsPrimer -> navigateTo { CardTermsPrimerFragment.newInstance(effect.input) }

            is NavigateToTerms -> navigateTo { TermsFragment.newInstance(effect.input) }

            is DismissPasscodeEntry -> supportFragmentManager.popBackStack(
                "PasscodeEntryFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )

            is ShowErrorDialog -> SimpleDialog.show(
                effect.dialogModel,
                supportFragmentManager,
                "WalletOnboardingCoordinatorActivity"
            ) {
                // The effect itself is handed back on dismissal, so the view model can tell which
                // error dialog was closed.
                viewModel.onDialogDismissed(effect)
            }

            is UpdateSelmeZoData -> {
                // Only an address confirmation screen that is already shown gets the new address
                supportFragmentManager.findFragmentByTag(updateAddressNavigator.selmeZoTag)?.let {
                    // The new address goes to the existing fragment, and nothing is pushed; with
                    // no fragment under that tag the update is dropped.
                    updateAddressNavigator.updateSelmeZo(it, effect.confirmationAddress)
                }
            }

            is NavigateToAccountApproved -> navigateTo { AccountApprovedFragment.newInstance(effect.input) }

            is NavigateToPaycardRequirements -> navigateTo {
                PaycardRequirementsFragment.newInstance(effect.input)
            }

            is NavigateToDobEntry -> navigateTo { DobEntryFragment.newInstance(effect.input) }
        }
    }

    override fun renderViewState(viewState: WalletOnboardingCoordinatorViewState) {
        // The screen content is set again on every new view state, and the error and dialog are
        // rendered after it.
        setScreenContent {
            WalletOnboardingCoordinatorScreen(viewState, viewModel)
        }
        renderError(viewState.error)
        renderDialog(viewState.dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The prompt manager is created after super.onCreate(), once Hilt has injected the factory
        // and the repository.
        passcodeBiometricPromptManagerFactory.create(this, valviRixRepository)

        // Each key has to match the one its screen sets its result under; a result sent under any
        // other key reaches no listener here.
        listenForResult("business_type_selection_key") { viewModel.onBusinessTypeSelectionResult(it) }
        listenForResult("kyc_status_key") { viewModel.onKycStatusResult(it) }
        // Keys owned by other modules come from their navigators, so a key renamed there still
        // reaches this listener.
        listenForResult(updateAddressNavigator.selmeZoResultKey) {
            viewModel.onSelmeZoResult(it)
        }
        listenForResult("terms_key") { viewModel.onTermsResult(it) }
        listenForResult("kyc_precursor_key") { viewModel.onKycPrecursorResult(it) }
        listenForResult("account_type_selection_key") { viewModel.onAccountTypeSelectionResult(it) }
        listenForResult("compare_account_types_key") { viewModel.onCompareAccountTypesResult(it) }
        listenForResult("account_approved_key") { viewModel.onAccountApprovedResult(it) }
        listenForResult("paycard_requirements_key") { viewModel.onPaycardRequirementsResult(it) }
        listenForResult("dob_entry_key") { viewModel.onDobEntryResult(it) }
        listenForResult("persona_key") { viewModel.onPersonaResult(it) }
        listenForResult(directDepositNavigator.takeOverResultKey) { viewModel.onDirectDepositTakeOverResult(it) }
        listenForResult(confettiSuccessNavigator.resultKey) { viewModel.onConfettiSuccessResult(it) }
        listenForResult(walletCardNavigator.orderConfirmationResultKey) {
            viewModel.onCardOrderConfirmationResult(it)
        }
        listenForResult("passcode_entry_key") { viewModel.onPasscodeEntryResult(it) }
        listenForResult("card_terms_primer_key") { viewModel.onCardTermsPrimerResult(it) }
        listenForResult("account_feature_list_key") { viewModel.onAccountFeatureListResult(it) }

        // Content starts out empty and is filled when the first view state is rendered.
        setScreenContent {}
    }

    override fun onDestroy() {
        // Leaving while the Persona screen is on top abandons the KYC check
        if (supportFragmentManager.currentFragment() is PersonaFragment) {
            // This check runs before super.onDestroy(), while the fragment manager still reports
            // which fragment is on top.
            eventTracker.track("branch_card_canceled_kyc")
        }
        super.onDestroy()
    }
}
