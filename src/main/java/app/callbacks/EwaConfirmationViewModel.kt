/*
 * Drives an earned-wage-advance confirmation screen, turning its input into state, a rendered view
 * state and one-shot effects. The state holder is built once from the input, with the amount
 * stored in cents and no signature yet. A submit action records the signature, then calls
 * confirmAdvance either directly or only after the delegated passcode check succeeds.
 * confirmAdvance sends the cents, the saved location id and the signature to the payout
 * repository, then emits an output effect or an error-dialog effect and clears the loader on every
 * path.
 */
package app.callbacks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.braze.BrazeTracker
import app.logging.Logger
import app.pay.PayRepository
import app.repository.LocationPreferencesStore
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.passcode.PasscodeVerificationHandler
import analytics.EventTracker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationStateHolder
import com.alleria.ewa.core.impl.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.time.DateTimeException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField

/**
 * Passcode methods such as awaitResult are delegated to the injected handler, so this view model
 * can call them as its own.
 */
internal class EwaConfirmationViewModel(
    private val locationRepository: LocationPreferencesStore,
    private val payRepository: PayRepository,
    private val brazeTracker: BrazeTracker,
    private val analytics: EventTracker,
    private val scope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,

    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    ) : BaseViewModel<EwaConfirmationStateHolder, EwaConfirmationViewState>(
    savedStateHandle
), PasscodeVerificationHandler by passcodeVerificationHandler {

    /**
     * The cast runs on every read and throws ClassCastException if the base class holds input of
     * another type.
     */
    private val childInput: EwaConfirmationInput get() = input as EwaConfirmationInput

    /**
     * Runs during construction, after the constructor properties are assigned, so the injected
     * dependencies are available to whatever initialize calls.
     */
    init {
        initialize()
    }


    /**
     * Converts whole units to cents, e.g. an amount of 25 becomes 2500; the signature stays null
     * until SubmitClicked supplies one.
     */
    override fun createInitialState(): EwaConfirmationStateHolder {
        return with(childInput) {
            EwaConfirmationStateHolder(
                nextPayDay = nextPayDay,
                isUsingTelvoZo = isUsingTelvoZo,
                signature = null,
                amountInCents = amount * 100
            )
        }
    }

    /**
     * Both loader flags are reset to false here, and the amount comes from the input rather than
     * from state.amountInCents.
     */
    override fun toViewState(state: EwaConfirmationStateHolder): EwaConfirmationViewState {

        // A blank pay day shows a resource string; otherwise the yyyy-MM-dd text is reformatted as
        // abbreviated weekday, abbreviated month, day and four-digit year.
        val payBackDate = with(childInput.nextPayDay) {
            if (isBlank()) {
                StringOrResValue.ResValue(R.string.earned_wage_confirmation_default_payday)
            } else {
                val date = try {
                    val parsedDate = DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(this)
                    val formatter = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
                    if (parsedDate.isSupported(ChronoField.SECOND_OF_MINUTE)) {
                        LocalDateTime.from(parsedDate).format(formatter)
                    } else {
                        LocalDate.from(parsedDate).format(formatter)
                    }
                } catch (exception: DateTimeException) {
                    // An unparseable pay day falls back to the current date in the same display
                    // format instead of failing the render.
                    val localDate = LocalDateTime.now()
                    localDate.format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy"))
                }
                StringOrResValue.StringValue(date)
            }
        }

        return EwaConfirmationViewState(
            isLoading = false,
            isOverlayLoading = false,
            isUsingTelvoZo = state.isUsingTelvoZo,
            amount = childInput.amount.toDouble(),
            payBackDate = payBackDate
        )
    }

    /**
     * Each action runs in a new coroutine in viewModelScope on the injected dispatcher, so pending
     * work is cancelled when the view model is cleared.
     */
    fun handleAction(action: EwaConfirmationAction) {
        viewModelScope.launch(scope) {
            when (action) {
                is EwaConfirmationAction.SubmitClicked -> {
                    // The signature must be stored before submit, because confirmAdvance reads it
                    // back from state.
                    updateState { copy(signature = action.signature) }
                    submit()
                }
                EwaConfirmationAction.BackClicked -> sendEffect(EwaConfirmationEffect.SendOutput(EwaConfirmationOutput.BackClicked))
                EwaConfirmationAction.CloseClicked -> sendEffect(EwaConfirmationEffect.SendOutput(EwaConfirmationOutput.CloseClicked))
                // Only clears the loaders; dismissing the dialog emits no output.
                EwaConfirmationAction.ErrorDialogDismissed -> updateViewState { copy(isLoading = false, isOverlayLoading = false) }
            }
        }
    }

    /**
     * The submit event is tracked before any check, so it is logged even when the passcode step
     * fails or is cancelled.
     */
    private suspend fun submit() {
        analytics.trackEvent("ewa:advance|confirmation:submit.swipe")
        val stateHolder = awaitState()
        // Backup-balance advances skip passcode verification.
        if (stateHolder.isUsingTelvoZo) {
            confirmAdvance()
        } else {
            updateViewState { copy(isLoading = true) }
            // confirmAdvance runs only after passcode verification; a failed or cancelled check
            // clears the loader.
            awaitResult(
                { confirmAdvance() },
                { updateViewState { copy(isLoading = false, isOverlayLoading = false) } }
            )
        }
    }

    private suspend fun confirmAdvance() {

        // Read before the amount check, so the preferences store is queried even when the request
        // is rejected locally.
        val geoKey = locationRepository.getPreferences().locationId

        val stateHolder = awaitState()

        // A zero or negative amount never reaches the payout call and shows a fixed error resource
        // instead.
        if (stateHolder.amountInCents <= 0) {
            updateViewState { copy(isLoading = false) }
            sendEffect(ShowErrorDialog(DialogContent.Error(message = StringOrResValue.ResValue(2131952408))))
        } else {
            updateViewState { copy(isLoading = true) }

            try {
                // A null signature is sent as an empty string.
                val response = payRepository.requestPayout(
                    stateHolder.amountInCents,
                    geoKey,
                    stateHolder.signature ?: ""
                )

                when (response) {
                    is Success -> {
                        val result = response.value
                        updateViewState { copy(isLoading = false) }
                        brazeTracker.logPayRequestedAdvance(
                            "amount" to stateHolder.amountInCents
                        )
                        // Converts cents back to whole units with integer division, e.g. 2500
                        // gives 25.
                        val output = EwaConfirmationOutput.AdvanceConfirmed(
                            value = stateHolder.amountInCents / 100,
                            status = result
                        )
                        sendEffect(EwaConfirmationEffect.SendOutput(output))
                    }
                    is Failure -> {
                        // A Failure carries its own dialog content, which is shown unchanged after
                        // logging.
                        Logger.logError(response.error)
                        updateViewState { copy(isLoading = false) }
                        sendEffect(
                            ShowErrorDialog(response.error.dialogContent)
                        )
                    }
                }

            } catch (ex: Exception) {
                // Thrown exceptions, unlike Failure results, are wrapped with response code 905 so
                // the dialog content is built from that code.
                val unknown = UnknownError(
                    error = ex,
                    responseCode = 905,
                    dialogContent = DialogContent.Error(responseCode = 905)
                )
                Logger.logError(ex)
                updateViewState { copy(isLoading = false) }
                sendEffect(ShowErrorDialog(unknown.dialogContent))
            }
        }
    }
}
