/*
 * Runs a multi-screen withdrawal by choosing the next screen from the transfer type, the loaded
 * bank connections or card info, and each child screen's output. Every trigger goes through
 * emitEvent, which starts a coroutine on the injected dispatcher and sends the event to a fetch or
 * to an output handler. Those handlers write to the state holder (selected account, card info,
 * amount, fee) and then call navigate. Later steps read what earlier steps stored: the
 * confirmation input and the success messages are built from the account or card, the amount and
 * the fee saved along the way. The flow starts when load sees the first load and emits
 * BalanceLoadedEvent, which checkTransferType turns into either a card lookup or a bank path.
 */
package app.withdraw.coordinator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.text3.CurrencyFormat.centsToDollars
import app.text3.CurrencyFormat.dollarsToCents
import app.text3.CurrencyFormat.formatDollars
import app.extensions.ifTrue
import app.logging.logError
import app.formatting.cardBrandIconRes
import app.formatting.formatBankName
import app.repository.TabaPayRepository
import app.logging.logWarning
import app.mvi.BaseViewModel
import app.repository.PlaidConnectionsLoader
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.wallet.TransferType
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.wallet.card.api.welravo.coordinator.WelraVoCoordinatorOutput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellOutput
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedOutput
import withdraw.Finish
import withdraw.NavigateBack
import withdraw.NavigateToAddBank

import withdraw.NavigateToWalletCard
import com.alleria.garrevo.api.FundSourceValues
import com.alleria.garrevo.api.GarreVoPadInput
import com.alleria.garrevo.api.GarreVoPadOutput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.networking.api.models.Either
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationInput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationOutput
import com.alleria.wallet.withdraw.impl.connections.ElbeBexOutput
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.networking.api.models.failure

/**
 * Holds the bank-connection and card-info repositories, plus the dispatcher that emitEvent uses
 * for every coroutine it launches.
 */
class WithdrawCoordinatorViewModel(
    val plaidLinkRepository: PlaidConnectionsLoader,
    val tabaPayRepository: TabaPayRepository,
    val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<WithdrawCoordinatorStateHolder, WithdrawCoordinatorViewState>(
    savedStateHandle
) {
    init {
        initialize()
    }

    override fun createInitialState(): WithdrawCoordinatorStateHolder {
        // The navigation input must be a WithdrawCoordinatorInput, or this cast throws a
        // ClassCastException and the view model cannot be built.
        val input = input as WithdrawCoordinatorInput
        // Transfer type, balance, transfer types and card account come from the input. The three
        // null positions and the two zero positions are filled in later as the user moves through
        // the screens.
        return WithdrawCoordinatorStateHolder(
            input.cardTransferType,
            input.balance,
            null,
            input.transferTypes,
            input.cardAccount,
            null,
            null,
            0,
            0
        )
    }

    /**
     * Every visibility flag starts false and the state holder is not read here, so visibility
     * changes only through the updateViewState calls in the steps below.
     */
    override fun toViewState(state: WithdrawCoordinatorStateHolder): WithdrawCoordinatorViewState {
        return WithdrawCoordinatorViewState(
            isContentVisible = false,
            isOverlayVisible = false,
            isInterimLoaderVisible = false
        )
    }

    private suspend fun fetchPlaidConnections() {
        // Both the overlay and the interim loader stay visible while the connection list loads.
        updateViewState { copy(isOverlayVisible = true, isInterimLoaderVisible = true) }
        try {
            when (val result = plaidLinkRepository.loadPlaidConnections()) {
                is Success -> {
                    val connections = result.value
                    // An empty result does not overwrite the stored list, so a list already held
                    // from an earlier load is kept.
                    if (connections.isNotEmpty()) {
                        updateState { copy(achPlaidConnections = connections) }
                    }
                    updateViewState { copy(isOverlayVisible = false, isInterimLoaderVisible = false) }
                    val storedConnections = getState().achPlaidConnections
                    // The screen is chosen from the stored list, not the fresh result. A stored
                    // list with two connections opens the bank list screen, while a null or empty
                    // stored list opens the add-bank screen.
                    val destination = if (!storedConnections.isNullOrEmpty()) {
                        NavigateToElbeBex(connections)
                    } else {
                        NavigateToAddBank
                    }
                    navigate(destination)
                }
                is Failure -> {
                    // A repository failure is logged and its own dialog content is shown as a
                    // terminating error once the overlay is hidden.
                    logError(result.error)
                    val error = result.error
                    updateViewState { copy(isOverlayVisible = false) }
                    navigate(ShowTerminatingErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // A thrown exception is wrapped in an UnknownError, and its dialog carries the same
            // 905 response code as the error.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            logError(e)
            updateViewState { copy(isOverlayVisible = false) }
            navigate(ShowTerminatingErrorDialog(error.dialogContent))
            Either.failure(error)
        }
    }

    /**
     * The showInterimLoader flag decides whether the loader shows while the card is looked up.
     * Through ifTrue, it also decides whether the amount pad opens with the Present animation.
     */
    private suspend fun fetchCardInfo(showInterimLoader: Boolean) {
        updateViewState { copy(isOverlayVisible = true, isInterimLoaderVisible = showInterimLoader) }
        try {
            when (val result = tabaPayRepository.getTabaPayCardInfo()) {
                is Success -> {
                    val cardInfo = result.value
                    // Only a CardExist result counts as a usable card. Any other TabaPayCardInfo
                    // result hides the content and sends the user to add a card.
                    if (cardInfo is TabaPayCardInfo.CardExist) {
                        // The card is stored before the pad opens, so the confirmation input and
                        // getDestinationNames can read it later.
                        updateState { copy(cardInfo = cardInfo) }
                        updateViewState { copy(isContentVisible = true, isOverlayVisible = false) }
                        val state = getState()
                        val cardBrand = cardInfo.cardNetwork
                        val cardTitle = StringOrResValue.ResValue(cardBrand, value = 2131952502)
                        // The title nests the brand-based string and the card mask as arguments of
                        // an outer string resource. The bank path in onElbeBexOutput uses that
                        // same outer resource.
                        val title = StringOrResValue.ResValue(
                            2131952503,
                            listOf(cardTitle, StringOrResValue.StringValue(cardInfo.cardMask))
                        )
                        val fundSource = FundSourceValues(title, cardBrandIconRes(cardBrand, true), null)
                        // The leading flag is false on this card path and true on the bank path in
                        // onElbeBexOutput.
                        val transfer = GarreVoPadInput.ExternalTransfer(
                            false,
                            state.transferTypes,
                            state.cardTransferType,
                            fundSource
                        )
                        navigate(NavigateToGarreVoPad(transfer, showInterimLoader.ifTrue(AnimationType.Present)))
                    } else {
                        updateViewState { copy(isContentVisible = false) }
                        navigate(NavigateToWalletCard)
                    }
                }
                is Failure -> {
                    // A lookup failure is logged and ends in a terminating error dialog.
                    logError(result.error)
                    navigate(ShowTerminatingErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // The dialog content is built once and is shared by the UnknownError and the dialog
            // that is shown.
            val dialogContent = DialogContent.Error(responseCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            logError(e)
            navigate(ShowTerminatingErrorDialog(dialogContent))
            Either.failure(error)
        }
    }

    private suspend fun onElbeBexOutput(output: ElbeBexOutput) {
        when (output) {
            is ElbeBexOutput.Continue -> {
                // The chosen account is stored first, because the confirmation input and the
                // success messages read it from state.
                updateState { copy(selectedPlaidAccount = output.selectedPlaidAccount) }
                val state = getState()
                val account = output.selectedPlaidAccount
                // The bank name comes from the loaded connection that holds this account. If there
                // is none, it falls back to the formatted account name, and then to an empty
                // string.
                val bankName = bankNameOf(account)
                    ?: account.name?.let { formatBankName(it) }
                    ?: ""
                val mask = account.mask ?: ""
                val logoUrl: String? = null
                val title = StringOrResValue.ResValue(
                    2131952503,
                    listOf(StringOrResValue.StringValue(bankName), StringOrResValue.StringValue(mask))
                )
                // A bank source uses fixed resource ids and no logo URL, while the card path uses
                // a brand icon.
                val fundSource = FundSourceValues(title, 2131231024, 2131099824, logoUrl)
                val transfer = GarreVoPadInput.ExternalTransfer(
                    true,
                    state.transferTypes,
                    state.cardTransferType,
                    fundSource
                )
                // This screen is pushed rather than presented, because it follows the bank list
                // within the same flow.
                navigate(NavigateToGarreVoPad(transfer, AnimationType.Push))
            }
            is ElbeBexOutput.ContinueToInstantTransfer -> navigate(NavigateToInstantTransferUpsell(output.connection))
            is ElbeBexOutput.ShowTerminatingErrorDialog -> navigate(ShowTerminatingErrorDialog(output.dialogContent))
            is ElbeBexOutput.BackClicked -> navigate(NavigateBack)
            is ElbeBexOutput.CloseClicked -> navigate(Finish)
        }
    }

    private suspend fun onGarreVoPadOutput(output: GarreVoPadOutput) {
        when (output) {
            is GarreVoPadOutput.BackClicked -> navigate(NavigateBack)
            is GarreVoPadOutput.CloseClicked,
            GarreVoPadOutput.ClosedFromError,
            -> navigate(Finish)
            is GarreVoPadOutput.ContinueWithEnteredAmountAndFee -> {
                // A missing fee is stored as 0. The amount and the fee are both kept in cents, so
                // the confirmation input and buildSuccessMessages use the same units.
                updateState { copy(transferAmount = dollarsToCents(java.math.BigDecimal.valueOf(output.enteredAmount)), fee = output.feeInCents ?: 0) }
                val state = getState()
                // The account and the card info are both passed, and either may be null depending
                // on which path set them.
                val confirmationInput = WithdrawConfirmationInput(
                    state.fee,
                    state.transferAmount,
                    state.selectedPlaidAccount,
                    state.cardTransferType,
                    state.transferTypes,
                    state.cardInfo
                )
                navigate(NavigateToWithdrawConfirm(confirmationInput))
            }
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun onWithdrawConfirmationOutput(output: WithdrawConfirmationOutput) {
        when (output) {
            is WithdrawConfirmationOutput.Continue -> {
                // The success text is built from the state stored in earlier steps: the amount,
                // the fee, and the account or card.
                val (message, details) = buildSuccessMessages()
                navigate(
                    NavigateToConfettiSuccess(
                        ConfettiSuccessInput(
                            title = StringOrResValue.ResValue(2131952812),
                            message = message,
                            message2 = details,
                            buttonText = StringOrResValue.ResValue(2131952125)
                        )
                    )
                )
            }
            is WithdrawConfirmationOutput.BackClicked -> navigate(NavigateBack)
            is WithdrawConfirmationOutput.CloseClicked -> navigate(Finish)
        }
    }

    // Card withdrawals go straight to the card lookup; ACH withdrawals pick or link a bank account.
    private suspend fun checkTransferType() {
        // Every type other than DISBURSE_BANK_TRANSFER is handled as a card withdrawal. The lookup
        // runs as its own event without the interim loader.
        if (getState().cardTransferType != TransferType.DISBURSE_BANK_TRANSFER) {
            emitEvent(FetchCardInfo(false))
            return
        }
        updateViewState { copy(isContentVisible = true, isOverlayVisible = false) }
        // When forAddBank is set, the connection load is skipped and the add-bank screen opens
        // directly.
        if ((input as WithdrawCoordinatorInput).forAddBank) {
            navigate(NavigateToAddBank)
        } else {
            fetchPlaidConnections()
        }
    }

    /**
     * This fallback is shared by every output handler: it logs a warning and finishes the flow.
     */
    suspend fun handleUnexpectedOutput() {
        logWarning("Unexpected output")
        navigate(Finish)
    }

    suspend fun refreshCardInfo() {
        // The old card is cleared first, so if the new lookup finds no card, cardInfo stays null
        // instead of holding the previous card.
        updateState { copy(cardInfo = null) }
        emitEvent(FetchCardInfo(true))
    }

    /** The flow starts on the screen's first load. */
    override fun load(isFirstLoad: Boolean) {
        // Later loads do nothing, so returning to the screen does not restart the flow.
        if (isFirstLoad) {
            emitEvent(BalanceLoadedEvent)
        }
    }

    suspend fun buildSuccessMessages(): Pair<StringOrResValue, StringOrResValue> {
        val state = getState()
        val (destinationName, destinationDetail) = getDestinationNames()
        // The fee is taken off the entered amount. For example, 2550 cents entered with a 199 cent
        // fee gives a net of 2351 cents, which is formatted in dollars.
        val netAmount = formatDollars(centsToDollars(state.transferAmount).subtract(centsToDollars(state.fee)).toDouble(), true)
        val transferTypes = state.transferTypes
        val transferType = state.cardTransferType
        // This speed text fills the bank message and the details line for every type.
        val transferDescription = transferTypes.speedFor(transferType)
        val message = when (transferType) {
            TransferType.DISBURSE_BANK_TRANSFER -> {
                val account = state.selectedPlaidAccount
                val accountName = account?.name ?: ""
                // A manually verified account gets its own message with the account name and the
                // mask. Other bank accounts get the destination name and the speed.
                if (account != null && account.isManuallyVerified()) {
                    StringOrResValue.ResValue(
                        2131952814,
                        listOf(
                            StringOrResValue.StringValue(netAmount),
                            StringOrResValue.ResValue(2131951791),
                            StringOrResValue.StringValue(accountName),
                            StringOrResValue.StringValue(destinationDetail)
                        )
                    )
                } else {
                    StringOrResValue.ResValue(netAmount, destinationName, transferDescription, value = 2131952813)
                }
            }
            else -> StringOrResValue.ResValue(netAmount, destinationName, destinationDetail, value = 2131952815)
        }
        val details = StringOrResValue.ResValue(transferDescription, value = 2131952816)
        return Pair(message, details)
    }

    suspend fun getDestinationNames(): Pair<String, String> {
        val state = getState()
        // For a bank transfer, the first name joins the bank name and the account name with a
        // space. For example, no matching connection and an account named Checking give "
        // Checking".
        if (state.cardTransferType == TransferType.DISBURSE_BANK_TRANSFER) {
            val account = state.selectedPlaidAccount
            val bankName = account?.let { bankNameOf(it) } ?: ""
            val accountName = account?.name ?: ""
            return Pair("$bankName $accountName", account?.mask ?: "")
        }
        val cardInfo = state.cardInfo
        // For a card transfer, the name is the card network and the detail is the mask. Both
        // become empty strings when no card is stored.
        return Pair(cardInfo?.cardNetwork ?: "", cardInfo?.cardMask ?: "")
    }

    /** The name of the bank whose linked connection holds [account], if it is among the loaded ones. */
    private fun bankNameOf(account: PlaidAccount): String? =
        currentState().achPlaidConnections
            ?.firstOrNull { connection -> connection.accounts.any { it.accountId == account.accountId } }
            ?.name

    /** The success screen ends the flow. */
    private suspend fun onConfettiSuccessOutput(output: Any?) {
        // Any other output, including null, also finishes the flow, but a warning is logged first.
        if (output is ConfettiSuccessOutput.ContinueClicked) navigate(Finish) else handleUnexpectedOutput()
    }

    /**
     * The instant transfer offer (shown while a new bank account is being verified): waiting or
     * cancelling ends the flow, using instant transfer switches to the debit card withdrawal.
     */
    private suspend fun onInstantTransferUpsellOutput(output: InstantTransferUpsellOutput) {
        when (output) {
            InstantTransferUpsellOutput.Cancel, InstantTransferUpsellOutput.Wait -> navigate(Finish)
            // Of the three choices, this is the only one that keeps the flow going.
            InstantTransferUpsellOutput.UseInstant -> switchToInstantTransfer()
        }
    }

    /** The transfer speed choice: instant switches to the debit card, continue picks a bank. */
    private suspend fun onMoveSpeedOutput(output: MoveSpeedOutput) {
        when (output) {
            is MoveSpeedOutput.TryInstantClicked -> switchToInstantTransfer()
            is MoveSpeedOutput.ContinueClicked -> fetchPlaidConnections()
            is MoveSpeedOutput.CloseClicked -> navigate(Finish)
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * The bank-linking flow: a new connection whose account still awaits verification offers
     * instant transfer; any other new connection reloads the bank list; no connection ends the flow.
     */
    private suspend fun onPlaidOutput(output: Any?) {
        when {
            // Any output other than NewConnection, null included, ends the flow.
            output !is PlaidCoordinatorOutput.NewConnection -> navigate(Finish)
            output.newConnection.findPendingAccount() != null ->
                navigate(NavigateToInstantTransferUpsell(output.newConnection))
            else -> fetchPlaidConnections()
        }
    }

    /** The debit-card entry: an added card is looked up again, cancelling ends the flow. */
    private suspend fun onWelraVoOutput(output: Any?) {
        when (output) {
            is WelraVoCoordinatorOutput.Succeeded -> refreshCardInfo()
            is WelraVoCoordinatorOutput.Canceled -> navigate(Finish)
            else -> handleUnexpectedOutput()
        }
    }

    /** Instant transfer goes to a debit card: the flow continues as a card withdrawal. */
    private suspend fun switchToInstantTransfer() {
        // The type must change before the card lookup, so getDestinationNames and
        // buildSuccessMessages take their card branch later on.
        updateState { copy(cardTransferType = TransferType.DISBURSE_CARD_TRANSFER) }
        // Passing true shows the interim loader and opens the pad with the Present animation.
        fetchCardInfo(true)
    }

    fun emitEvent(event: WithdrawCoordinatorEvent) {
        // Each event runs in its own coroutine on the injected dispatcher. Events emitted from
        // inside a handler, as in checkTransferType and refreshCardInfo, start a separate
        // coroutine and are not awaited.
        viewModelScope.launch(dispatcher) {
            when (event) {
                BalanceLoadedEvent -> checkTransferType()
                is FetchCardInfo -> fetchCardInfo(event.showInterimLoader)
                FetchPlaidConnections -> fetchPlaidConnections()
                // An added card follows the same path as a successful debit-card entry: it clears
                // the stored card and looks it up again.
                CardAdded -> refreshCardInfo()
                is ElbeBexListEvent -> onElbeBexOutput(event.output)
                is GarreVoPadEvent -> onGarreVoPadOutput(event.output)
                is WithdrawConfirmationEvent -> onWithdrawConfirmationOutput(event.output)
                is ConfettiSuccessEvent -> onConfettiSuccessOutput(event.output)
                is InstantTransferUpsellEvent -> onInstantTransferUpsellOutput(event.output)
                is MoveSpeedEvent -> onMoveSpeedOutput(event.output)
                is PlaidEvent -> onPlaidOutput(event.output)
                is WelraVoEvent -> onWelraVoOutput(event.output)
            }
        }
    }
}
