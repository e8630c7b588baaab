package app.kycstatus

import android.app.Activity
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import analytics.EventTracker
import app.dialog.state.CoordinatorViewState
import app.logging.Logger
import app.mvi.BaseViewModel
import app.models.UnknownError
import app.repository.P2WalletUpgradeRepository
import app.repository.TermsRepository
import app.repository.WalletAccountRepository
import app.mvi.BaseActivity
import app.auth.SmartyStreetsAddressValidator
import app.statements.ui.TermsDataMapper
import app.terms2.TermsType
import app.wallet4.CardType
import androidx.core.os.BundleCompat
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput
import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState
import kotlinx.coroutines.launch
import app.wallet4.AccountKind
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput
import com.alleria.onboarding.base.api.signup.accounttypeselection.CompareAccountTypesOutput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryInput
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedInput
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedOutput
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionOutput
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerInput
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerOutput
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import personaflow.ViewMode

/**
 * The wallet onboarding after sign-up: the passcode (unless the sign-up confirmed one), the account
 * type and its features, the card terms primer, the identity check (Persona), the account's terms,
 * the date of birth and the address, then the account is opened and approved. Each screen's output
 * comes in through the on...Result handler the activity registers for it; the next screen goes out
 * as a [NavigationAction].
 */
internal class WalletOnboardingViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val eventTracker: EventTracker,
    private val p2WalletUpgradeRepository: P2WalletUpgradeRepository,
    private val termsRepository: TermsRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val getUsDeliverableAddress: SmartyStreetsAddressValidator,
) : BaseViewModel<WalletOnboardingCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    private val coordinatorInput: WalletOnboardingCoordinatorInput
        get() = savedStateHandle.get<Parcelable>(INPUT_KEY) as? WalletOnboardingCoordinatorInput ?: WalletOnboardingCoordinatorInput()

    override fun createInitialState(): WalletOnboardingCoordinatorStateHolder {
        val input = coordinatorInput
        return WalletOnboardingCoordinatorStateHolder(
            instantCardLookUpResult = input.instantCardLookUpResult,
            usingLocationLink = input.usingLocationLink,
            isGooglePayAvailable = false,
            allowFlowCancellation = input.allowFlowCancellation,
            isUpcSignUpFlow = input.isUpcSignUpFlow,
            isClaimAccountFlow = input.isClaimAccountFlow,
            isPasscodeConfirmed = input.passcodeConfirmed,
            cardAccount = null,
            requirePhysicalCard = false,
            includeDirectDepositSubmission = false,
            address = null,
            fullName = "",
            shippingEstimate = null,
            kycStatus = null,
            termsData = null,
            paycardMode = PaycardMode.OFF,
            accountType = null,
            hasAddressFromKyc = false,
            showGalveMex = false,
            isBusinessPremier = false,
            selectedBusinessType = null,
        )
    }

    override fun toViewState(state: WalletOnboardingCoordinatorStateHolder): CoordinatorViewState = CoordinatorViewState()

    /** The first start opens the passcode entry, or the account setup when the passcode is set. */
    override fun load(isFirstLoad: Boolean) {
        super.load(isFirstLoad)
        if (!isFirstLoad) return
        val state = currentState()
        if (state.isPasscodeConfirmed) {
            startAccountSetup()
        } else {
            navigate(
                NavigateToPasscodeEntry(
                    input = PasscodeEntryInput(PasscodeEntryFlow.Add(), showBack = false, showClose = state.allowFlowCancellation),
                    clearBackStack = true,
                    isClaimAccountFlow = state.isClaimAccountFlow,
                    allowFlowCancellation = state.allowFlowCancellation,
                )
            )
        }
    }

    private fun startAccountSetup() = navigate(NavigateToAccountTypeSelection)

    private fun showClose(): Boolean = currentState().allowFlowCancellation

    fun onPasscodeEntryResult(result: Parcelable?) {
        when (result) {
            is PasscodeEntryOutput.Continue -> {
                val entered = result.enteredPasscode
                if (result.needsConfirm && entered != null) {
                    // The new passcode is entered a second time before it counts as set.
                    navigate(
                        NavigateToPasscodeEntry(
                            input = PasscodeEntryInput(PasscodeEntryFlow.Confirm(entered, forReset = false, forLogin = false), showBack = true, showClose = showClose()),
                            clearBackStack = false,
                            isClaimAccountFlow = currentState().isClaimAccountFlow,
                            allowFlowCancellation = currentState().allowFlowCancellation,
                        )
                    )
                } else {
                    updateState { copy(isPasscodeConfirmed = true) }
                    navigate(DismissPasscodeEntry)
                    startAccountSetup()
                }
            }
            is PasscodeEntryOutput.BackClicked -> navigate(BackAction)
            is PasscodeEntryOutput.CloseClicked -> navigate(CloseAction)
            else -> onUnexpectedOutput(result)
        }
    }

    fun onAccountTypeSelectionResult(result: Parcelable?) {
        when (result) {
            is AccountTypeSelectionOutput.ContinueClicked -> {
                updateState { copy(accountType = result.accountType) }
                navigate(NavigateToAccountFeatureList(AccountFeatureListInput(AccountKind.STANDARD, isBusiness = false, showGalveMex = currentState().showGalveMex, isUpgrade = false)))
            }
            else -> onUnexpectedOutput(result)
        }
    }

    fun onCompareAccountTypesResult(result: Parcelable?) {
        if (result is CompareAccountTypesOutput.CloseClicked) navigate(BackAction) else onUnexpectedOutput(result)
    }

    fun onBusinessTypeSelectionResult(result: Parcelable?) {
        when (result) {
            is BusinessTypeSelectionOutput.BackClicked -> navigate(BackAction)
            is BusinessTypeSelectionOutput.ContinueClicked -> {
                updateState { copy(selectedBusinessType = result.selectedBusinessType) }
                navigate(NavigateToAccountFeatureList(AccountFeatureListInput(AccountKind.STANDARD, isBusiness = true, showGalveMex = currentState().showGalveMex, isUpgrade = false)))
            }
            else -> onUnexpectedOutput(result)
        }
    }

    fun onAccountFeatureListResult(result: Parcelable?) {
        when (result) {
            is AccountFeatureListOutput.ContinueClicked ->
                navigate(NavigateToCardTermsPrimer(CardTermsPrimerInput(AccountKind.STANDARD, isBusiness = false, showBack = true, showClose = showClose())))
            else -> onUnexpectedOutput(result)
        }
    }

    fun onCardTermsPrimerResult(result: Parcelable?) {
        when (result) {
            is CardTermsPrimerOutput.ContinueClicked -> navigate(NavigateToKycPrecursor(KycPrecursorInput(showClose = showClose())))
            is CardTermsPrimerOutput.CloseClicked -> navigate(CloseAction)
            else -> onUnexpectedOutput(result)
        }
    }

    fun onTermsResult(result: Parcelable?) {
        when (result) {
            is TermsOutput.ContinueClicked -> showNextTerms()
            is TermsOutput.BackClicked -> navigate(BackAction)
            is TermsOutput.CloseClicked -> navigate(CloseAction)
            else -> onUnexpectedOutput(result)
        }
    }

    /**
     * The account's terms (the post-KYC ones of its type), one screen each; after the last one the
     * date of birth is asked, prefilled with the one the identity check read.
     */
    private suspend fun loadTerms() {
        val repository = terms.TermsRepository(termsRepository.termsManager.service)
        val paycard = currentState().accountType == CardType.PAYCARD
        when (val result = if (paycard) repository.getPaycardPostKycTerms() else repository.getPostKycTerms()) {
            is Success -> {
                updateState { copy(termsData = TermsDataMapper.createTermsData(result.value, if (paycard) TermsType.ESSENTIAL else TermsType.PREMIER)) }
                showNextTerms()
            }
            is Failure -> navigate(ShowErrorDialog(result.error.dialogContent))
        }
    }

    private fun showNextTerms() {
        val (input, termsData) = TermsDataMapper.nextTermsInput(currentState().termsData ?: return)
        updateState { copy(termsData = termsData) }
        if (input != null) {
            navigate(NavigateToTerms(input))
        } else {
            navigate(NavigateToDobEntry(DobEntryInput(dateOfBirth = currentState().kycStatus?.birthdate, showClose = showClose())))
        }
    }

    /**
     * The entered date of birth replaces the identity check's (it goes out with the account, where
     * the server checks the age); the address the account is opened at is confirmed next.
     */
    fun onDobEntryResult(result: Parcelable?) {
        when (result) {
            is DobEntryOutput.ContinueClicked -> {
                updateState {
                    copy(kycStatus = kycStatus?.run {
                        KycStatus(attempted, result.dateOfBirth, status, inquiryId, message, passed, underAge, address, raltaRel, hasExistingAccount,
                            needsReview, additionalDocumentationAttempted, minorAccountsAllowed, isPaycardAccount, allowAdditionalDocumentation, minimumAge)
                    })
                }
                val address = currentState().address
                if (address == null) {
                    navigate(PrimaryAddressAction)
                } else {
                    navigate(NavigateToSelmeZo(address, address.isDeliverable, address.isMissingSecondaryInfo, showBack = true, showClose = showClose()))
                    // The shown address is checked with the address validator; the screen takes the checked one.
                    viewModelScope.launch(dispatcher) {
                        when (val checked = getUsDeliverableAddress.validate(address)) {
                            is Success -> checked.value?.let { navigate(UpdateSelmeZoData(currentState().requirePhysicalCard, it)) }
                            is Failure -> navigate(ShowErrorDialog(checked.error.dialogContent))
                        }
                    }
                }
            }
            is DobEntryOutput.BackClicked -> navigate(BackAction)
            is DobEntryOutput.CloseClicked -> navigate(CloseAction)
            else -> onUnexpectedOutput(result)
        }
    }

    fun onPaycardRequirementsResult(result: Parcelable?) {
        when (result) {
            is PaycardRequirementsOutput.ContinueClicked -> navigate(NavigateToKycPrecursor(KycPrecursorInput(showClose = showClose())))
            is PaycardRequirementsOutput.BackClicked -> navigate(BackAction)
            is PaycardRequirementsOutput.CloseClicked -> navigate(CloseAction)
            else -> onUnexpectedOutput(result)
        }
    }

    fun onKycPrecursorResult(result: Parcelable?) {
        when (result) {
            is KycPrecursorOutput.ContinueClicked -> {
                val state = currentState()
                navigate(
                    NavigateToPersona(
                        PersonaInput(
                            PersonaFlowType.Onboarding(
                                viewMode = ViewMode.STANDARD,
                                instantCardUser = state.instantCardLookUpResult != null,
                                usingLocationLink = state.usingLocationLink,
                                passcodeConfirmed = state.isPasscodeConfirmed,
                                userToken = state.instantCardLookUpResult?.userToken,
                            )
                        )
                    )
                )
            }
            is KycPrecursorOutput.CloseClicked -> navigate(CloseAction)
            else -> onUnexpectedOutput(result)
        }
    }

    fun onPersonaResult(result: Parcelable?) {
        when (result) {
            is PersonaOutput.Finished -> viewModelScope.launch(dispatcher) { checkKycStatus(result.inquiryId) }
            is PersonaOutput.Canceled -> {
                // Leaving the identity check abandons the KYC step.
                eventTracker.trackEvent("branch_card_canceled_kyc")
                navigate(BackAction)
            }
            else -> onUnexpectedOutput(result)
        }
    }

    /**
     * The identity check's outcome: a passed check is approved; an under-age, failed or pending one
     * shows its status screen, the same status again only once.
     */
    private suspend fun checkKycStatus(inquiryId: String?) {
        updateViewState { copy(isOverlayVisible = true) }
        val result = try {
            p2WalletUpgradeRepository.fetchKycStatus(inquiryId)
        } catch (e: Exception) {
            Logger.logError(e)
            Failure(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
        }
        updateViewState { copy(isOverlayVisible = false) }
        when (result) {
            is Success -> {
                val kyc = result.value
                updateState { copy(kycStatus = kyc, address = kyc.address, hasAddressFromKyc = kyc.address != null) }
                val status = when {
                    kyc.passed -> null
                    kyc.underAge == true -> KycStatusViewState.UnderAge(
                        minAge = (kyc.minimumAge ?: 18).toString(),
                        minAgeWithSuffix = (kyc.minimumAge ?: 18).toString(),
                    )
                    kyc.needsReview -> KycStatusViewState.NeedsReview()
                    kyc.attempted && kyc.allowAdditionalDocumentation && !kyc.additionalDocumentationAttempted -> KycStatusViewState.AdditionalInfo()
                    kyc.attempted -> KycStatusViewState.Failed(reason = kyc.message)
                    else -> KycStatusViewState.StillProcessing()
                }
                if (status == null) {
                    loadTerms()
                } else {
                    if (status is KycStatusViewState.Failed) eventTracker.trackKycFailure(kyc.message)
                    navigate(NavigateToKycStatus(status))
                }
            }
            is Failure -> {
                Logger.logError(result.error)
                navigate(ShowErrorDialog(result.error.dialogContent))
            }
        }
    }

    fun onKycStatusResult(result: Parcelable?) {
        when (result) {
            is KycStatusOutput.ContinueClicked -> when (result.status) {
                // More documents go through the identity check again, in its document mode.
                is KycStatusViewState.AdditionalInfo -> navigate(
                    NavigateToPersona(
                        PersonaInput(
                            PersonaFlowType.Onboarding(
                                viewMode = ViewMode.ADDITIONAL_DOCUMENTATION,
                                instantCardUser = currentState().instantCardLookUpResult != null,
                                usingLocationLink = currentState().usingLocationLink,
                                passcodeConfirmed = currentState().isPasscodeConfirmed,
                                userToken = currentState().instantCardLookUpResult?.userToken,
                            )
                        )
                    )
                )
                // A check still under review or processing ends the onboarding for now.
                is KycStatusViewState.NeedsReview, is KycStatusViewState.StillProcessing -> navigate(FinishOnboarding)
                else -> navigate(CloseAction)
            }
            is KycStatusOutput.TertiaryClicked -> navigate(NavigateToContactSupport)
            is KycStatusOutput.CloseClicked -> navigate(CloseAction)
            else -> onUnexpectedOutput(result)
        }
    }

    fun onAccountApprovedResult(result: Parcelable?) {
        when (result) {
            is AccountApprovedOutput.ContinueClicked, is AccountApprovedOutput.CloseClicked -> navigate(FinishOnboarding)
            else -> onUnexpectedOutput(result)
        }
    }

    /** Outputs of the screens and flows past the approval: any of them ends the onboarding. */
    fun onDirectDepositTakeOverResult(result: Parcelable?) = navigate(FinishOnboarding)

    fun onConfettiSuccessResult(result: Parcelable?) = navigate(FinishOnboarding)

    fun onCardOrderConfirmationResult(result: Parcelable?) = navigate(FinishOnboarding)

    /** The address confirmation: the shown address opens the account; the other button edits it first. */
    fun onSelmeZoResult(result: Parcelable?) {
        when (result) {
            is SelmeZoOutput.PrimaryButtonClicked -> viewModelScope.launch(dispatcher) { createCardAccount(result.address) }
            is SelmeZoOutput.SecondaryButtonClicked -> navigate(PrimaryAddressAction)
            is SelmeZoOutput.BackClicked -> navigate(BackAction)
            is SelmeZoOutput.CloseClicked -> navigate(CloseAction)
            else -> onUnexpectedOutput(result)
        }
    }

    fun onGooglePayResult(result: ActivityResult) = navigate(FinishOnboarding)

    /** The update-address flow's new address opens the account; a canceled one leaves the flow where it was. */
    fun onUpdateAddressResult(result: ActivityResult) {
        val output = result.data?.extras?.let { BundleCompat.getParcelable(it, BaseActivity.OUTPUT_KEY, UpdateAddressCoordinatorOutput::class.java) }
        if (output is UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress) viewModelScope.launch(dispatcher) { createCardAccount(output.address) }
    }

    /**
     * Opens the wallet account on the server with what the flow collected: the address, the
     * accepted terms, the date of birth and the account (and business) type. An opened account is
     * approved; the server's refusal (an age under its minimum, say) shows its error.
     */
    private suspend fun createCardAccount(address: Address) {
        updateState { copy(address = address) }
        val state = currentState()
        updateViewState { copy(isOverlayVisible = true) }
        val result = try {
            walletAccountRepository.walletAccountManager.createCardAccount(
                address, state.termsData?.terms.orEmpty(), state.requirePhysicalCard, state.kycStatus?.hasExistingAccount ?: false,
                state.kycStatus?.birthdate, state.accountType, state.selectedBusinessType,
            )
        } catch (e: Exception) {
            Failure(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
        }
        updateViewState { copy(isOverlayVisible = false) }
        when (result) {
            is Success -> {
                updateState { copy(cardAccount = result.value as CardAccount) }
                navigate(NavigateToAccountApproved(AccountApprovedInput(showClose = false)))
            }
            is Failure -> {
                Logger.logError(result.error)
                navigate(ShowErrorDialog(result.error.dialogContent))
            }
        }
    }

    fun onCardActivationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) navigate(FinishOnboarding)
    }

    /** An error dialog that closes the flow does so once it is dismissed. */
    fun onDialogDismissed(effect: ShowErrorDialog) {
        if (effect.closeOnDismiss) navigate(CloseAction)
    }

    private fun onUnexpectedOutput(result: Any?) {
        Logger.warning("Unexpected output $result")
    }
}
