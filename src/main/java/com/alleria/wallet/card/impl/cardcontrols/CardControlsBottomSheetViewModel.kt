package com.alleria.wallet.card.impl.cardcontrols

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.WalletAccountRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CardState
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetInput
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetOutput
import com.google.android.gms.tapandpay.TapAndPayClient
import config.AppConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The card controls sheet: the card's details in Marqeta's web view, the lock switch and the
 * Google Pay entry. Locking asks for confirmation first; unlocking is immediate.
 */
class CardControlsBottomSheetViewModel(
    private val appConfiguration: AppConfiguration,
    private val walletAccountRepository: WalletAccountRepository,
    private val galveLiaClient: TapAndPayClient,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<CardControlsBottomSheetStateHolder, CardControlsBottomSheetViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): CardControlsBottomSheetStateHolder {
        val input = input as CardControlsBottomSheetInput
        return CardControlsBottomSheetStateHolder(
            cardAccount = input.cardAccount,
            marqetaToken = input.token,
            isGooglePaySupported = input.supportsGooglePay,
            cardAddedToGooglePay = false,
            showGpayRow = input.showGpayRow,
            showGpayButton = input.showGpayButton,
        )
    }

    /** Without a Marqeta token the card number can't be shown, so it stays masked. */
    override fun toViewState(state: CardControlsBottomSheetStateHolder): CardControlsBottomSheetViewState {
        val card = state.cardAccount.findUsableCard()
        return CardControlsBottomSheetViewState(
            showLoadingOverlay = false,
            marqetaToken = state.marqetaToken,
            showGpayRow = state.isGooglePaySupported && state.showGpayRow,
            showGpayButton = state.isGooglePaySupported && state.showGpayButton,
            showWebViewLoader = state.marqetaToken != null,
            isCardLocked = card?.cardState == CardState.SUSPENDED,
            pinSet = card?.pinSet ?: false,
            maskedActiveCardNumber = state.cardAccount.getMaskedCardNumber(),
            shouldMaskCardNumber = state.marqetaToken == null,
        )
    }

    /** A tap on the sheet ([CardControlsAction]) or a dialog / web view event ([CardControlsEvent]). */
    fun handleAction(action: Any) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                CardControlsAction.GooglePayClicked ->
                    sendEffect(SendOutput(CardControlsBottomSheetOutput.AddToGooglePayClicked, dismiss = true))
                CardControlsAction.GooglePayRowClicked -> sendEffect(CloseAction)
                is CardControlsAction.LockToggled -> {
                    // Locking waits for the user's confirmation; unlocking goes ahead at once.
                    if (action.isLocked) sendEffect(GalriViaAction) else updateCardLock(false, true)
                }
                is HandleToggleCardLock -> updateCardLock(action.isCardLocked, action.confirmLock)
                BlockerAction -> updateViewState { copy(showWebViewLoader = false) }
                else -> Unit
            }
        }
    }

    /**
     * Sends the new lock state when [confirmLock] is set (a dismissed dialog changes nothing). The
     * card shown takes the new state, and the wallet is told through LockToggled.
     */
    private suspend fun updateCardLock(locked: Boolean, confirmLock: Boolean) {
        if (!confirmLock) return
        val card = currentState().cardAccount.findUsableCard() ?: return
        updateViewState { copy(showLoadingOverlay = true) }
        try {
            when (val result = walletAccountRepository.updateCardLock(card.id, locked)) {
                is Success -> {
                    val newState = if (locked) CardState.SUSPENDED else CardState.ACTIVE
                    updateState {
                        copy(
                            cardAccount = cardAccount.copy(
                                cards = cardAccount.cards.map { if (it.id == card.id) it.copy(cardState = newState) else it },
                            ),
                        )
                    }
                    sendEffect(SendOutput(CardControlsBottomSheetOutput.LockToggled, dismiss = false))
                    if (locked) sendEffect(ShowCardLockedEffect)
                }
                is Failure -> {
                    Logger.logErrorInfo(result.error)
                    updateViewState { copy(showLoadingOverlay = false) }
                    sendEffect(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            updateViewState { copy(showLoadingOverlay = false) }
            sendEffect(ShowErrorDialog(error.dialogContent))
        }
    }
}
