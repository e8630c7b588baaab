/*
 * Runs an account upgrade flow: it checks KYC status, shows a terms primer and the terms screens,
 * submits the upgrade, then opens the account feature list. Results from child screens arrive
 * through the on...Output methods. These either dispatch an UpgradeEvent through sendEffect, which
 * runs handleUpgradeEvent in a new coroutine, or fall back to handleUnexpectedOutput, which ends
 * the flow. The suspend methods read and update the coordinator state holder, which holds the
 * terms data and the still-processing and finish-on-dismiss flags. They also toggle the overlay
 * loader and emit steps or dialogs through emitEffect. loadTerms must store terms data before the
 * primer and terms handlers can navigate; without it, the primer button ends the flow and the
 * terms Continue goes straight to the upgrade.
 */
package app.valtetec

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.logWarning
import android.os.Parcelable
import app.dialog.state.ViewStateMarker
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.LocationPreferencesStore
import app.repository.P2WalletUpgradeRepository
import app.repository.TermsRepository
import app.repository.WalletAccountRepository
import app.state3.EligibleStatus
import app.state3.InReviewStatus
import state.AdditionalDocumentationStatus
import state.CompletedStatus
import state.ErrorStatus
import state.NotEligibleStatus
import state.UnderAgeStatus
import app.statements.ui.TermsDataMapper
import app.statements.ui.logError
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
import com.alleria.models.api.terms.Term
import com.alleria.account.core.impl.R
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import personaflow.ViewMode
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Repository calls return Success or Failure, and each suspend loader also catches thrown
 * exceptions. A thrown exception becomes an error dialog with code 905, so every outcome either
 * advances the flow or shows a dialog. The scope parameter is the dispatcher passed to every
 * launch.
 */
internal class ValteTecViewModel(
    private val scope: CoroutineDispatcher,
    private val walletRepository: P2WalletUpgradeRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val locationRepository: LocationPreferencesStore,
    private val termsRepository: TermsRepository,
    internal val analyticsTracker: EventTracker,
    override val savedStateHandle: SavedStateHandle,
): BaseViewModel<ValteTecCoordinatorStateHolder, ValteTecViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Each time the screen becomes active, the KYC status is rechecked with finishOnError true, so
     * a failed check ends the flow once its error dialog closes. Becoming inactive does nothing.
     */
    override fun onVisibilityChanged(isActive: Boolean) {
        if (isActive) {
            sendEffect(
                CheckKycUpgradeStatus(
                    finishOnError = true,
                    inquiryId = null
                )
            )
        }
    }

    override fun createInitialState(): ValteTecCoordinatorStateHolder {
        return ValteTecCoordinatorStateHolder()
    }

    override fun toViewState(state: ValteTecCoordinatorStateHolder): ValteTecViewState {
        return ValteTecViewState(true, false, false)
    }

    /** Shows or hides the overlay loader, keeping the rest of the view state. */
    private fun setOverlayLoader(isVisible: Boolean) {
        updateViewState { ValteTecViewState.withOverlayVisible(this, isVisible) }
    }

    /**
     * The output is passed on unchecked, including null, so handleUpgradeEvent decides what it
     * means.
     */
    fun onUpgradeLandingOutput(output: Parcelable?) = sendEffect(UpgradeLandingEvent(output))

    fun onPersonaOutput(output: Parcelable?) = sendEffect(PersonaResultEvent(output as PersonaOutput?))

    /**
     * A null or non-TermsOutput result ends the flow through handleUnexpectedOutput. That call
     * suspends, so it is launched on the same dispatcher.
     */
    fun onTermsOutput(output: Parcelable?) {
        (output as? TermsOutput)?.let { sendEffect(TermsOutputEvent(it)) } ?: viewModelScope.launch(scope) { handleUnexpectedOutput() }
    }

    /**
     * Same pattern as onTermsOutput: only a GenericSimpleOutput reaches handleDialogOutput through
     * DialogOutputEvent, and anything else finishes the flow.
     */
    fun onGenericSimpleOutput(output: Parcelable?) {
        (output as? GenericSimpleOutput)?.let { sendEffect(DialogOutputEvent(it)) } ?: viewModelScope.launch(scope) { handleUnexpectedOutput() }
    }

    fun onAccountFeatureListOutput(output: Parcelable?) = sendEffect(HandleAccountFeatureListOutput(output as AccountFeatureListOutput?))

    /** The error dialog was closed: the flow ends when the error said so. */
    fun onErrorDialogResult(screen: ShowErrorDialog) {
        // The flag is true for status checks started by onVisibilityChanged and for loadTerms
        // errors. Retries from the still-processing dialog and upgrade errors pass false, so the
        // user stays in the flow after closing the dialog.
        if (screen.finishOnDismiss) emitEffect(FinishStep.INSTANCE)
    }

    /**
     * Fetches the KYC status for the effect's inquiry id and turns it into the next step. The
     * loader goes on first and stays on for every decided status; only a Failure or an exception
     * hides it. Example: a Failure with finishOnError true shows an error dialog, and closing it
     * emits FinishStep.
     */
    internal suspend fun loadAccountUpgrade(valteTecEffect: CheckKycUpgradeStatus) {
        setOverlayLoader(true)

        // Guarded by isShowingKycStillProcessing, so repeated checks, such as the retry from its
        // own dialog, don't emit the step again. Before emitting, it enables finish-on-dismiss in
        // the state.
        suspend fun showKycStillProcessing() {
            val coordinatorState = currentState()
            if (!coordinatorState.isShowingKycStillProcessing) {
                updateState(FinishOnDismissUpdater.enableFinishOnDismiss)
                emitEffect(KycStillProcessingStep.INSTANCE)
            }
        }

        try {
            val accountUpgrade = walletRepository.fetchKycStatus(
                inquiryId = valteTecEffect.inquiryId,
            )
            when (accountUpgrade) {
                is Success<*> -> {
                    val kycStatus = accountUpgrade.value as KycStatus
                    val upgradeStatus = kycStatus.upgradeStatus()
                    // The loader stays on for the next step.
                    setOverlayLoader(true)
                    // Every status except NotEligibleStatus clears finish-on-dismiss.
                    // NotEligibleStatus leaves the flag to showKycStillProcessing, which sets it;
                    // the else branch clears it here and then sets it again.
                    if (upgradeStatus !is NotEligibleStatus) {
                        updateState(FinishOnDismissUpdater.disableFinishOnDismiss)
                    }
                    // No decision yet (nothing passed, failed or under review) means the check is
                    // still processing.
                    when (upgradeStatus) {
                        is NotEligibleStatus -> showKycStillProcessing()

                        is InReviewStatus -> {
                            emitEffect(KycInReviewStep.INSTANCE)
                        }

                        is ErrorStatus, is UnderAgeStatus -> {
                            // Both statuses lead to the same failure step, carrying the message
                            // from the fetched KYC status.
                            emitEffect(KycFailed(kycStatus.message))
                        }

                        is AdditionalDocumentationStatus -> {
                            emitEffect(KycAdditionalInfoStep.INSTANCE)
                        }

                        is EligibleStatus, is CompletedStatus -> {
                            // Eligible or completed users continue through the ValnoDexClicked
                            // event, which is dispatched on a new coroutine rather than emitted as
                            // a step.
                            sendEffect(ValnoDexClicked)
                        }

                        else -> showKycStillProcessing()
                    }
                }

                is Failure<*> -> {
                    val errorInfo = accountUpgrade.error as ErrorInfo
                    logError(errorInfo)
                    // Set overlay loader to hidden status.
                    setOverlayLoader(false)
                    emitEffect(ShowErrorDialog(errorInfo.dialogContent, valteTecEffect.finishOnError))
                }
            }
        } catch (e: Exception) {
            // Any thrown exception, not only a Failure result, becomes an UnknownError with
            // response code 905, so the user still sees an error dialog.
            val errorInfo = UnknownError(
                error = e,
                responseCode = 905,
                dialogContent = DialogContent.Error(responseCode = 905)
            )
            Timber.d(e)
            // Set overlay loader to hidden status.
            setOverlayLoader(false)
            emitEffect(ShowErrorDialog(errorInfo.dialogContent, valteTecEffect.finishOnError))
        }
    }

    /**
     * Loads the terms to accept before upgrading. An empty list skips the primer and terms screens
     * and starts the upgrade directly. Otherwise the mapped terms are stored in state and the
     * primer dialog opens. Errors here end the flow when their dialog is dismissed.
     */
    internal suspend fun loadTerms() {
        setOverlayLoader(true)

        try {
            val getPrimerTermsFlow = termsRepository.termsManager.fetchTerms()
            when (getPrimerTermsFlow) {
                is Success<*> -> {
                    setOverlayLoader(false)
                    val termsData = getPrimerTermsFlow.value as List<Term>

                    if (termsData.isEmpty()) {
                        sendEffect(UpgradeAccountAction)
                        return
                    }
                    // Maps the raw terms for the essential-to-premier upgrade in primer mode. The
                    // result is what handleDialogOutput and handleTermsOutput later read back from
                    // state.
                    val primerTermsData = TermsDataMapper.createTermsData(
                        termsData,
                        TermsType.ESSENTIAL_TO_PREMIER,
                        isSignUpEnabled = true,
                        isPrimer = true,
                    )
                    updateState { copy(termsData = primerTermsData) }
                    // The key must match the "terms_primer_key" cases in handleDialogOutput, which
                    // route this dialog's buttons.
                    emitEffect(
                        NavigateToTermsPrimer(
                            GenericSimpleInput(
                                "terms_primer_key",
                                ResValue(R.string.upgrade_terms_primer_title),
                                null,
                                ResValue(R.string.upgrade_terms_primer_message),
                                null,
                                false,
                                ResValue(R.string.generic_continue),
                                i = true,
                            )
                        )
                    )
                }

                is Failure<*> -> {
                    val errorInfo = getPrimerTermsFlow.error as ErrorInfo
                    logError(errorInfo)
                    // Set overlay loader to hidden status.
                    setOverlayLoader(false)
                    emitEffect(ShowErrorDialog(errorInfo.dialogContent, true))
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
            setOverlayLoader(false)
            emitEffect(ShowErrorDialog(errorInfo.dialogContent, true))
        }
    }


    /**
     * Routes dialog button presses by key. A primary button advances the flow: the
     * still-processing dialog retries the check with finishOnError false, the additional-info
     * dialog opens Persona for more documents, and in-review or failed finishes. On the primer
     * dialog it opens the first terms screen. Any listed close button finishes, and an unknown key
     * or output type goes to handleUnexpectedOutput.
     */
    internal suspend fun handleDialogOutput(output: GenericSimpleOutput) {
        when {
            output is GenericSimpleOutput.PrimaryButtonClicked -> {
                when (output.key) {
                    "kyc_still_processing_key" -> {
                        sendEffect(
                            CheckKycUpgradeStatus(
                                finishOnError = false,
                                inquiryId = null
                            )
                        )
                    }

                    "kyc_additional_info_key" -> {
                        emitEffect(
                            NavigateToPersona(
                                input = PersonaInput(
                                    flowType = PersonaFlowType.Upgrade(ViewMode.ADDITIONAL_DOCUMENTATION)
                                )
                            )
                        )
                    }

                    "kyc_in_review_key",
                    "kyc_failed_key" -> {
                        emitEffect(FinishStep.INSTANCE)
                    }

                    "terms_primer_key" -> {
                        // toTermsInput gives the screen input first and updated terms data second.
                        // The data is stored before navigating, so the next ContinueClicked maps
                        // from it. With no stored terms both values are null and the flow ends.
                        val coordinatorState = currentState()
                        val termsInput =
                            coordinatorState.termsData?.let { TermsDataMapper.toTermsInput(it) }
                                ?: Pair(null, null)
                        termsInput.second?.let { terms -> updateState { copy(termsData = terms) } }
                        termsInput.first?.let {
                            emitEffect(NavigateToTerms(it))
                        } ?: handleUnexpectedOutput()
                    }

                    else -> handleUnexpectedOutput()
                }
            }

            output is GenericSimpleOutput.CloseButtonClicked -> {
                when (output.key) {
                    "kyc_still_processing_key",
                    "kyc_additional_info_key",
                    "kyc_in_review_key",
                    "terms_primer_key",
                    "kyc_failed_key" -> {
                        emitEffect(FinishStep.INSTANCE)
                    }

                    else -> handleUnexpectedOutput()
                }
            }

            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Handles the terms screen result. ContinueClicked maps the stored data again: a non-null
     * input opens the next terms screen. A null input, including when no data is stored, starts
     * the upgrade instead. CloseClicked ends the flow.
     */
    internal suspend fun handleTermsOutput(output: TermsOutput) {
        when (output) {
            is TermsOutput.ContinueClicked -> {
                val coordinatorState = currentState()
                val termsInput =
                    coordinatorState.termsData?.let { TermsDataMapper.toTermsInput(it) }
                        ?: Pair(null, null)
                termsInput.second?.let { terms -> updateState { copy(termsData = terms) } }
                termsInput.first?.let {
                    emitEffect(NavigateToTerms(it))
                } ?: sendEffect(UpgradeAccountAction)
            }

            is TermsOutput.CloseClicked -> {
                emitEffect(FinishStep.INSTANCE)
            }

            else -> handleUnexpectedOutput()
        }
    }


    /**
     * Submits the upgrade with the stored terms, or an empty list when none are stored, then loads
     * the default card account to set up the feature list. An upgrade Failure or a thrown
     * exception shows an error dialog that does not end the flow when dismissed.
     */
    internal suspend fun upgradeAccount() {
        setOverlayLoader(true)

        try {
            val coordinatorState = currentState()
            val termsList = coordinatorState.termsData?.terms ?: emptyList()

            val upgradeAccountFlow = walletRepository.upgradeAccount(termsList)
            when (upgradeAccountFlow) {
                is Failure<*> -> {
                    val errorInfo = upgradeAccountFlow.error as ErrorInfo
                    logError(errorInfo)
                    // Set overlay loader to hidden status.
                    setOverlayLoader(false)
                    emitEffect(ShowErrorDialog(errorInfo.dialogContent, false))
                }

                is Success<*> -> {
                    // This inner try keeps account-lookup errors away from the outer catch. The
                    // outer catch would otherwise show an error dialog for an upgrade that has
                    // already succeeded.
                    try {
                        val accountFlow = walletAccountRepository.getDefaultCardAccount()
                        when (accountFlow) {
                            is Success<*> -> {
                                val cardAccount = accountFlow.value as CardAccount
                                setOverlayLoader(false)
                                // The success page view is tracked only when the card account
                                // loads; the fallback paths open the feature list without tracking
                                // it.
                                analyticsTracker.trackEvent(
                                    "account:essentialToPremierUpgrade|success:pageview"
                                )
                                emitEffect(
                                    NavigateToAccountFeatureList(
                                        AccountFeatureListInput(
                                            walletAccountType = cardAccount.walletAccountType,
                                            isBusiness = cardAccount.isBusinessCard(),
                                            showGalveMex = locationRepository.hasGalveMex(),
                                            isUpgrade = true,
                                        )
                                    )
                                )
                            }

                            is Failure<*> -> {
                                // A Failure from the account lookup is logged but shown to no one.
                                // The list opens with STANDARD, non-business defaults.
                                val errorInfo = accountFlow.error as ErrorInfo
                                logError(errorInfo)
                                setOverlayLoader(false)
                                emitEffect(
                                    NavigateToAccountFeatureList(
                                        AccountFeatureListInput(
                                            walletAccountType = AccountKind.STANDARD,
                                            isBusiness = false,
                                            showGalveMex = locationRepository.hasGalveMex(),
                                            isUpgrade = true,
                                        )
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // The upgrade itself succeeded, so a failed account fetch falls back to the standard list.
                        Timber.d(e)
                        setOverlayLoader(false)
                        emitEffect(
                            NavigateToAccountFeatureList(
                                AccountFeatureListInput(
                                    walletAccountType = AccountKind.STANDARD,
                                    isBusiness = false,
                                    showGalveMex = locationRepository.hasGalveMex(),
                                    isUpgrade = true,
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
            setOverlayLoader(false)
            emitEffect(ShowErrorDialog(errorInfo.dialogContent, false))
        }
    }

    // Runs the handler for the event on the injected dispatcher.
    fun sendEffect(valteTecEffect: UpgradeEvent) {
        // Each event starts its own coroutine in viewModelScope on the injected dispatcher.
        // Events are not serialized, so two status checks can run at the same time.
        viewModelScope.launch(scope) {
            handleUpgradeEvent(valteTecEffect)
        }
    }

    /**
     * Logs a warning and ends the flow. Every handler falls back to this for an output or key it
     * does not recognise.
     */
    suspend fun handleUnexpectedOutput() {
        logWarning("Unexpected output")
        emitEffect(FinishStep.INSTANCE)
    }
}
