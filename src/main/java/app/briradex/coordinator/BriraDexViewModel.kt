package app.briradex.coordinator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.EventTracker
import app.dialog.state.LoadingViewState
import app.location.ScopeMarker
import app.logging.logFailure
import app.logging.logWarning
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.models.failure
import app.mvi.BaseViewModel
import app.repository.PayoutService
import app.text3.CurrencyFormat
import app.util.booleanToInt
import app.util.getOrganizationSettings
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.ewa.advance.api.coordinator.BriraDexCoordinatorInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorStateHolder
import com.alleria.models.api.ewa.PayoutStatus
import com.alleria.garrevo.api.FundSourceValues
import com.alleria.garrevo.api.GarreVoPadInput
import com.alleria.networking.api.models.Either
import com.alleria.signature.api.SignatureInput
import ip.d_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * View model that coordinates the pay advance flow: amount input, signature, confirmation and
 * success screens.
 */
internal class BriraDexViewModel(
    val eventTracker: EventTracker,
    val payRepository: PayoutService,
    val locationRepository: ScopeMarker,
    val scope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<BriraDexCoordinatorInput, BriraDexCoordinatorStateHolder, LoadingViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override val retainsState: Boolean = true

    suspend fun onAmountEntered(event: AmountEntered) {
        updateState { it.copy(amount = event.amount) }
        loadOrganizationSettings()
    }

    suspend fun buildSignatureText(): StringOrResValue {
        // Title resource per deduction type, in the enum's declaration order.
        val titleRes = when (currentState().deductionType.ordinal) {
            0 -> 2131953336
            1 -> 2131953337
            2 -> 2131953338
            else -> throw NoWhenBranchMatchedException()
        }
        // DEFAULT does not use the title chosen above. It uses its own resource with a third
        // argument, so its signature text has one more piece than the other two types.
        if (currentState().deductionType == DeductionType.DEFAULT) {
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

    suspend fun onConfirmationResult(event: ConfirmationResult) {
        when (val output = event.output) {
            is EwaConfirmationOutput.AdvanceConfirmed -> {
                // A pending payout gets its own "pending" success page and tracking event; every
                // other payout mode goes through AdvanceSucceeded, which shows the regular success
                // page with the new balance as the amount.
                if (output.payoutMode == PayoutStatus.PENDING) {
                    emitEffect(
                        SuccessPage(
                            ConfettiSuccessInput(
                                2131231196,
                                StringOrResValue.ResValue(2131952473),
                                StringOrResValue.ResValue(2131952471),
                                StringOrResValue.ResValue(2131952472),
                                StringOrResValue.ResValue(2131952125),
                                "pending",
                            ),
                            output.newBalance,
                            "ewa:advance|pending:pageview",
                        )
                    )
                } else {
                    handleEvent(AdvanceSucceeded(output.newBalance))
                }
            }

            is EwaConfirmationOutput.BackClicked -> {
                // With a fixed amount there is no amount input step behind confirmation, so back
                // exits the flow.
                if (currentState().isFixedAmount) {
                    emitEffect(GoBack)
                } else {
                    emitEffect(PreviousStep)
                }
            }

            is EwaConfirmationOutput.CloseClicked -> {
                emitEffect(GoBack)
            }

            else -> handleUnexpectedOutput()
        }
    }

    suspend fun start() {
        val settings = locationRepository.locationPreferences.locationSettings
        val isFixedAmount = settings.isFixedAmount
        // When the amount is not fixed, the user picks it on the input pad, so 1 is only a
        // placeholder. When it is fixed, the whole available amount is advanced, truncated to an
        // Int by toInt().
        val amount = if (!isFixedAmount) 1 else currentState().availableAmount.toInt()
        updateState {
            it.copy(
                amount = amount,
                isFixedAmount = isFixedAmount,
                deductionMethod = settings.deductionMethod,
            )
        }
        // A fixed amount skips the amount input pad and goes straight to confirmation, which is
        // also why going back from confirmation leaves the flow instead of returning to a previous
        // step.
        if (isFixedAmount) {
            showConfirmation(true)
        } else {
            showAmountInput()
        }
        // The loading state is cleared only after the first page effect has been emitted.
        hideLoading()
    }

    suspend fun showSuccess(amount: Int) {
        val formattedAmount = CurrencyFormat.format(amount)
        // A fixed-amount success shows a third detail line; a chosen-amount success puts the
        // formatted amount into a two-argument message and has no detail line.
        val (title, message, detail) = if (currentState().isFixedAmount) {
            Triple(
                StringOrResValue.ResValue(2131953601),
                StringOrResValue.ResValue(2131951840, formattedAmount),
                StringOrResValue.ResValue(2131951839),
            )
        } else {
            val args = listOf(
                StringOrResValue.StringValue(formattedAmount),
                StringOrResValue.ResValue(2131951778),
            )
            Triple(
                StringOrResValue.ResValue(2131952475),
                StringOrResValue.ResValue(2131952474, args),
                null,
            )
        }
        val input = ConfettiSuccessInput(
            2131231202,
            title,
            message,
            detail,
            StringOrResValue.ResValue(2131953542),
            "success",
        )
        emitEffect(SuccessPage(input, amount, "ewa:advance|success:pageview"))
    }

    suspend fun showConfirmation(isFixedAmount: Boolean) {
        val state = currentState()
        emitEffect(ConfirmationPage(state.source, state.amount, isFixedAmount))
    }

    suspend fun hideLoading() {
        updateViewState { LoadingViewState(true, false) }
    }

    override fun getData(isFirstDataLoad: Boolean) {
        // Start runs only on the first data load, so a reload does not reset the amount or re-emit
        // the first page.
        if (isFirstDataLoad) {
            handleEvent(StartEvent)
        }
    }

    override fun createInitialState(): BriraDexCoordinatorStateHolder {
        // Source and available amount come from the flow's input. Every other field keeps its
        // default until start and the later steps fill it in.
        val coordinatorInput = input
        return BriraDexCoordinatorStateHolder(
            source = coordinatorInput.source,
            availableAmount = coordinatorInput.availableAmount,
        )
    }

    override fun createInitialViewState(state: BriraDexCoordinatorStateHolder): LoadingViewState {
        return LoadingViewState(false, true)
    }

    fun handleEvent(event: BriraDexEvent) {
        // Each event runs in its own coroutine on the injected dispatcher, so two events sent
        // close together can run concurrently and interleave their state updates.
        viewModelScope.launch(scope) {
            when (event) {
                is StartEvent -> start()
                is AmountEntered -> onAmountEntered(event)
                is ConfirmationResult -> onConfirmationResult(event)
                is AdvanceSucceeded -> showSuccess(event.amount)
            }
        }
    }

    suspend fun handleUnexpectedOutput() {
        // Any confirmation output other than confirmed, back or close is logged and ends the flow.
        logWarning("Unexpected output", d_2.a)
        emitEffect(GoBack)
    }

    /**
     * Loads the organization settings for the current location, picks the deduction type and
     * opens the signature screen; failures are shown as an error dialog.
     */
    suspend fun loadOrganizationSettings() {
        val locationId = locationRepository.locationPreferences.locationId
        // Loading is shown while the settings request runs, and every branch below hides it again
        // before emitting its effect.
        updateViewState { LoadingViewState(false, true) }
        // Exceptions thrown by the repository call, or by the state and effect calls inside it,
        // are turned into the same error dialog as a returned Failure, using code 905.
        try {
            when (val result = payRepository.getOrganizationSettings(locationId)) {
                is Success -> {
                    val settings = result.data
                    hideLoading()
                    // Gateway mode takes priority over the location's deduction method; only a
                    // non-gateway organization with "BUSINESS_DEDUCTION" gets the business
                    // deduction text, and anything else falls back to DEFAULT.
                    val deductionType = if (settings.isGatewayMode) {
                        DeductionType.ADVANCE_1099
                    } else if (currentState().deductionMethod == "BUSINESS_DEDUCTION") {
                        DeductionType.BUSINESS_DEDUCTION
                    } else {
                        DeductionType.DEFAULT
                    }
                    // The deduction type must be stored before buildSignatureText runs, because
                    // that function reads it from the current state.
                    updateState { it.copy(deductionType = deductionType) }
                    emitEffect(SignaturePage(SignatureInput(buildSignatureText())))
                }

                is Failure -> {
                    logFailure(d_2.a, result.error)
                    val error = result.error
                    hideLoading()
                    emitEffect(ErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            d_2.a.d(e)
            hideLoading()
            emitEffect(ErrorDialog(error.dialogContent))
            // This value is built and then dropped; the caller only ever sees the emitted dialog.
            Either.failure(error)
        }
    }

    suspend fun showAmountInput() {
        emitEffect(
            AmountInputPage(
                false,
                GarreVoPadInput.Default(
                    false,
                    false,
                    StringOrResValue.ResValue(2131952405, booleanToInt(currentState().isFixedAmount, true)),
                    currentState().availableAmount,
                    currentState().availableAmount,
                    FundSourceValues(),
                ),
            )
        )
    }
}
