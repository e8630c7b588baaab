package app.onboarding.ui

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.ViewState
import app.logging.Logger
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.passcode.PasscodeVerificationHandler
import app.repository.LocationPreferencesStore
import app.repository.WalletAccountRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.TransferType
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationInput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationOutput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/** What the withdraw confirmation shows: the transfer and whether it is being sent. */
data class ConfirmationUiState(
    val transferAmount: Int,
    val transferFee: Int,
    val transferType: TransferType,
    val speed: String,
    val destination: String,
    val isLoading: Boolean,
) : ViewState

/** What the withdraw confirmation asks its view model to do. */
sealed interface WithdrawConfirmationAction

/** The confirm button: the passcode is checked, then the transfer is sent. */
data object ConfirmClicked : WithdrawConfirmationAction

/** An error dialog was dismissed: the screen leaves its loading state. */
data object ErrorDismissed : WithdrawConfirmationAction

data object BackClicked : WithdrawConfirmationAction

data object CloseClicked : WithdrawConfirmationAction

/**
 * The last step of a withdrawal: shows the amount, fee and destination, checks the passcode and
 * sends the transfer to the debit card or the bank account chosen before.
 */
class WithdrawConfirmationViewModel(
    private val locationRepository: LocationPreferencesStore,
    private val walletAccountRepository: WalletAccountRepository,
    private val eventTracker: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
    passcodeVerificationHandler: PasscodeVerificationHandler,
) : BaseViewModel<WithdrawConfirmationStateHolder, ConfirmationUiState>(savedStateHandle),
    PasscodeVerificationHandler by passcodeVerificationHandler {

    init {
        initialize()
    }

    override fun createInitialState(): WithdrawConfirmationStateHolder {
        val input = input as WithdrawConfirmationInput
        return WithdrawConfirmationStateHolder(
            input.transferFee,
            input.transferAmount,
            input.selectedPlaidAccount,
            input.cardTransferType,
            input.transferTypes,
            input.cardInfo,
        )
    }

    override fun toViewState(state: WithdrawConfirmationStateHolder): ConfirmationUiState {
        // The destination is the bank account's name and mask, or the debit card's network and mask.
        val destination = when (state.cardTransferType) {
            TransferType.DISBURSE_BANK_TRANSFER -> state.selectedPlaidAccount?.let { listOfNotNull(it.name, it.mask?.let { mask -> "\u2022\u2022$mask" }).joinToString(" ") }
            TransferType.DISBURSE_CARD_TRANSFER -> state.cardInfo?.let { "${it.cardNetwork} ${it.cardMask}" }
        }.orEmpty()
        return ConfirmationUiState(
            transferAmount = state.transferAmount,
            transferFee = state.transferFee,
            transferType = state.cardTransferType,
            speed = state.transferTypes.speedFor(state.cardTransferType).toString(),
            destination = destination,
            isLoading = false,
        )
    }

    /** A tap on the confirmation; each runs in its own coroutine (a passcode check waits there). */
    fun handleAction(action: WithdrawConfirmationAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                ConfirmClicked -> startVerification()
                ErrorDismissed -> updateViewState { copy(isLoading = false) }
                BackClicked -> sendEffect(WithdrawSendOutput(WithdrawConfirmationOutput.BackClicked))
                CloseClicked -> sendEffect(WithdrawSendOutput(WithdrawConfirmationOutput.CloseClicked))
            }
        }
    }

    /** The passcode is checked first; only a passed check sends the transfer. */
    private suspend fun startVerification() {
        awaitResult(onSuccess = { confirmWithdrawal() }, onFailure = {})
    }

    private suspend fun confirmWithdrawal() {
        val state = currentState()
        updateViewState { copy(isLoading = true) }
        try {
            val result = walletAccountRepository.withdraw(
                transferType = state.cardTransferType,
                amountInCents = state.transferAmount,
                locationId = locationRepository.getPreferences().locationId.ifEmpty { null },
                achFundingSourceId = state.selectedPlaidAccount?.achFundingSourceId,
            )
            when (result) {
                is Success -> {
                    updateViewState { copy(isLoading = false) }
                    sendEffect(WithdrawSendOutput(WithdrawConfirmationOutput.Continue))
                }
                is Failure -> {
                    Logger.logErrorInfo(result.error)
                    sendEffect(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
            sendEffect(ShowErrorDialog(UnknownError(e, 905, DialogContent.Error(responseCode = 905)).dialogContent))
        }
    }
}
