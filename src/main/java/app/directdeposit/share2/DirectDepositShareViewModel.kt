/*
 * Runs the screen that generates, signs, shares and submits a direct deposit form, turning actions
 * into state holder changes (updateState), view state changes (updateViewState) and one-off events
 * (sendEvent). InitializeEvent stores the cache directory and first checks the latest submitted
 * form: a recent form with the same amount and percent, and no payroll integration, shows an
 * already-sent dialog instead of generating. Otherwise the form PDF is generated alongside the
 * organization settings and kept in the state holder, which sharing relies on. Entering a
 * signature sends it to the server and then regenerates the form. Continue picks between
 * generating, email entry, direct submission and a bottom sheet.
 */
package app.directdeposit.share2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.LocationPreferencesStore
import app.logging.Logger
import app.wallet4.LatestDirectDepositForm
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.WalletAccountRepository
import app.pay.PayRepository
import analytics.EventTracker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.networking.impl.manager.wallet.account.model.UpdateSignatureRequest
import com.alleria.wallet.directdeposit.impl.R
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorActivity
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareInput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class DirectDepositShareViewModel(
    private val walletAccountRepository: WalletAccountRepository,
    private val payRepository: PayRepository,
    private val eventTracker: EventTracker,
    private val locationRepository: LocationPreferencesStore,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<DirectDepositShareStateHolder, ShareViewState>(savedStateHandle) {

    override fun createInitialState(): DirectDepositShareStateHolder {
        // The `as` cast throws ClassCastException if the screen input is any other type.
        val inputData = input as DirectDepositShareInput
        return DirectDepositShareStateHolder(
            isMinor = inputData.isMinor,
            isNoLocationFlow = inputData.isNoLocationFlow,
            hasPayrollIntegration = inputData.hasPayrollIntegration,
            percentSelected = inputData.percentSelected,
            amountEntered = inputData.amountEntered,
            isSimplifiedFlowForSubmissionOnly = inputData.isSimplifiedFlowForSubmissionOnly,
            shouldSkipEmailEntry = inputData.shouldSkipEmailEntry,
        )
    }

    /**
     * isGeneratingForm starts true, so the screen shows generation in progress until generateForm
     * or an error path sets it false.
     */
    override fun toViewState(state: DirectDepositShareStateHolder): ShareViewState {
        val toolbarTitleRes: Int
        val actionButtonRes: Int

        // With payroll integration both strings are fixed; without it only the title is fixed and
        // the button text comes from the input's buttonResId.
        if (state.hasPayrollIntegration) {
            toolbarTitleRes = R.string.wallet_direct_deposit_share_title_payroll_integration
            actionButtonRes = R.string.wallet_direct_deposit_share_delete_button_payroll_integration
        } else {
            toolbarTitleRes = R.string.wallet_direct_deposit_share_title
            actionButtonRes =
                (input as DirectDepositShareInput).buttonResId
        }

        return ShareViewState(
            toolbarTitleRes = toolbarTitleRes,
            actionButtonRes = actionButtonRes,
            isLoading = false,
            isGeneratingForm = true,
            formFile = null,
            isSignatureEnabled = false,
            showBottomSheet = false,
        )
    }

    /**
     * Only a true value emits BackClickedAction; false is ignored.
     */
    fun onBackEnabledChanged(enabled: Boolean) {
        if (enabled) {
            emitAction(BackClickedAction)
        }
    }

    init {
        initialize()
    }

    /**
     * Each call launches a separate coroutine on the injected dispatcher, so a handler that emits
     * a follow-up action does not wait for it and actions are not queued.
     */
    fun emitAction(action: DirectDepositShareAction) {
        viewModelScope.launch(dispatcher) {
            handleEvent(action)
        }
    }

    /**
     * GenerateFormEvent and RegenerateFormAction both lead to generateForm; actions with no work
     * here fall through to empty branches.
     */
    private suspend fun handleEvent(event: DirectDepositShareAction) {
        when (event) {
            is InitializeEvent -> {
                // The form is written into the cache directory the fragment hands over.
                updateState { copy(cacheDir = event.cacheDir) }
                loadDirectDepositInfo()
            }
            is GenerateFormEvent -> generateForm()
            is RegenerateFormAction -> generateForm()
            is NavigateToPercentSelectionEffect -> navigateToPercentSelection()
            is ContinueClickedAction -> handleContinue()
            is SignatureEnteredAction -> submitSignature(event)
            is RefreshFormEvent -> handleFileState(event)
            is ShareFileAction -> shareFile()
            is SubmitFormAction -> submitForm()
            is EmailEntryClickedAction -> {
                // Hides the bottom sheet after the navigation event has been sent.
                navigateToEmailEntry()
                updateViewState { copy(showBottomSheet = false) }
            }
            is DismissBottomSheetAction -> updateViewState { copy(showBottomSheet = false) }
            is BackClickedAction -> {}
            else -> {}
        }
    }

    /**
     * Decides between showing the already-sent dialog and generating a new form; every failure
     * path falls back to generation.
     */
    private suspend fun loadDirectDepositInfo() {
        updateViewState { copy(isLoading = true) }
        // Snapshot used to compare the stored amount and percent with the latest submitted form.
        val dd = awaitStateHolder()
        try {
            val locationId = locationRepository.getPreferences().locationId

            when (val result = walletAccountRepository.walletAccountManager.getLatestDirectDepositForm(locationId)) {
                is Failure -> {
                    Logger.ErrorLogger.log(result.error)
                    emitAction(GenerateFormEvent())
                    return
                }

                is Success -> {
                    val cd = result.value as LatestDirectDepositForm

                    // Example: a recent form for 50 percent while 100 percent is selected does not
                    // match, so a new form is generated and no dialog is shown.
                    if (!cd.isRecent ||
                        dd.amountEntered != cd.depositAmount ||
                        dd.percentSelected != cd.depositPercent
                    ) {
                        emitAction(GenerateFormEvent())
                        return
                    }

                    // If payroll integration: no alert
                    if (awaitStateHolder().hasPayrollIntegration) {
                        emitAction(GenerateFormEvent())
                        return
                    }

                    // Normal flow: show alert
                    updateViewState { copy(isLoading = false) }

                    // Instant.parse needs an ISO-8601 instant; an unparsable timeCreated throws
                    // and the catch below generates a form instead. The date is shown in the
                    // device time zone as full weekday, short month, day and four-digit year.
                    val date = Instant.parse(cd.timeCreated)
                        .atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy"))

                    val message1 = StringOrResValue.ResValue(
                        date,
                        value = R.string.wallet_directdeposit_already_submitted_format,
                    )

                    // The latest form carries no change request, so the generic message is used.
                    val message2 = StringOrResValue.ResValue(
                        R.string.wallet_directdeposit_already_submitted_format_generic
                    )

                    val dialog = ShowAlreadySentDialog(
                        firstMessageStringOrResValue = message1,
                        secondMessageStringOrResValue = message2
                    )
                    // On this path no form is generated, so the view state stays in its generating
                    // state.
                    sendEvent(dialog)
                }
            }

        } catch (ex: Exception) {
            // Any exception while loading or parsing is logged and treated like a failed lookup.
            Logger.ErrorLogger.error(ex)
            emitAction(GenerateFormEvent())
        } finally {
            // finally also runs after the early returns, so the loading flag is cleared on every
            // path.
            updateViewState { copy(isLoading = false) }
        }
    }

    /**
     * The form and the organization settings are both required; the settings value itself is not
     * used after the success check.
     */
    private suspend fun generateForm() {
        val locationId = locationRepository.getPreferences().locationId
        val dd = awaitStateHolder()
        // Without a cache directory the method returns without a dialog and leaves
        // isGeneratingForm unchanged.
        val saveDir = dd.cacheDir ?: return

        try {
            // Generates the form and loads the organization settings in parallel
            val (formResp, settingsResp) = coroutineScope {
                val form = async {
                    walletAccountRepository.walletAccountManager
                        .generateDirectDepositForm(saveDir, dd.percentSelected, dd.amountEntered)
                }
                val settings = async { payRepository.getOrganizationSettings(locationId) }
                Pair(form.await(), settings.await())
            }

            when {
                formResp is Success && settingsResp is Success -> {
                    val localPdf = formResp.value
                    val form = settingsResp.value

                    // Records the permission as granted unless the screen runs in the no-location
                    // flow.
                    eventTracker.trackLocationPermission(PERMISSION_TYPE, !dd.isNoLocationFlow)

                    // Stored in the state holder so shareFile can find the generated PDF later.
                    updateState {
                        copy(
                            generatedPdfFormFile = localPdf,
                        )
                    }
                    updateViewState {
                        copy(
                            isGeneratingForm = false,
                            formFile = localPdf,
                            isSignatureEnabled = true
                        )
                    }
                    return
                }

                // The form was generated but the settings failed, so the PDF is dropped and the
                // settings error is shown.
                formResp is Success -> {
                    val err = (settingsResp as Failure<ErrorInfo>).error
                    Logger.ErrorLogger.log(err)
                    updateViewState { copy(isGeneratingForm = false) }
                    sendEvent(ShowErrorDialogEvent(err.dialogContent))
                    return
                }

                else -> {
                    // Reached whenever the form request failed; the settings result is then
                    // ignored.
                    val err = (formResp as Failure<ErrorInfo>).error
                    Logger.ErrorLogger.log(err)
                    updateViewState { copy(isGeneratingForm = false) }
                    sendEvent(ShowErrorDialogEvent(err.dialogContent))
                    return
                }
            }

        } catch (ex: Exception) {
            // Unexpected exceptions are wrapped in UnknownError with UNKNOWN_ERROR_CODE so the
            // same error dialog path can be used.
            val error = UnknownError(ex, UNKNOWN_ERROR_CODE, DialogContent.Error(responseCode = UNKNOWN_ERROR_CODE))
            Logger.ErrorLogger.error(ex)
            updateViewState { copy(isGeneratingForm = false) }
            sendEvent(ShowErrorDialogEvent(error.dialogContent))
        }
    }

    private suspend fun shareFile() {
        val dd = awaitStateHolder()
        // Does nothing until generateForm has stored a PDF.
        val pdf = dd.generatedPdfFormFile ?: return
        sendEvent(ShareFileEvent(pdf))
    }

    /**
     * Submits the entered amount and percent to the server and reports the delivery email as a
     * screen output.
     */
    private suspend fun submitForm() {
        val locationId = locationRepository.getPreferences().locationId
        updateViewState { copy(isLoading = true) }
        val dd = awaitStateHolder()

        try {
            // The no-location flow sends a blank locationId, and the payroll email is always sent
            // blank from here.
            val result = walletAccountRepository.walletAccountManager
                .submitDirectDepositForm(
                    locationId = if (dd.isNoLocationFlow) "" else locationId,
                    depositPercent = dd.percentSelected,
                    depositAmount = dd.amountEntered,
                    payrollEmail = ""
                )

            when (result) {
                is Success -> {
                    // A null email sends no output event, but loading is still cleared below.
                    val email = result.value as String?
                    eventTracker.trackLocationPermission(PERMISSION_PSA_TYPE, !dd.isNoLocationFlow)

                    email?.let {
                        sendEvent(
                            SendOutputEvent(
                                DirectDepositShareOutput.FileSubmitted(deliveryEmailAddress = it)
                            )
                        )
                    }
                    updateViewState { copy(isLoading = false) }
                }

                is Failure -> {
                    Logger.ErrorLogger.log(result.error)
                    updateViewState { copy(isLoading = false) }
                    sendEvent(ShowErrorDialogEvent(result.error.dialogContent))
                }
            }

        } catch (ex: Exception) {
            val error = UnknownError(ex, UNKNOWN_ERROR_CODE, DialogContent.Error(responseCode = UNKNOWN_ERROR_CODE))
            Logger.ErrorLogger.error(ex)
            updateViewState { copy(isLoading = false) }
            sendEvent(ShowErrorDialogEvent(error.dialogContent))
        }
    }

    /**
     * The signature is stored in the state holder before the request, so it is kept even if the
     * update fails.
     */
    private suspend fun submitSignature(event: SignatureEnteredAction) {
        updateState { copy(signature = event.signature) }
        try {
            val signature = event.signature

            val response = walletAccountRepository.walletAccountManager
                .updateSignature(UpdateSignatureRequest(signature))

            when (response) {
                is Success -> {
                    // After the server accepts the signature the form is generated again.
                    emitAction(RegenerateFormAction)
                }

                is Failure -> {
                    Logger.ErrorLogger.log(response.error)
                    updateViewState { copy(isGeneratingForm = false) }
                    sendEvent(ShowErrorDialogEvent(response.error.dialogContent))
                }
            }

        } catch (ex: Exception) {
            val error = UnknownError(ex, UNKNOWN_ERROR_CODE, DialogContent.Error(responseCode = UNKNOWN_ERROR_CODE))
            Logger.ErrorLogger.error(ex)
            updateViewState { copy(isGeneratingForm = false) }
            sendEvent(ShowErrorDialogEvent(error.dialogContent))
        }
    }

    /**
     * With a cache directory the directory, percent and amount are replaced; without one only the
     * stored PDF is cleared, and generateForm then runs with the cacheDir already in state.
     */
    private suspend fun handleFileState(event: RefreshFormEvent) {
        updateViewState { copy(isGeneratingForm = true) }
        if (event.cacheDir != null) {
            updateState { copy(cacheDir = event.cacheDir, percentSelected = event.percent, amountEntered = event.amount) }
        } else {
            updateState { copy(generatedPdfFormFile = null) }
        }
        emitAction(RegenerateFormAction)
    }

    /**
     * Decision order: the submission-only simplified flow is handled first, then direct
     * submission, then minors, and every other case opens the bottom sheet.
     */
    private suspend fun handleContinue() {
        val dd = awaitStateHolder()

        // In the simplified flow skipping email entry means generating a form, not submitting it.
        if (dd.isSimplifiedFlowForSubmissionOnly) {
            if (dd.shouldSkipEmailEntry) {
                emitAction(GenerateFormEvent())
            } else {
                navigateToEmailEntry()
            }
            return
        }

        // Example: shouldSkipEmailEntry true and isNoLocationFlow false submits at once; in the
        // no-location flow it falls through to the minor check.
        if (dd.shouldSkipEmailEntry && !dd.isNoLocationFlow) {
            emitAction(SubmitFormAction)
            return
        }

        if (dd.isMinor) {
            navigateToEmailEntry()
            return
        }

        updateViewState { copy(showBottomSheet = true) }
    }

    /**
     * Minors get the external-app continue text; everyone else gets the standard continue text.
     */
    suspend fun navigateToEmailEntry() {
        val dd = awaitStateHolder()
        val resId = if (dd.isMinor) {
            R.string.wallet_direct_deposit_share_continue_external_app
        } else {
            R.string.wallet_direct_deposit_share_continue
        }
        sendEvent(
            SendOutputEvent(
                DirectDepositShareOutput.NavigateToEmailEntry(
                    dd.amountEntered,
                    dd.percentSelected,
                    resId,
                )
            )
        )
    }

    /**
     * Passes the current percent so the selection screen can start from it.
     */
    suspend fun navigateToPercentSelection() {
        val dd = awaitStateHolder()
        sendEvent(SendOutputEvent(DirectDepositShareOutput.NavigateToPercentSelection(dd.percentSelected)))
    }

    companion object {
        private const val PERMISSION_TYPE = "generate_direct_deposit_form"
        private const val PERMISSION_PSA_TYPE = "submit_direct_deposit_form"
        /**
         * UNKNOWN_ERROR_CODE is set both on UnknownError and on its dialog's responseCode in all
         * three catch blocks.
         */
        private const val UNKNOWN_ERROR_CODE = 905
    }
}
