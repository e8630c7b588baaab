/*
 * Coordinates a multi-screen flow for linking a card, checking its cash balance and moving funds
 * to the wallet. Child screens report Parcelable outputs to handleEvent, which routes each to a
 * per-screen handler; the handlers update the saved state holder and emit navigation effects. Both
 * handleEvent and dispatchInput run their work in a coroutine on the IO dispatcher. State carries
 * values between steps: the amount from the pad is read when the agreement continues, a
 * balance-check session token is needed before the transfer PIN sheet opens, and the transfer
 * stored at confirmation is fetched by id after the PIN. Repository calls show loading, then turn
 * Failure results or exceptions into snackbars or error dialogs.
 */
package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.R
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryOutput
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationOutput
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.garrevo.api.GarreVoPadOutput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.success
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryInput
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingInput
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingOutput
import com.alleria.wallet.valsavex.impl.pinentry.BalanceCheckPinEntryInput as ValsaVexBalanceCheckPinEntryInput
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetOutput
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryReason
import com.alleria.wallet.valsavex.impl.pinentry.TransferPinEntryInput as ValsaVexTransferPinEntryInput
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementOutput
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationInput
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationOutput
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.Failure
import app.models.UnknownError
import app.models.SpringError
import app.text3.CurrencyFormat.dollarsToCents
import app.repository.ValsaVexRepository
import app.mvi.BaseViewModel
import valsavex.BackAction as NavigateBack
import valsavex.CloseAction as CloseFlow
import valsavex.NavigateToTransferAgreement
import valsavex.RefreshLanding
import valsavex.ResetConfirmationSliding
import app.valsavex.navigation.NavigateToValsaVexCardEntry as NavigateToCardEntry
import app.valsavex.navigation.NavigateToValsaVexLanding as NavigateToLanding
import app.valsavex.navigation.ShowToastAction as ShowSnackbar
import app.valsavex.navigation.NavigateToLandingPopUp as PopToLanding
import app.logging.Logger
import app.logging.logError
import app.logging.logWarning
import app.text3.CurrencyFormat.centsToDollars
import analytics.EventTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ValsaVexCoordinatorViewModel(
    private val valsaVexRepository: ValsaVexRepository,
    private val analytics: EventTracker,
    private val ioDispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<ValsaVexCoordinatorStateHolder, ValsaVexCoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }


    /**
     * Only the first start dispatches initialization, so a later load on the same view model does
     * not push the first screen a second time.
     */
    override fun load(isFirstStart: Boolean) {
        if (isFirstStart) {
            dispatchInput(InitializeValsaVex.INSTANCE)
        }
    }

    override fun createInitialState(): ValsaVexCoordinatorStateHolder {
        // The flow's input must be a ValsaVexCoordinatorInput, or this cast throws
        // ClassCastException. Only the add-card flag and the account are taken from it. Every
        // other field starts null or false and is filled in as the flow moves on.
        val coordinatorInput = input as ValsaVexCoordinatorInput
        return ValsaVexCoordinatorStateHolder(
            isAddCardFlow = coordinatorInput.isAddCardFlow,
            connectedCard = null,
            ebtCardAccount = coordinatorInput.ebtCardAccount,
            selectedTransferAmountInCents = null,
            hasPendingTransfer = false,
            isLandingShowing = false,
            hasSeenTour = false,
            isCheckingBalanceForTour = false,
            sessionToken = null,
            ebtTransferRequestData = null
        )
    }

    /**
     * The state is ignored here, and the result is visible content with no loading and no transfer
     * in progress. Later changes to the loading flags go through updateLoadingState, which keeps
     * the visibility flag.
     */
    override fun toViewState(state: ValsaVexCoordinatorStateHolder): ValsaVexCoordinatorViewState {
        return ValsaVexCoordinatorViewState(
            true,
            false,
            false
        )
    }

    fun dispatchInput(event: ValsaVexCoordinatorEvent) {
        // Each event runs in its own coroutine, so a caller such as handlePinEntryOutput gets
        // control back before the event's work is done. Any event type not listed falls into the
        // empty branch and is ignored.
        viewModelScope.launch(ioDispatcher) {
            when (event) {
                InitializeValsaVex.INSTANCE -> initializeValsaVex()
                TransferToWallet -> transferToWallet()
                is FinalizeBalanceCheck -> checkBalance(event)
                else -> {}
            }
        }
    }

    /**
     * Takes the output a child screen of the flow sent (read by the activity's result listeners)
     * and hands it to the handler for that screen, on the IO dispatcher.
     */
    fun handleEvent(output: Parcelable?) {
        viewModelScope.launch(ioDispatcher) {
            // A null output fails every `is` check and lands in the else branch, which closes the
            // whole flow. Education and card-entry outputs are matched one subtype at a time.
            // Every other screen's family of outputs goes to its own handler.
            when (output) {
                is ValsaVexEducationOutput.CloseClicked -> navigate(CloseFlow)
                is ValsaVexEducationOutput.ContinueClicked ->
                    navigate(NavigateToCardEntry(ValsaVexCardEntryInput(true), AnimationType.Push))
                is ValsaVexCardEntryOutput.CloseClicked -> navigate(CloseFlow)
                is ValsaVexCardEntryOutput.BackClicked -> navigate(NavigateBack)
                is ValsaVexCardEntryOutput.ContinueClicked -> submitCard(output.cardNumber)
                is GenericSimpleOutput -> handleGenericSimpleOutput(output)
                is ValsaVexLandingOutput -> handleLandingOutput(output)
                is GarreVoPadOutput -> handleGarreVoOutput(output)
                is ValsaVexTransferAgreementOutput -> handleAgreementOutput(output)
                is ValsaVexTransferConfirmationOutput -> handleConfirmationOutput(output)
                is ValsaVexPinEntryBottomSheetOutput -> handlePinEntryOutput(output)
                is ConfettiSuccessOutput -> handleConfettiContinue(output)
                else -> handleUnexpectedOutput()
            }
        }
    }

    private suspend fun handleGarreVoOutput(output: GarreVoPadOutput) {
        // Close and Back both pop to the landing rather than going back one screen.
        when (output) {
            is GarreVoPadOutput.CloseClicked,
            is GarreVoPadOutput.BackClicked -> navigate(PopToLanding())

            is GarreVoPadOutput.ContinueWithEnteredAmountAndFee -> {
                // The amount goes through its string form into a BigDecimal. For a Double such as
                // 0.1, this yields exactly 0.1 rather than the binary expansion the Double
                // constructor would give. It is stored before navigating because the agreement's
                // Continue reads it from state and returns silently if it is null.
                updateState { copy(selectedTransferAmountInCents = dollarsToCents(java.math.BigDecimal(output.enteredAmount.toString()))) }
                navigate(NavigateToTransferAgreement)
            }

            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Picks the first screen from the state: the education screen without a card, card entry in
     * the add-card flow, the landing otherwise.
     */
    private suspend fun initializeValsaVex() {
        val currentState = currentState()
        val account = currentState.ebtCardAccount

        // The branches are tried in order, so a missing account goes to education even when the
        // add-card flag is true.
        when {
            account == null -> navigate(NavigateToEducation)
            currentState.isAddCardFlow -> navigate(NavigateToCardEntry(ValsaVexCardEntryInput(false), null))
            else -> navigate(NavigateToLanding(null, ValsaVexLandingInput(account)))
        }
    }

    private suspend fun checkBalance(event: FinalizeBalanceCheck) {
        // With no account in state, the balance check does nothing at all. No loading is shown and
        // no navigation happens.
        val account = currentState().ebtCardAccount ?: return
        val balanceCheckData = event.balanceCheckData
        updateLoadingState(true)
        try {
            // The Success case does not read the returned value. The new balance and update time
            // shown come from balanceCheckData.
            when (val result = valsaVexRepository.valsaVexManager.updateCardBalance(balanceCheckData)) {
                is Success -> {
                    // The nested copies replace only balanceInCents and timeUpdated. The rest of
                    // the account and card stays as it was.
                    updateState {
                        copy(
                            ebtCardAccount = account.copy(
                                card = account.card.copy(
                                    balanceInCents = balanceCheckData.cashBalanceInCents,
                                    timeUpdated = balanceCheckData.timeUpdated,
                                )
                            )
                        )
                    }
                    // Loading is turned off before any navigation, so the landing is not left
                    // under a spinner. The order is pop, then refresh, then snackbar.
                    updateLoadingState(false)
                    navigate(PopToLanding())
                    // The landing reloads the card to show the checked balance.
                    navigate(RefreshLanding)
                    navigate(ShowSnackbar(R.string.ebt_cash_balance_updated_snackbar, false))
                }

                is Failure -> {
                    // A failure also pops to the landing, but no refresh is sent, so the card
                    // keeps its old balance. The snackbar uses the failure message with the flag
                    // set to true.
                    Logger.logError(result.error)
                    updateLoadingState(false)
                    navigate(PopToLanding())
                    navigate(ShowSnackbar(R.string.ebt_cash_balance_update_failed_snackbar, true))
                }
            }
        } catch (e: Exception) {
            // The exception is wrapped with code 905 and logged. The screen then ends up exactly
            // as in the Failure case.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.logException(e)
            updateLoadingState(false)
            navigate(PopToLanding())
            navigate(ShowSnackbar(R.string.ebt_cash_balance_update_failed_snackbar, true))
        }
    }

    private suspend fun transferToWallet() {
        // This needs a transfer already stored in state, put there by the landing's
        // FinishTransferClicked or the confirmation's Continue. Without one, the method returns
        // and nothing is shown.
        val requestData = currentState().ebtTransferRequestData ?: return
        // Unlike every other call to updateLoadingState, this one marks a transfer as in progress.
        // The next call, which uses the default, clears that mark again.
        updateLoadingState(true, true)
        try {
            // The transfer is read back by id, and the stored copy is replaced with the result, so
            // any later step sees the server's status.
            when (val result = valsaVexRepository.valsaVexManager.getTransfer(requestData.id)) {
                is Success -> {
                    val updatedTransfer = result.value
                    updateState { copy(ebtTransferRequestData = updatedTransfer) }
                    updateLoadingState(false)

                    // Status ordinal 1 is pending, 2 is failed, anything else is completed
                    val effect: ValsaVexEffect = when (updatedTransfer.status) {
                        "PENDING" -> {
                            analytics.trackEvent("valsaVex:transferToWallet|pending:pageview")
                            val title = StringOrResValue.ResValue(R.string.ebt_cash_transfer_pending_title)
                            val message = StringOrResValue.ResValue(R.string.ebt_cash_transfer_pending_message)
                            val primaryButtonText = StringOrResValue.ResValue(R.string.ebt_cash_transfer_pending_primary)
                            val secondaryButtonText = StringOrResValue.ResValue(R.string.ebt_cash_done)
                            NavigateToConfettiSuccess(
                                ConfettiSuccessInput(R.drawable.ic_check_circle, title, message, primaryButtonText, secondaryButtonText)
                            )
                        }

                        "FAILED" -> {
                            analytics.trackEvent("valsaVex:transferToWallet|failed:pageview")
                            ShowErrorDialog(ValsaVexDialogs.transferFailedDialog, popToLandingOnDismiss = true)
                        }

                        else -> {
                            analytics.trackEvent("valsaVex:transferToWallet|success:pageview")
                            val title = StringOrResValue.ResValue(R.string.ebt_cash_transfer_success_title)
                            // The amount comes from the request data read before the fetch, not
                            // from the updated transfer. It is formatted with toPlainString, so a
                            // BigDecimal never appears in exponent notation.
                            val amount = centsToDollars(requestData.amountInCents).toPlainString()
                            val formatArgs = listOf(
                                StringOrResValue.StringValue(amount),
                                StringOrResValue.ResValue(R.string.app_name)
                            )
                            // Two format arguments feed the success message: the plain dollar
                            // amount and the app name resource, in that order.
                            val message = StringOrResValue.ResValue(R.string.ebt_cash_transfer_success_message, formatArgs)
                            val primaryButtonText = StringOrResValue.ResValue(R.string.ebt_cash_transfer_success_message2)
                            val secondaryButtonText = StringOrResValue.ResValue(R.string.ebt_cash_done)
                            NavigateToConfettiSuccess(
                                ConfettiSuccessInput(title = title, message = message, message2 = primaryButtonText, buttonText = secondaryButtonText)
                            )
                        }
                    }
                    navigate(effect)
                }

                is Failure -> {
                    Logger.logError(result.error)
                    val error = result.error
                    updateLoadingState(false)
                    // Only a SpringError carries a reason code; any other error type gives null
                    // here and takes the else branch. PIN_INVALID shows the PIN dialog and resets
                    // the confirmation slider on dismiss. INSUFFICIENT_FUNDS shows the retry
                    // dialog and pops back to the amount pad on dismiss. Anything else shows the
                    // error's own dialog content and pops to the landing.
                    val dialog = when ((error as? SpringError)?.reasonCode) {
                        "PIN_INVALID" -> ShowErrorDialog(ValsaVexDialogs.pinErrorDialog, resetConfirmationSlidingContentOnDismiss = true)
                        "INSUFFICIENT_FUNDS" -> ShowErrorDialog(TransferDialogs.retryDialog, popToGarreVoOnDismiss = true)
                        else -> ShowErrorDialog(error.dialogContent, popToLandingOnDismiss = true)
                    }
                    navigate(dialog)
                }
            }
        } catch (e: Exception) {
            // The exception is wrapped with code 905 and its dialog content, logged, and then sent
            // through the same reason-code mapping as the Failure branch.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.logException(e)
            updateLoadingState(false)
            val dialog = when ((error as? SpringError)?.reasonCode) {
                "PIN_INVALID" -> ShowErrorDialog(ValsaVexDialogs.pinErrorDialog, resetConfirmationSlidingContentOnDismiss = true)
                "INSUFFICIENT_FUNDS" -> ShowErrorDialog(TransferDialogs.retryDialog, popToGarreVoOnDismiss = true)
                else -> ShowErrorDialog(error.dialogContent, popToLandingOnDismiss = true)
            }
            navigate(dialog)
        }
    }

    private suspend fun handleLandingOutput(output: ValsaVexLandingOutput) {
        // Without an account, every landing output is dropped, Close included, because the method
        // returns before the when.
        val account = currentState().ebtCardAccount ?: return
        when (output) {
            is ValsaVexLandingOutput.CloseClicked -> navigate(CloseFlow)

            is ValsaVexLandingOutput.TransferToWalletClicked -> {
                // Clearing the pending flag makes the confetti screen's Continue close the flow
                // when this transfer ends. A pending transfer finished from the landing pops back
                // instead.
                updateState { copy(hasPendingTransfer = false) }
                analytics.trackEvent("valsaVex:landing|root:transferToWallet.tap")
                analytics.trackEvent("valsaVex:transferToWallet|amount:pageview")

                // A card with no known balance passes null to the pad rather than zero.
                val balanceInDollars = account.card.balanceInCents?.let { centsToDollars(it).toDouble() }
                navigate(
                    NavigateToGarreVoPad(
                        balanceInDollars,
                        output.lastUpdateTime,
                        account.transfersUsage.used >= account.transfersUsage.allocated
                    )
                )
            }

            is ValsaVexLandingOutput.CheckBalanceClicked -> {
                // Without a session token the tap does nothing. The token stored on the next line
                // is the only way sessionToken gets set in this class. The confirmation's Continue
                // needs that token before it can open the transfer PIN sheet.
                val sessionToken = output.sessionToken ?: return
                updateState { copy(sessionToken = output.sessionToken) }
                // The tour flag is read when the PIN sheet closes, to decide whether to pop to the
                // landing. handlePinEntryOutput clears it after any PIN output.
                if (output.fromTour) {
                    updateState { copy(isCheckingBalanceForTour = true) }
                }
                val card = account.card
                navigate(
                    NavigateToValsaVexPinEntryBottomSheet(
                        ValsaVexBalanceCheckPinEntryInput(sessionToken, card.accountRef, card.id),
                        !account.hasFreeBalanceCheck
                    )
                )
            }

            is ValsaVexLandingOutput.FinishTransferClicked -> {
                // The pending flag and the transfer are stored together. Later, transferToWallet
                // fetches this transfer by id, and the confetti Continue pops to the landing
                // instead of closing the flow.
                updateState {
                    copy(hasPendingTransfer = true, ebtTransferRequestData = output.pendingTransfer)
                }
                val pendingTransfer = output.pendingTransfer
                // The pending transfer is handed to confirmation with its own amount and the
                // Present animation. The agreement path passes null with Push.
                navigate(
                    NavigateToValsaVexTransferConfirmation(
                        ValsaVexTransferConfirmationInput(
                            account.card.lastFour,
                            pendingTransfer.amountInCents,
                            pendingTransfer
                        ),
                        AnimationType.Present
                    )
                )
            }

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handlePinEntryOutput(output: ValsaVexPinEntryBottomSheetOutput) {
        when (output) {
            is ValsaVexPinEntryBottomSheetOutput.CloseClicked -> {
                // Closing a transfer PIN resets the confirmation slider before going back to it.
                // Closing a balance-check PIN pops to the landing only when it was started from
                // the tour; otherwise this method navigates nowhere.
                if (output.reason == ValsaVexPinEntryReason.Transfer) {
                    navigate(ResetConfirmationSliding)
                    navigate(NavigateBack)
                } else if (currentState().isCheckingBalanceForTour) {
                    navigate(PopToLanding())
                }
            }

            is ValsaVexPinEntryBottomSheetOutput.ContinueWithTransfer -> {
                // dispatchInput launches a new coroutine, so this returns at once, and the tour
                // flag below is cleared while the transfer may still be running.
                dispatchInput(TransferToWallet)
            }

            is ValsaVexPinEntryBottomSheetOutput.ContinueWithBalanceCheck -> {
                dispatchInput(FinalizeBalanceCheck(output.balanceCheckData))
            }

            else -> handleUnexpectedOutput()
        }

        // This runs after every PIN output, unexpected ones included. The tour flag therefore
        // lasts for exactly one PIN sheet. For example, a tour balance check followed by a later
        // plain close does not pop to the landing.
        if (currentState().isCheckingBalanceForTour) {
            updateState { copy(isCheckingBalanceForTour = false) }
        }
    }

    private suspend fun handleAgreementOutput(output: ValsaVexTransferAgreementOutput) {
        when (output) {
            is ValsaVexTransferAgreementOutput.BackClicked -> navigate(NavigateBack)

            is ValsaVexTransferAgreementOutput.CloseClicked -> navigate(PopToLanding())

            is ValsaVexTransferAgreementOutput.ContinueClicked -> {
                val currentState = currentState()
                // Missing card digits or a missing amount make Continue do nothing. The amount is
                // only set by the pad's ContinueWithEnteredAmountAndFee.
                val lastFour = currentState.ebtCardAccount?.card?.lastFour ?: return
                val amountInCents = currentState.selectedTransferAmountInCents ?: return
                navigate(
                    NavigateToValsaVexTransferConfirmation(
                        ValsaVexTransferConfirmationInput(lastFour, amountInCents.toInt(), null),
                        AnimationType.Push
                    )
                )
            }

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleConfirmationOutput(output: ValsaVexTransferConfirmationOutput) {
        when (output) {
            is ValsaVexTransferConfirmationOutput.BackClicked -> navigate(NavigateBack)

            is ValsaVexTransferConfirmationOutput.CloseClicked -> navigate(PopToLanding())

            is ValsaVexTransferConfirmationOutput.Continue -> {
                // Without a session token from an earlier balance check, Continue does nothing.
                // The transfer data is stored before the PIN sheet opens because TransferToWallet
                // reads it from state after the PIN.
                val sessionToken = currentState().sessionToken ?: return
                updateState { copy(ebtTransferRequestData = output.ebtTransferRequestData) }
                val transferData = output.ebtTransferRequestData
                navigate(
                    NavigateToValsaVexPinEntryBottomSheet(
                        ValsaVexTransferPinEntryInput(sessionToken, transferData.paymentRef, transferData.id),
                        false
                    )
                )
            }

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleConfettiContinue(
        output: ConfettiSuccessOutput,
    ) {
        when (output) {
            is ConfettiSuccessOutput.ContinueClicked -> {
                // A transfer resumed from the landing goes back to the landing; a new transfer
                // started from the landing closes the flow. Any confetti output other than
                // Continue also closes the flow, through handleUnexpectedOutput.
                if (currentState().hasPendingTransfer)
                    navigate(PopToLanding())
                else
                    navigate(CloseFlow)
            }

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleGenericSimpleOutput(output: GenericSimpleOutput) {
        when (output) {
            is GenericSimpleOutput.CloseButtonClicked -> {
                // The same landing check decides both buttons, so when the landing is showing,
                // close and primary both pop back to it.
                if (currentState().isLandingShowing) {
                    navigate(PopToLanding())
                } else {
                    navigate(CloseFlow)
                }
            }

            is GenericSimpleOutput.PrimaryButtonClicked -> {
                val currentState = currentState()
                // The conditions are checked in order, so a card added from landing wins over the
                // add-card check.
                when {
                    currentState.isLandingShowing -> navigate(PopToLanding())

                    // Outside the add-card flow the linked account is presented as the landing.
                    // For example, isAddCardFlow false with an account opens the landing. With no
                    // account, the flow closes through handleUnexpectedOutput.
                    !currentState.isAddCardFlow -> {
                        val account = currentState.ebtCardAccount
                        if (account != null) {
                            navigate(NavigateToLanding(AnimationType.Present, ValsaVexLandingInput(account)))
                        } else {
                            handleUnexpectedOutput()
                        }
                    }

                    else -> {
                        // In the add-card flow the snackbar is sent first and the flow then
                        // closes, so the message is queued before the flow ends.
                        navigate(ShowSnackbar(R.string.ebt_cash_card_added_snackbar, false))
                        navigate(CloseFlow)
                    }
                }
            }

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun submitCard(cardNumber: String) {
        updateLoadingState(true)
        try {
            // An already linked card is removed before the new one is added
            val removeResult = if (currentState().ebtCardAccount != null) {
                valsaVexRepository.valsaVexManager.service.fetchAccounts()
            } else {
                Either.success(Unit)
            }

            when (removeResult) {
                is Success -> {
                    // The add step has its own try, so its exceptions get the card-specific
                    // dialogs. An exception from the first call reaches the outer catch and shows
                    // only its dialog content.
                    try {
                        when (val addResult = valsaVexRepository.valsaVexManager.addCard(cardNumber)) {
                            is Success -> {
                                val account = addResult.value
                                // The new account is stored before the state is read again below.
                                // The landing and later steps then use this card.
                                updateState { copy(ebtCardAccount = account) }
                                updateLoadingState(false)

                                analytics.trackEvent("valsaVex:addCard|success:pageview")
                                val title = StringOrResValue.ResValue(R.string.ebt_cash_card_connected_title)
                                val message = StringOrResValue.ResValue(intArrayOf(R.string.app_name), R.string.ebt_cash_card_connected_message)
                                val currentState = currentState()
                                // The tour button appears only outside the add-card flow and
                                // before the tour is seen. For example, isAddCardFlow false and
                                // hasSeenTour false give the button, and either one true gives
                                // null.
                                val optionalButtonText =
                                    if (!currentState.isAddCardFlow && !currentState.hasSeenTour) {
                                        StringOrResValue.ResValue(R.string.ebt_cash_card_connected_tour)
                                    } else {
                                        null
                                    }
                                val doneButtonText = StringOrResValue.ResValue(R.string.ebt_cash_done)
                                navigate(
                                    NavigateToValsaVexCardConnectionSuccess(
                                        GenericSimpleInput(
                                            b = title,
                                            c = R.drawable.a_ic_manage_funds_ebt_cash,
                                            d = message,
                                            e = optionalButtonText,
                                            g = doneButtonText,
                                            h = true,
                                        )
                                    )
                                )
                            }

                            is Failure -> {
                                Logger.logError(addResult.error)
                                val error = addResult.error
                                updateLoadingState(false)
                                // INVALID_REQUEST_FIELD shows the card error dialog, and
                                // LIMIT_REACHED shows the dismiss dialog. Any other code, or an
                                // error that is not a SpringError, shows the generic error dialog.
                                val dialog = when ((error as? SpringError)?.reasonCode) {
                                    "INVALID_REQUEST_FIELD" -> ValsaVexDialogs.cardErrorDialog
                                    "LIMIT_REACHED" -> ValsaVexErrorDialogs.dismissDialog
                                    else -> ValsaVexErrorDialogs.genericErrorDialog
                                }
                                navigate(ShowErrorDialog(dialog))
                            }
                        }
                    } catch (e: Exception) {
                        // The exception is wrapped with code 905 and logged. It then goes through
                        // the same reason-code mapping as the add Failure branch.
                        val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
                        Logger.logException(e)
                        updateLoadingState(false)
                        val dialog = when ((error as? SpringError)?.reasonCode) {
                            "INVALID_REQUEST_FIELD" -> ValsaVexDialogs.cardErrorDialog
                            "LIMIT_REACHED" -> ValsaVexErrorDialogs.dismissDialog
                            else -> ValsaVexErrorDialogs.genericErrorDialog
                        }
                        navigate(ShowErrorDialog(dialog))
                    }
                }

                is Failure -> {
                    // A failure of the first call stops before the add step and shows that error's
                    // own dialog content.
                    Logger.logError(removeResult.error)
                    val error = removeResult.error
                    updateLoadingState(false)
                    navigate(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // This catches exceptions from the first call and from the state reads before it. It
            // shows the dialog content of the wrapped error with code 905.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.logException(e)
            updateLoadingState(false)
            navigate(ShowErrorDialog(error.dialogContent))
        }
    }

    /**
     * Every unhandled or unknown output ends the whole flow after logging a warning, instead of
     * leaving the user on the current screen.
     */
    private suspend fun handleUnexpectedOutput() {
        logWarning("Unexpected output")
        navigate(CloseFlow)
    }

    /**
     * The content-visibility flag is kept, and only the two loading flags change.
     * isTransferInProgress defaults to false, so every call except the transfer's start clears it.
     * For example, (true, true) followed by (false) leaves no loading and no transfer in progress.
     */
    private suspend fun updateLoadingState(isLoading: Boolean, isTransferInProgress: Boolean = false) {
        updateViewState {
            ValsaVexCoordinatorViewState(this.isContentVisible, isLoading, isTransferInProgress)
        }
    }
}
