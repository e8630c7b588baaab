/*
 * Runs the wallet onboarding flow inside one activity. The view model emits navigation effects,
 * and handleEffect turns each one into a fragment push, a back stack pop, a finish, a dialog or an
 * external launch. Each screen's result comes back under a string key registered in onCreate and
 * is forwarded to the matching view model handler. Control therefore loops from the view model to
 * this activity, then to a screen, then through a result listener back to the view model. Screens
 * stack in android.R.id.content, and the view state only switches content and overlay visibility.
 */
package com.alleria.wallet.onboarding.impl.signup.coordinator

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.coordinator2.CoordinatorInjector
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.mvi.BaseActivity
import app.repository.ValviRixRepository
import support.ContactSupportNavigator
import app.kycstatus.WalletOnboardingViewModel
import app.kycstatus.NavigationAction
import app.kycstatus.BackAction
import app.kycstatus.CloseAction
import app.kycstatus.DismissPasscodeEntry
import app.kycstatus.FinishOnboarding
import app.kycstatus.NavigateToAccountApproved
import app.kycstatus.NavigateToAccountFeatureList
import app.kycstatus.NavigateToAccountTypeSelection
import app.kycstatus.NavigateToBusinessTypeSelection
import app.kycstatus.NavigateToCardTermsPrimer
import app.kycstatus.NavigateToCompareAccountTypes
import app.kycstatus.NavigateToContactSupport
import app.kycstatus.NavigateToDobEntry
import app.kycstatus.NavigateToKycPrecursor
import app.kycstatus.NavigateToKycStatus
import app.kycstatus.NavigateToPasscodeEntry
import app.kycstatus.NavigateToPaycardRequirements
import app.kycstatus.NavigateToPersona
import app.kycstatus.NavigateToSelmeZo
import app.kycstatus.PrimaryAddressAction
import app.kycstatus.UpdateSelmeZoData
import address.UpdateAddressNavigator
import com.alleria.account.updateaddress.api.selmezo.SelmeZoInput
import com.alleria.account.updateaddress.impl.selmezo.SelmeZoFragment
import app.kycstatus.NavigateToTerms
import app.kycstatus.ShowErrorDialog
import passcode.PasscodeBiometricPromptManagerFactory
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusInput
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedFragment
import com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListFragment
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionFragment
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.CompareAccountTypesFragment
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionFragment
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerFragment
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryFragment
import com.alleria.wallet.onboarding.impl.signup.kyc.KycPrecursorFragment
import com.alleria.wallet.onboarding.impl.signup.kyc.KycStatusFragment
import com.alleria.wallet.onboarding.impl.signup.paycardrequirements.PaycardRequirementsFragment
import app.confetti.AccountStatusType

/**
 * The injector supplies the navigators and repositories below; the view model comes from the app's
 * view model factory.
 */
@AndroidEntryPoint
internal class WalletOnboardingCoordinatorActivity : BaseActivity() {
    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 36))
    }

    /**
     * Used only once, in onCreate, together with valviRixRepository to create the passcode
     * biometric prompt manager for this activity.
     */
    @Inject lateinit var passcodeBiometricPromptManagerFactory: PasscodeBiometricPromptManagerFactory
    /**
     * Opens contact support for NavigateToContactSupport, passing this activity's name as the
     * source string.
     */
    @Inject lateinit var contactSupportNavigator: ContactSupportNavigator
    @Inject lateinit var valviRixRepository: ValviRixRepository
    /**
     * Starts the update-address screen for PrimaryAddressAction; its outcome returns through
     * resultLauncher rather than a fragment result key.
     */
    @Inject lateinit var updateAddressNavigator: UpdateAddressNavigator

    /**
     * viewModels() creates the view model lazily on first access, scoped to this activity, so it
     * outlives configuration changes while the activity instance does not.
     */
    override val viewModel: WalletOnboardingViewModel by viewModels()

    /**
     * The outcome of the address update launched by PrimaryAddressAction goes straight to the view
     * model, unchanged.
     */
    private val resultLauncher = registerLauncher { result ->
        viewModel.onUpdateAddressResult(result)
    }

    override fun handleEffect(viewEffect: ViewStateMarker) {
        // Any effect that is not a NavigationAction returns here, and NavigationAction types not
        // listed below fall to else and do nothing. For BackAction with 2 back stack entries the
        // top one pops, while with 1 or 0 the activity finishes, so the first screen is never
        // popped off to leave an empty container.
        when (val effect = viewEffect as? NavigationAction ?: return) {
            is BackAction -> if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack() else finish()

            is CloseAction -> finish()

            is FinishOnboarding -> {
                // RESULT_OK tells the launching screen that onboarding completed; CloseAction
                // finishes without setting a result, so the caller sees the default
                // RESULT_CANCELED.
                setResult(Activity.RESULT_OK)
                finish()
            }

            is NavigateToBusinessTypeSelection -> navigateTo(BusinessTypeSelectionFragment(), NoInput)

            is NavigateToKycStatus -> if (!effect.isSameStatus) {
                // When isSameStatus is true nothing is pushed, so the current KYC status screen
                // stays on top; otherwise a new one is shown with the status bar style.
                navigateTo(KycStatusFragment(), KycStatusInput(effect.state, AccountStatusType.StatusBar))
            }

            is NavigateToKycPrecursor -> navigateTo(KycPrecursorFragment(), effect.input)

            is NavigateToAccountTypeSelection -> navigateTo(AccountTypeSelectionFragment(), NoInput)

            is NavigateToCompareAccountTypes -> navigateTo(CompareAccountTypesFragment(), NoInput)

            is NavigateToPersona -> navigateTo(PersonaFragment(), effect.personaInput)

            is NavigateToSelmeZo -> navigateTo(
                SelmeZoFragment(),
                SelmeZoInput.Onboarding(effect.address, effect.isDeliverable, effect.showBack, effect.showClose)
            )

            // Only an address confirmation screen that is already shown gets the checked address.
            is UpdateSelmeZoData -> (supportFragmentManager.findFragmentByTag(SelmeZoFragment::class.java.simpleName) as? SelmeZoFragment)
                ?.updateViewState(effect.address, effect.address.isDeliverable)

            is PrimaryAddressAction -> updateAddressNavigator.launchUpdateAddress(this, resultLauncher)

            is NavigateToPasscodeEntry -> {
                // With clearBackStack set, every entry is popped first, so passcode entry becomes
                // the only entry; a later BackAction then sees a count of 1 and finishes the
                // activity.
                if (effect.clearBackStack) supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                navigateTo(PasscodeEntryFragment(), effect.input)
            }

            is NavigateToAccountFeatureList -> navigateTo(AccountFeatureListFragment(), effect.input)

            is NavigateToContactSupport -> contactSupportNavigator.openContactSupport(
                this,
                "WalletOnboardingCoordinatorActivity"
            )

            is NavigateToCardTermsPrimer -> navigateTo(CardTermsPrimerFragment(), effect.input)

            is NavigateToTerms -> navigateTo(TermsFragment(), effect.input)

            // The passcode screens (entry and confirmation) open the flow, so taking them off
            // clears the whole back stack.
            is DismissPasscodeEntry -> supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )

            is ShowErrorDialog -> {
                // The dialog is shown under the activity's name as its tag, and the view model is
                // notified right after the show call returns.
                SimpleDialog.showContentDialog(
                    effect.dialogContent,
                    supportFragmentManager,
                    "WalletOnboardingCoordinatorActivity"
                )
                // The effect itself is handed back, so the view model can tell which error dialog
                // was shown.
                viewModel.onDialogDismissed(effect)
            }

            is NavigateToAccountApproved -> navigateTo(AccountApprovedFragment(), effect.input)

            is NavigateToPaycardRequirements -> navigateTo(PaycardRequirementsFragment(), effect.input)

            is NavigateToDobEntry -> navigateTo(DobEntryFragment(), effect.input)

            else -> Unit
        }
    }

    // Shows a screen of the flow over the previous one, under its class name so it can be popped to.
    private fun navigateTo(fragment: Fragment, input: Parcelable) {
        // Every screen pushed here gets its input in arguments under the same input_key, whatever
        // its input type.
        fragment.arguments = bundleOf("input_key" to input)
        // The simple class name serves as both fragment tag and back stack name; UpdateSelmeZoData
        // finds the address screen by this tag. Because replace detaches whatever is in content,
        // only the top screen is attached, and popping restores the one below.
        val tag = fragment.javaClass.simpleName
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws if any other ViewState type is passed, so the view model must only emit
        // CoordinatorViewState.
        val state = viewState as CoordinatorViewState
        setContentVisible(state.isContentVisible)
        setOverlayVisible(state.isOverlayVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The prompt manager is created after super.onCreate(), once the injector has set the
        // factory and the repository.
        passcodeBiometricPromptManagerFactory.create(this, valviRixRepository)

        // Each key is wired to one view model handler; a screen that posts its result under a key
        // not registered here is never heard.
        registerResultListener("business_type_selection_key") { viewModel.onBusinessTypeSelectionResult(it) }
        registerResultListener("kyc_status_key") { viewModel.onKycStatusResult(it) }
        // This key comes from the fragment's own constant, while the rest are literals that must
        // exactly match the keys the screens post under.
        registerResultListener(SelmeZoFragment.ADDRESS_CONFIRMATION_KEY) { viewModel.onSelmeZoResult(it) }
        registerResultListener("terms_key") { viewModel.onTermsResult(it) }
        registerResultListener("kyc_precursor_key") { viewModel.onKycPrecursorResult(it) }
        registerResultListener("account_type_selection_key") { viewModel.onAccountTypeSelectionResult(it) }
        registerResultListener("compare_account_types_key") { viewModel.onCompareAccountTypesResult(it) }
        registerResultListener("account_approved_key") { viewModel.onAccountApprovedResult(it) }
        registerResultListener("paycard_requirements_key") { viewModel.onPaycardRequirementsResult(it) }
        registerResultListener("dob_entry_key") { viewModel.onDobEntryResult(it) }
        registerResultListener("persona_key") { viewModel.onPersonaResult(it) }
        registerResultListener("passcode_entry_key") { viewModel.onPasscodeEntryResult(it) }
        registerResultListener("card_terms_primer_key") { viewModel.onCardTermsPrimerResult(it) }
        registerResultListener("account_feature_list_key") { viewModel.onAccountFeatureListResult(it) }

        // The screens draw themselves in android.R.id.content; the coordinator adds the overlay.
        setScreenContent {}
    }

    /**
     * isFinishing is false when the activity is destroyed for a configuration change such as
     * rotation, so only a real exit from the Persona screen is tracked; findFragmentById returns
     * the screen currently in content, which is the top of the stack.
     */
    override fun onDestroy() {
        // Leaving while the Persona screen is on top abandons the KYC check
        if (supportFragmentManager.findFragmentById(android.R.id.content) is PersonaFragment && isFinishing) {
            tracker.trackEvent("branch_card_canceled_kyc")
        }
        // The check runs before super.onDestroy(), while the fragment manager still holds the
        // current screen.
        super.onDestroy()
    }
}
