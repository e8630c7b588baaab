package app.valtetec

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.logWarning
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.onboarding.flow.OnboardingFlowStep
import app.repository.LocationPreferencesStore
import app.repository.P2WalletUpgradeRepository
import app.repository.TermsRepository
import app.repository.WalletAccountRepository
import app.state3.AdditionalInfoStatus
import app.state3.EligibleStatus
import app.state3.FailedStatus
import app.state3.InReviewStatus
import app.state3.ProcessingStatus
import app.state3.UnknownStatus
import app.state3.UpgradeReadyStatus
import app.statements.ui.TermsDataMapper
import app.statements.ui.logError
import app.terms2.TermsErrorContent
import app.terms2.TermsType
import app.wallet4.AccountKind
import com.alleria.account.core.impl.upgrade.ValteTecCoordinatorStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import onboarding.signup.UpdateSignUpWithTerms
import onboarding.terms.UpdateTermsData
import timber.log.Timber

public class ValteTecViewModel public constructor(
    private val scope: CoroutineDispatcher,
    private val walletRepository: P2WalletUpgradeRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val locationRepository: LocationPreferencesStore,
    private val termsRepository: TermsRepository,
    private val analyticsTracker: EventTracker,
    private val savedStateHandle: SavedStateHandle,
): BaseViewModel<ValteTecViewState, ValteTecEvent, ValteTecStep, ValteTecDialogState, ValteTecCoordinatorStateHolder>(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Each time the screen becomes active, the KYC status is checked again with no inquiry id, and
     * an error finishes the flow.
     */
    public override fun onScreenActive(isActive: Boolean) {
        if (isActive) {
            sendEffect(
                ValteTecEffect.CheckKycUpgradeStatus(
                    finishOnError = true,
                    inquiryId = null
                )
            )
        }
    }

    public override fun createDialogState(): ValteTecCoordinatorStateHolder {
        return ValteTecCoordinatorStateHolder()
    }

    public override fun createViewState(dialogState: ValteTecCoordinatorStateHolder): ValteTecViewState {
        return ValteTecViewState(withOverlayLoader = false, withBackOnTopBar = true, withActionButton = true)
    }

    override fun getSavedStateHandle(): SavedStateHandle {
        return savedStateHandle
    }

    /**
     * Shows the overlay loader before fetching; every failure path below hides it again, while the
     * success path leaves it on for the step dispatched next.
     */
    private suspend fun loadAccountUpgrade(valteTecEffect: ValteTecEffect.CheckKycUpgradeStatus) {
        updateViewState { copy(withOverlayLoader = true) }

        // Dispatches the still-processing step only when it is not already showing, so repeated
        // status checks don't stack the same step twice.
        suspend fun showKycStillProcessing() {
            val coordinatorState = getCoordinatorState()
            if (!coordinatorState.isShowingKycStillProcessing) {
                // Finish-on-dismiss is enabled before the step is shown, so dismissing the
                // still-processing step finishes the flow.
                dispatch(ValteTecStep.FinishOnDismissUpdater.enableFinishOnDismiss)
                dispatch(ValteTecStep.KycStillProcessingStep)
            }
        }

        try {
            val accountUpgrade = walletRepository.fetchKycStatus(
                inquiryId = valteTecEffect.inquiryId,
            )
            when (accountUpgrade) {
                is Success<*> -> {
                    val kycStatus = accountUpgrade.value as KycStatus
                    // The whole view state is replaced, not copied: the back button and action
                    // button are hidden while the loader stays on for the next step.
                    updateViewState {
                        ValteTecViewState(
                            withOverlayLoader = true,
                            withBackOnTopBar = false,
                            withActionButton = false
                        )
                    }
                    // Any status other than processing turns finish-on-dismiss off before its own
                    // step is dispatched, so only the processing step finishes on dismiss.
                    if (kycStatus.upgradeStatus !is ProcessingStatus) {
                        dispatch(ValteTecStep.FinishOnDismissUpdater.disableFinishOnDismiss)
                    }
                    when (kycStatus.upgradeStatus) {
                        is ProcessingStatus -> showKycStillProcessing()

                        is InReviewStatus -> {
                            dispatch(ValteTecStep.KycInReviewStep)
                        }

                        is FailedStatus, UnknownStatus -> {
                            dispatch(
                                ValteTecStep.KycFailed(
                                    reason = kycStatus.message,
                                )
                            )
                        }

                        is AdditionalInfoStatus -> {
                            dispatch(ValteTecStep.KycAdditionalInfoStep)
                        }

                        is UpgradeReadyStatus -> {
                            dispatch(ValteTecStep.ConversationsListScreenState)
                        }

                        is EligibleStatus -> {
                            // An eligible status continues the chain: loadTerms runs next in a new
                            // coroutine, and that can lead on to upgradeAccount.
                            sendEffect(ValteTecEffect.KycReady)
                        }
                    }
                }

                is Failure<*> -> {
                    val errorInfo = accountUpgrade.error as ErrorInfo
                    logError(Timber, errorInfo)
                    // Set overlay loader to hidden status.
                    updateViewState { copy(withOverlayLoader = false) }
                    // finishOnError comes from the effect. It is true for the check sent when the
                    // screen becomes active and false for a retry from the still-processing
                    // dialog.
                    dispatch(
                        ValteTecStep.ShowErrorDialog(
                            dialogContent = errorInfo.dialogContent,
                            finishOnError = valteTecEffect.finishOnError
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // A thrown exception is turned into a generic error with code 905, so the user sees
            // the same dialog as for a reported failure.
            val errorInfo = UnknownError(
                error = e,
                responseCode = 905,
                dialogContent = DialogContent.Error(responseCode = 905)
            )
            Timber.d(e)
            // Set overlay loader to hidden status.
            updateViewState { copy(withOverlayLoader = false) }
            dispatch(
                ValteTecStep.ShowErrorDialog(
                    dialogContent = errorInfo.dialogContent,
                    finishOnError = valteTecEffect.finishOnError
                )
            )
        }
    }

    private suspend fun loadTerms() {
        updateViewState { copy(withOverlayLoader = true) }

        try {
            val getPrimerTermsFlow = termsRepository.fetchTerms()
            when (getPrimerTermsFlow) {
                is Success<*> -> {
                    updateViewState { copy(withOverlayLoader = false) }
                    val termsData = getPrimerTermsFlow.value as List<TermsData>

                    // An empty terms list skips the primer and terms screens and goes straight to
                    // the upgrade.
                    if (termsData.isEmpty()) {
                        sendEffect(ValteTecEffect.CardLockState)
                        return
                    }
                    val primerTermsData = TermsDataMapper.createTermsData(
                        termsData,
                        TermsType.UPGRADE,
                        isSignUpEnabled = true,
                        isPrimer = true,
                    )
                    // The mapped terms are stored in the coordinator state first, because the
                    // primer and terms outputs read them back from there.
                    dispatch(UpdateTermsData(primerTermsData))
                    dispatch(
                        ValteTecStep.NavigateToTermsPrimer(
                            GenericSimpleInput.create(TermsErrorContent, false, true)
                        )
                    )
                }

                is Failure<*> -> {
                    val errorInfo = getPrimerTermsFlow.error as ErrorInfo
                    logError(Timber, errorInfo)
                    // Set overlay loader to hidden status.
                    updateViewState { copy(withOverlayLoader = false) }
                    // A failed terms fetch always finishes the flow on error, whatever effect led
                    // here.
                    dispatch(
                        ValteTecStep.ShowErrorDialog(
                            dialogContent = errorInfo.dialogContent,
                            finishOnError = true
                        )
                    )
                }
            }
        } catch (e: Exception) {
            val errorInfo = UnknownError(
                error = e,
                responseCode = 905,
                dialogContent = DialogContent.Error(responseCode = 905)
            )
            Timber.d(e)
            // Set overlay loader to hidden status.
            updateViewState { copy(withOverlayLoader = false) }
            dispatch(
                ValteTecStep.ShowErrorDialog(
                    dialogContent = errorInfo.dialogContent,
                    finishOnError = true
                )
            )
        }
    }


    /**
     * Routes dialog buttons by the key the dialog was shown with. An unknown key or output type
     * logs a warning and finishes the flow.
     */
    private suspend fun handleDialogOutput(output: GenericSimpleOutput) {
        when {
            output is GenericSimpleOutput.PrimaryButtonClicked -> {
                when (output.key) {
                    "kyc_still_processing_key" -> {
                        sendEffect(
                            ValteTecEffect.CheckKycUpgradeStatus(
                                finishOnError = false,
                                inquiryId = null
                            )
                        )
                    }

                    "kyc_additional_info_key" -> {
                        dispatch(
                            ValteTecStep.NavigateToPersona(
                                input = PersonaInput(
                                    flowType = PersonaFlowType.Upgrade(
                                        flowStep = OnboardingFlowStep.ADDITIONAL_INFORMATION,
                                    )
                                )
                            )
                        )
                    }

                    "kyc_in_review_key",
                    "kyc_failed_key" -> {
                        dispatch(ValteTecStep.FinishStep)
                    }

                    "terms_primer_key" -> {
                        // With no stored terms data, the pair is (null, null). Sign-up is then
                        // updated with null, and the null terms input finishes the flow as an
                        // unexpected output.
                        val coordinatorState = getCoordinatorState()
                        val termsInput =
                            coordinatorState.termsData?.let { TermsDataMapper.toTermsInput(it) }
                                ?: Pair(null, null)
                        dispatch(UpdateSignUpWithTerms(termsInput.second))
                        termsInput.first?.let {
                            dispatch(ValteTecStep.NavigateToTerms(it))
                        } ?: handleUnexpectedOutput()
                    }

                    else -> handleUnexpectedOutput()
                }
            }

            // Closing any known dialog finishes the flow.
            output is GenericSimpleOutput.CloseButtonClicked -> {
                when (output.key) {
                    "kyc_still_processing_key",
                    "kyc_additional_info_key",
                    "kyc_in_review_key",
                    "terms_primer_key",
                    "kyc_failed_key" -> {
                        dispatch(ValteTecStep.FinishStep)
                    }

                    else -> handleUnexpectedOutput()
                }
            }

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleTermsOutput(output: TermsOutput) {
        when (output) {
            is TermsOutput.ContinueClicked -> {
                val coordinatorState = getCoordinatorState()
                // Unlike the primer, a missing terms input here goes on to the upgrade instead of
                // finishing, and sign-up is updated as the standard flow.
                val termsInput =
                    coordinatorState.termsData?.let { TermsDataMapper.toTermsInput(it) }
                        ?: Pair(null, null)
                dispatch(UpdateSignUpWithTerms(termsInput.second, isStandardSignupFlow = true))
                termsInput.first?.let {
                    dispatch(ValteTecStep.NavigateToTerms(it))
                } ?: sendEffect(ValteTecEffect.CardLockState)
            }

            is TermsOutput.CloseClicked -> {
                dispatch(ValteTecStep.FinishStep)
            }

            else -> handleUnexpectedOutput()
        }
    }


    private suspend fun upgradeAccount() {
        updateViewState { copy(withOverlayLoader = true) }

        try {
            val coordinatorState = getCoordinatorState()
            // Missing terms data sends an empty list to the upgrade call.
            val termsList = coordinatorState.termsData?.terms ?: emptyList()

            val upgradeAccountFlow = walletRepository.upgradeAccount(termsList)
            when (upgradeAccountFlow) {
                is Failure<*> -> {
                    val errorInfo = upgradeAccountFlow.error as ErrorInfo
                    logError(Timber, errorInfo)
                    // Set overlay loader to hidden status.
                    updateViewState { copy(withOverlayLoader = false) }
                    // A failed upgrade shows the error but keeps the flow open, so the user can
                    // try again.
                    dispatch(
                        ValteTecStep.ShowErrorDialog(
                            dialogContent = errorInfo.dialogContent,
                            finishOnError = false
                        )
                    )
                }

                is Success<*> -> {
                    // This inner try keeps an account-fetch exception from reaching the outer
                    // catch, which would show an error even though the upgrade went through.
                    try {
                        val accountFlow = walletAccountRepository.fetchAccounts()
                        when (accountFlow) {
                            is Success<*> -> {
                                val cardAccount = accountFlow.value as CardAccount
                                updateViewState { copy(withOverlayLoader = false) }
                                // The success pageview is tracked only when the account fetch also
                                // succeeds; the fallback paths below skip it.
                                analyticsTracker.trackEvent(
                                    "account:essentialToPremierUpgrade|success:pageview"
                                )
                                dispatch(
                                    ValteTecStep.NavigateToAccountFeatureList(
                                        accountFeatureListInput = AccountFeatureListInput(
                                            accountKind = cardAccount.walletAccountType,
                                            isBusinessAccount = cardAccount.isBusinessCard(),
                                            showBenefits = locationRepository.hasGalveMex(),
                                            showHeaderLabel = true,
                                        )
                                    )
                                )
                            }

                            is Failure<*> -> {
                                // After a successful upgrade, a failed account fetch still opens
                                // the feature list, using a standard, non-business account.
                                val errorInfo = accountFlow.error as ErrorInfo
                                logError(Timber, errorInfo)
                                updateViewState { copy(withOverlayLoader = false) }
                                dispatch(
                                    ValteTecStep.NavigateToAccountFeatureList(
                                        accountFeatureListInput = AccountFeatureListInput(
                                            accountKind = AccountKind.STANDARD,
                                            isBusinessAccount = false,
                                            showBenefits = locationRepository.hasGalveMex(),
                                            showHeaderLabel = true,
                                        )
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // The upgrade itself succeeded, so a failed account fetch falls back to the standard list.
                        Timber.d(e)
                        updateViewState { copy(withOverlayLoader = false) }
                        dispatch(
                            ValteTecStep.NavigateToAccountFeatureList(
                                accountFeatureListInput = AccountFeatureListInput(
                                    accountKind = AccountKind.STANDARD,
                                    isBusinessAccount = false,
                                    showBenefits = locationRepository.hasGalveMex(),
                                    showHeaderLabel = true,
                                )
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            val errorInfo = UnknownError(
                error = e,
                responseCode = 905,
                dialogContent = DialogContent.Error(responseCode = 905)
            )
            Timber.d(e)
            // Set overlay loader to hidden status.
            updateViewState { copy(withOverlayLoader = false) }
            dispatch(
                ValteTecStep.ShowErrorDialog(
                    dialogContent = errorInfo.dialogContent,
                    finishOnError = false
                )
            )
        }
    }

    // Runs the handler for the effect on the injected dispatcher.
    public fun sendEffect(valteTecEffect: ValteTecEffect) {
        // Each effect starts its own coroutine in viewModelScope on the injected dispatcher.
        // Effects are not serialized, so two status checks can run at the same time.
        viewModelScope.launch(scope) {
            when (valteTecEffect) {
                is ValteTecEffect.CheckKycUpgradeStatus -> loadAccountUpgrade(valteTecEffect)
                ValteTecEffect.KycReady -> loadTerms()
                ValteTecEffect.CardLockState -> upgradeAccount()
            }
        }
    }

    /**
     * Any output not handled above is logged as a warning and ends the flow, instead of leaving
     * the screen in an unknown state.
     */
    public suspend fun handleUnexpectedOutput() {
        logWarning("Unexpected output", Timber)
        dispatch(ValteTecStep.FinishStep)
    }
}
