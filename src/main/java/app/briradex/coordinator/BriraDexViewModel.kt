package app.briradex.coordinator

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.EventTracker
import app.dialog.state.CoordinatorViewState
import app.logging.Logger
import app.logging.logWarning
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.LocationPreferencesStore
import app.repository.PayoutService
import app.text3.CurrencyFormat
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.ewa.advance.api.coordinator.BriraDexCoordinatorInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorStateHolder
import com.alleria.models.api.ewa.PayoutStatus
import com.alleria.garrevo.api.FundSourceValues
import com.alleria.garrevo.api.GarreVoPadInput
import com.alleria.garrevo.api.GarreVoPadOutput
import com.alleria.signature.api.SignatureInput
import com.alleria.signature.api.SignatureOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model that coordinates the pay advance flow: amount input, signature, confirmation and
 * success screens. Each step's screen sends its output to the activity, which hands it to the
 * matching on...Output function here.
 */
internal class BriraDexViewModel(
    val eventTracker: EventTracker,
    val payRepository: PayoutService,
    val locationRepository: LocationPreferencesStore,
    val scope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<BriraDexCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /** The amount entered on the pad is stored, then the signature text is prepared. */
    suspend fun onAmountEntered(amount: Int) {
        updateState { copy(requestValue = amount) }
        loadOrganizationSettings()
    }

    fun buildSignatureText(): StringOrResValue {
        // Title resource per deduction type, in the enum's declaration order.
        val titleRes = when (currentState().signatureTermsType.ordinal) {
            0 -> 2131953336
            1 -> 2131953337
            2 -> 2131953338
            else -> throw NoWhenBranchMatchedException()
        }
        // DEFAULT does not use the title chosen above. It uses its own resource with a third
        // argument, so its signature text has one more piece than the other two types.
        if (currentState().signatureTermsType == DeductionType.DEFAULT) {
            val args = listOf(
                StringOrResValue.ResValue(2131951791),
                StringOrResValue.ResValue(2131953396),
                StringOrResValue.ResValue(2131951899),
            )
            return StringOrResValue.ResValue(2131953338, args)
        }
        val args = listOf(
            StringOrResValue.ResValue(2131951791),
            StringOrResValue.ResValue(2131953396),
        )
        return StringOrResValue.ResValue(titleRes, args)
    }

    /** An output of the confirmation screen (EwaConfirmationFragment). */
    fun onConfirmationOutput(output: Parcelable?) = launchStep {
        when (output) {
            is EwaConfirmationOutput.AdvanceConfirmed -> {
                // A pending payout gets its own "pending" success page and tracking event; every
                // other payout status shows the regular success page with the advanced amount.
                if (output.status == PayoutStatus.PENDING) {
                    emitEffect(
                        NavigateToConfettiSuccess(
                            ConfettiSuccessInput(
                                2131231196,
                                StringOrResValue.ResValue(2131952473),
                                StringOrResValue.ResValue(2131952471),
                                StringOrResValue.ResValue(2131952472),
                                StringOrResValue.ResValue(2131952125),
                                "pending",
                            ),
                            output.value,
                            "ewa:advance|pending:pageview",
                        )
                    )
                } else {
                    showSuccess(output.value)
                }
            }

            is EwaConfirmationOutput.BackClicked -> emitEffect(BackAction)

            is EwaConfirmationOutput.CloseClicked -> emitEffect(Finish.INSTANCE)

            else -> handleUnexpectedOutput()
        }
    }

    /** An output of the amount pad (GarreVoPadFragment). */
    fun onAmountOutput(output: Parcelable?) = launchStep {
        // Any other monetary-pad output is routed to handleUnexpectedOutput.
        when (output) {
            is GarreVoPadOutput.BackClicked -> emitEffect(BackAction)
            is GarreVoPadOutput.CloseClicked -> emitEffect(Finish.INSTANCE)
            is GarreVoPadOutput.ContinueWithEnteredAmountAndFee -> onAmountEntered(output.enteredAmount.toInt())
            else -> handleUnexpectedOutput()
        }
    }

    /** An output of the signature screen (SignatureFragment). */
    fun onSignatureOutput(output: Parcelable?) = launchStep {
        when (output) {
            // The analytics event is sent before continuing so the tap is logged even if the next
            // step fails.
            SignatureOutput.Accepted -> {
                eventTracker.trackEvent("ewa:advance|signature:agree.tap")
                showConfirmation()
            }
            SignatureOutput.BackClicked -> {
                eventTracker.trackEvent("ewa:advance|signature:back.tap")
                emitEffect(BackAction)
            }
            else -> handleUnexpectedOutput()
        }
    }

    /** An output of the success screen: the flow ends, reporting whether the advance went through. */
    fun onConfettiSuccessOutput(output: Parcelable?) = launchStep {
        when (output) {
            is ConfettiSuccessOutput.ContinueClicked -> emitEffect(SendFinishSuccessfullyOutput(output.tag != "pending"))
            else -> handleUnexpectedOutput()
        }
    }

    /** The flow opens on the amount pad, limited to the advance limit of the input. */
    fun start() {
        val settings = locationRepository.getPreferences().locationSettings
        updateState { copy(isUsingTelvoZo = settings.isTelvoZo, ewaType = settings.ewaType) }
        showAmountInput()
        // The loading state is cleared only after the first page effect has been emitted.
        hideLoading()
    }

    fun showSuccess(amount: Int) {
        val formattedAmount = CurrencyFormat.formatDollars(amount.toDouble(), false)
        val args = listOf(
            StringOrResValue.StringValue(formattedAmount),
            StringOrResValue.ResValue(2131951778),
        )
        val input = ConfettiSuccessInput(
            2131231202,
            StringOrResValue.ResValue(2131952475),
            StringOrResValue.ResValue(2131952474, args),
            null,
            StringOrResValue.ResValue(2131953542),
            "success",
        )
        emitEffect(NavigateToConfettiSuccess(input, amount, "ewa:advance|success:pageview"))
    }

    fun showConfirmation() {
        val state = currentState()
        emitEffect(NavigateToConfirmation(state.nextPayDay, state.requestValue, state.isUsingTelvoZo))
    }

    fun hideLoading() {
        updateViewState { CoordinatorViewState(true, false) }
    }

    override fun load(isFirstLoad: Boolean) {
        // Start runs only on the first load, so a reload does not re-emit the first page.
        if (isFirstLoad) {
            start()
        }
    }

    override fun createInitialState(): BriraDexCoordinatorStateHolder {
        // Next pay day and advance limit come from the flow's input. Every other field keeps its
        // default until start and the later steps fill it in.
        val coordinatorInput = input as BriraDexCoordinatorInput
        return BriraDexCoordinatorStateHolder(
            nextPayDay = coordinatorInput.nextPayDay,
            advanceLimit = coordinatorInput.advanceLimit,
        )
    }

    override fun toViewState(state: BriraDexCoordinatorStateHolder): CoordinatorViewState {
        return CoordinatorViewState(false, true)
    }

    private fun launchStep(step: suspend () -> Unit) {
        // Each output runs in its own coroutine on the injected dispatcher.
        viewModelScope.launch(scope) { step() }
    }

    fun handleUnexpectedOutput() {
        // Any output other than the handled ones is logged and ends the flow.
        logWarning("Unexpected output")
        emitEffect(Finish.INSTANCE)
    }

    /**
     * Loads the organization settings for the current location, picks the deduction type and
     * opens the signature screen; failures are shown as an error dialog.
     */
    suspend fun loadOrganizationSettings() {
        val locationId = locationRepository.getPreferences().locationId
        // Loading is shown while the settings request runs, and every branch below hides it again
        // before emitting its effect.
        updateViewState { CoordinatorViewState(true, true) }
        // Exceptions thrown by the repository call, or by the state and effect calls inside it,
        // are turned into the same error dialog as a returned Failure, using code 905.
        try {
            when (val result = payRepository.fetchOrganizationSettings(locationId)) {
                is Success -> {
                    val settings = result.value
                    hideLoading()
                    // A 1099 instant-pay organization gets the 1099 advance text; anything else
                    // falls back to DEFAULT.
                    val deductionType = if (settings.instantPay1099AdvanceOrg) {
                        DeductionType.ADVANCE_1099
                    } else {
                        DeductionType.DEFAULT
                    }
                    // The deduction type must be stored before buildSignatureText runs, because
                    // that function reads it from the current state.
                    updateState { copy(signatureTermsType = deductionType) }
                    emitEffect(NavigateToSignature(SignatureInput(buildSignatureText())))
                }

                is Failure -> {
                    Logger.logError(result.error)
                    val error = result.error
                    hideLoading()
                    emitEffect(ShowTerminatingErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Timber.d(e)
            hideLoading()
            emitEffect(ShowTerminatingErrorDialog(error.dialogContent))
        }
    }

    fun showAmountInput() {
        val state = currentState()
        emitEffect(
            NavigateToAdvanceAmount(
                false,
                GarreVoPadInput.Default(
                    false,
                    false,
                    StringOrResValue.ResValue(2131952405),
                    state.advanceLimit,
                    state.advanceLimit,
                    FundSourceValues(),
                ),
            )
        )
    }
}
