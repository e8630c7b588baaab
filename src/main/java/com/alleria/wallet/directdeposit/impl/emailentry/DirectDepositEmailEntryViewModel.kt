/*
 * Drives the direct-deposit payroll-email screen. It keeps a stored state holder, seeded from the
 * navigation input, and publishes view states and one-off effects. Submitting an email stores it
 * and then either goes straight to AutoContributionsAction (no-location flow) or first checks the
 * latest form for a possible duplicate. validateStoredEmail submits an already-stored email
 * through submitPayrollEmail, which emits FileSubmitted or an error dialog. Loading is shown by
 * emitting to _viewState directly, while the email, amount, percent and flow flag are read back
 * through loadState.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.LocationPreferencesStore as LocationPreferencesRepository
import app.wallet4.LatestDirectDepositForm
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.failure
import app.repository.WalletAccountRepository
import app.mvi.BaseViewModel
import app.models.UnknownError
import app.logging.Logger
import app.logging.logError
import analytics.EventTracker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.networking.api.models.Either
import com.alleria.wallet.directdeposit.impl.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal class DirectDepositEmailEntryViewModel(
    private val locationRepository: LocationPreferencesRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<DirectDepositEmailEntryStateHolder, DirectDepositEmailEntryViewState>(
    savedStateHandle = savedStateHandle,
) {

    /**
     * Casts on every read, so the base input must be a DirectDepositEmailEntryInput or each access
     * throws ClassCastException.
     */
    private val args: DirectDepositEmailEntryInput get() = input as DirectDepositEmailEntryInput

    init {
        initialize()
    }

    /**
     * Amount and percent come from the input unchanged; handleSubmitEmail later compares them
     * against the latest form to spot a duplicate.
     */
    override fun createInitialState(): DirectDepositEmailEntryStateHolder =
        DirectDepositEmailEntryStateHolder(
            payrollEmail = "", amountEntered = args.depositAmount, percentSelected = args.depositPercent,
            isNoLocationFlow = args.isNoLocationFlow,
        )

    /**
     * Mapping always yields isLoading false and takes the subtitle from args, so a loading
     * indicator exists only through the direct _viewState emissions below.
     */
    override fun toViewState(state: DirectDepositEmailEntryStateHolder): DirectDepositEmailEntryViewState =
        DirectDepositEmailEntryViewState(
            payrollEmail = state.payrollEmail,
            subtitleStringRes = args.subtitleStringRes, isLoading = false,
        )


    fun sendAction(action: DirectDepositEmailEntryAction) {
        // Each action runs in its own coroutine on the injected dispatcher, so actions sent in
        // quick succession may interleave unless that dispatcher runs one task at a time.
        viewModelScope.launch(dispatcher) {
            action.handleActionCoroutine(this@DirectDepositEmailEntryViewModel)
        }
    }

    /** Same as [sendAction]: the screen's actions. */
    fun handleAction(action: DirectDepositEmailEntryAction) = sendAction(action)

    suspend fun validateStoredEmail() {
        // if there is no saved email, we just wait for the user to enter one manually
        val payrollEmail = loadState().payrollEmail
        // Null, empty and whitespace-only emails are all skipped, so nothing is submitted until
        // the user types one.
        if (!payrollEmail.isNullOrBlank()) {
            submitPayrollEmail(payrollEmail)
        }
    }

    suspend fun handleSubmitEmail(event: HandleSubmitClick) {
        val currentState = viewState.value
        // The view state gets the email and the spinner at once, and the email is also written to
        // stored state so that loadState below and later checks see it.
        _viewState.emit(currentState.copy(payrollEmail = event.email, isLoading = true))
        updateState { copy(payrollEmail = event.email) }

        val stateHolder = loadState()
        // NO LOCATION Flow
        if (stateHolder.isNoLocationFlow) {
            // The no-location flow makes no duplicate check and no network call.
            sendAction(AutoContributionsAction)
            return
        }

        val locationId = locationRepository.getPreferences().locationId

        try {
            when (val preCheckResult =
                walletAccountRepository.walletAccountManager.getLatestDirectDepositForm(locationId)) {
                is Success -> {
                    // The success value must be a LatestDirectDepositForm, or the cast throws and
                    // the catch below takes over.
                    val response = preCheckResult.value as LatestDirectDepositForm
                    val newState = viewState.value.copy(isLoading = false)
                    _viewState.emit(newState)
                    // A possible duplicate needs all three: a recent form, an equal amount and an
                    // equal percent; if any one differs, the flow continues.
                    if (response.isRecent && stateHolder.amountEntered == response.depositAmount && stateHolder.percentSelected == response.depositPercent) {
                        // timeCreated must parse as an ISO-8601 instant. It is shown in the device
                        // zone as weekday, short month, day and year, and a parse failure ends in
                        // the catch branch.
                        val firstContent = StringOrResValue.ResValue(
                            value = R.string.directdeposit_emailentry_check_possible_duplicate_1,
                            formatArgs = arrayOf<String>(
                                Instant.parse(response.timeCreated)
                                    .atZone(java.time.ZoneId.systemDefault()).format(
                                        java.time.format.DateTimeFormatter.ofPattern(
                                            "EEEE, MMM d, yyyy"
                                        )
                                    )
                            )
                        )
                        // The second line of the dialog names the earlier recipient only when a
                        // non-blank email is on record.
                        val secondContent =
                            if (!response.emailSentTo.isNullOrBlank()) {
                                StringOrResValue.ResValue(
                                    value = R.string.directdeposit_emailentry_check_possible_duplicate_2_canSwap,
                                    formatArgs = arrayOf<String>(response.emailSentTo!!),
                                )
                            } else {
                                StringOrResValue.ResValue(
                                    value = R.string.directdeposit_emailentry_check_possible_duplicate_2_not_canSwap
                                )
                            }

                        if (response.emailSentTo != null && !response.emailSentTo.equals(stateHolder.payrollEmail)) {
                            sendAction(AutoContributionsAction)
                        } else {
                            sendEffect(
                                ShowAlreadySentDialog(firstContent, secondContent)
                            )
                        }
                        return
                    } else {
                        sendAction(AutoContributionsAction)
                    }
                }

                is Failure -> {
                    val failure = preCheckResult.error
                    // A failed pre-check does not block the user: the spinner is cleared and the
                    // flow moves on.
                    Logger.logError(failure)
                    val newState = viewState.value.copy(isLoading = false)
                    _viewState.emit(newState)
                    sendAction(AutoContributionsAction)
                }
            }
        } catch (e: Exception) {
            // Graceful fallback: log and allow user to continue flow
            val dialog = DialogContent.Error(responseCode = 905)
            val result = UnknownError(e, 905, dialog)
            Logger.e(e)
            _viewState.emit(viewState.value.copy(isLoading = false))
            sendAction(AutoContributionsAction)
            Either.failure(result)
        }
    }

    /**
     * Sends the form with the stored amount and percent. It ends in either a FileSubmitted output
     * or an error dialog.
     */
    private suspend fun submitPayrollEmail(
        email: String
    ) {
        val currentState = viewState.value
        _viewState.emit(currentState.copy(isLoading = true))
        val stateHolder = loadState()
        val preferences = locationRepository.getPreferences()
        try {
            // The no-location flow sends no location; below, that null becomes an empty string.
            val requestLocationId = if (stateHolder.isNoLocationFlow) {
                null
            } else {
                preferences.locationId
            }
            val submitPayrollForm =
                walletAccountRepository.walletAccountManager.submitDirectDepositForm(
                    locationId = requestLocationId ?: "",
                    depositPercent = stateHolder.percentSelected,
                    depositAmount = stateHolder.amountEntered,
                    payrollEmail = email,
                )
            // The success value is read as a nullable String. A null value tracks analytics but
            // emits no output, so no navigation follows.
            when (submitPayrollForm) {
                is Success -> {
                    // Returns the submitted email, to continue on to the next review page
                    val savedEmail = submitPayrollForm.value as String?
                    analytics.trackLocationPermission(
                        "submit_direct_deposit_form", !stateHolder.isNoLocationFlow
                    )
                    if (savedEmail != null) {
                        sendEffect(
                            SendOutput(
                                DirectDepositEmailEntryOutput.FileSubmitted(
                                    email = savedEmail,
                                )
                            )
                        )
                    }
                }

                is Failure -> {
                    // The dialog content comes from the failure itself, unlike the catch below,
                    // which builds a generic one.
                    val failure = submitPayrollForm.error
                    Logger.logError(failure)
                    sendEffect(
                        ShowErrorDialog(
                            dialogContent = failure.dialogContent,
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception during the preference read's result use or the submit call shows a
            // generic error dialog instead of propagating.
            val dialog = DialogContent.Error(responseCode = 905)
            val result = UnknownError(e, 905, dialog)
            Logger.e(e)
            sendEffect(
                ShowErrorDialog(
                    dialogContent = dialog,
                )
            )
            Either.failure(result)
        }
    }
}
