package com.alleria.wallet.core.impl.coordinator

import androidx.lifecycle.SavedStateHandle
import app.wallet.cardactivation.CardActivationKind
import app.parcel8.CardType
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.WalletActionType
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetOutput
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import digitalwallet.DigitalWalletStatus
import app.logging.Logger
import app.mvi.BaseViewModel
import app.passcode.PasscodeVerificationHandler
import app.repository.AuthRepository
import app.repository.PayoutService
import store.AccountActivityStore
import store.DigitalCardStore
import app.galvelia.ids.GetAllDigitalWalletInformation

internal class WalletCoordinator(
    private val cardTokenizer: GetAllDigitalWalletInformation,
    private val digitalCardStore: DigitalCardStore,
    private val payRepository: PayoutService,
    private val authRepository: AuthRepository,
    private val accountStore: AccountActivityStore,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<WalletCoordinatorAction, WalletCoordinatorStateHolder, WalletCoordinatorEvent>(),
    PasscodeVerificationHandler {

    private suspend fun onCardControlsOutput(galriViaAction: GalriViaAction.OnCardControlsOutputAction) {
        when (val output = galriViaAction.output) {
            is CardControlsBottomSheetOutput.LockToggled -> dispatchAction(ToggleLock)

            is CardControlsBottomSheetOutput.ReorderCardClicked -> dispatchAction(
                NavigateToTorteZoCoordinator(
                    TorteZoCoordinatorInput(
                        flowType = output.flowType, isBusinessFlow = false
                    )
                )
            )

            is CardControlsBottomSheetOutput.SetPinClicked -> {
                // The set-pin screen opens standalone with the card from the output.
                dispatchAction(
                    NavigateToSetPin(
                        SetPinInput(
                            customer = output.activeCard,
                            standalone = true
                        )
                    )
                )
            }

            is CardControlsBottomSheetOutput.AddToGooglePayClicked -> {
                // Uses the token stored by addCardToGooglePay, which may be null if that step
                // found no Visa token or has not run.
                val tokenId = getCoordinatorState().tokenIdInYellowPath
                dispatchAction(NavigateToGooglePay(flow = GooglePayFlowType.AddCard(tokenId = tokenId)))
            }

            else -> {
                // Unhandled outputs are logged as errors and trigger a refresh with false instead
                // of navigating.
                Logger.ErrorLogger.d(IllegalStateException("Unexpected output"))
                sendEvent(WalletCoordinatorEvent.RefreshState(false))
            }
        }
    }

    private suspend fun handleCardActivation(action: CardActivationSavedAction) {
        // Instant activation attaches the card to the account; any other kind goes to the reissue
        // flow to upgrade from a digital to a personalized card.
        if (action.kind == CardActivationKind.INSTANT) {
            dispatchAction(
                action = NavigateToCardActivation(
                    CardActivationType.Instant(
                        flowType = InstantCardFlowType.AttachToAccount()
                    )
                )
            )
        } else {
            // The reorder dialog flag is set before the account check, so it stays set even when
            // there is no card account and no navigation happens.
            updateState {
                it.copy(showCardReorderDialog = true)
            }
            // Without a card account the reissue flow is not started.
            val cardAccount = getCoordinatorState().cardAccount ?: return
            dispatchAction(
                action = NavigateToTorteZoCoordinator(
                    input = TorteZoCoordinatorInput(
                        flowType = TorteZoFlowType.UpgradeToPersonalizedCardFromDigitalCard(
                            cardAccount.billingAddress, false
                        ),
                        isBusinessFlow = cardAccount.isBusinessCard
                    )
                )
            )
        }
    }

    private suspend fun handleCardStatusUpdate(action: ReissueRequestAction.CardStatusUpdate) {
        // An update with no reason is ignored entirely, so the reorder dialog flag stays as it
        // was.
        val reason = action.reason ?: return
        getCoordinatorState().let { state ->
            when (state.torteZoReason) {
                CardType.PHYSICAL -> {
                    dispatchAction(
                        NotifyWalletMainToRemoveActivityCard(
                            walletActionType = WalletActionType.ORDER_CARD
                        )
                    )
                    // The when value decides whether a refresh is sent below; for physical and
                    // upgrade reasons it follows the update's own flag.
                    reason.shouldRefreshState
                }

                CardType.UPGRADE -> {
                    dispatchAction(
                        NotifyWalletMainToRemoveActivityCard(
                            walletActionType = WalletActionType.UPGRADE_CARD
                        )
                    )
                    reason.shouldRefreshState
                }

                // These reasons skip the removal step and always refresh, even if
                // shouldRefreshState is false.
                CardType.PERSONALIZED_CARD_UPGRADE, null -> true
            }
        }.also {
            // The reorder dialog flag set during card activation is always cleared here, whichever
            // branch ran.
            updateState {
                it.copy(showCardReorderDialog = false)
            }

            // The refresh is sent after the dialog flag is cleared.
            if (it) sendEvent(WalletCoordinatorEvent.RefreshState(false, true))
        }
    }

    @Suppress("NestedBlockDepth")
    private suspend fun addCardToGooglePay() {
        val cardAccount = getCoordinatorState().cardAccount
        // Without a card account a full refresh is requested instead of navigating.
        if (cardAccount == null) {
            sendEvent(WalletCoordinatorEvent.RefreshState())
        } else {
            // With no active card nothing happens at all: no refresh, no dialog.
            val cardId = cardAccount.findActiveCard()?.id ?: return
            try {
                // Unlike the other failures in this method, a throw from this call or from the
                // state and dispatch steps below is logged and ends in an error dialog with code
                // 905.
                val response = cardTokenizer(cardId)

                val walletCards = response.walletCards
                // Only the first wallet card's token is used, and only when it is a Visa card.
                val tokenId = walletCards.firstOrNull()?.takeIf { it.kind == GooglePayWalletCardKind.VISA }?.tokenId
                // The token, or null, is stored before branching on status so that a later
                // AddToGooglePayClicked output reuses it without asking the tokenizer again.
                updateState {
                    it.copy(tokenIdInYellowPath = tokenId)
                }

                when (val status = response.status) {
                    is DigitalWalletStatus.DigitalWalletEligible -> {
                        // A ready eligible wallet starts the add-card flow with the token found
                        // above; a wallet that is not ready goes to the success flow instead.
                        if (status.isReady) {
                            dispatchAction(
                                action = NavigateToGooglePay(
                                    flow = GooglePayFlowType.AddCard(tokenId = tokenId)
                                )
                            )
                        } else {
                            dispatchAction(
                                action = NavigateToGooglePay(
                                    flow = GooglePayFlowType.Success
                                )
                            )
                        }
                    }
                    is DigitalWalletStatus.DigitalWalletIneligible -> {
                        // An ineligible wallet still goes to the add-card flow when there are no
                        // wallet cards or a Visa token was found; if cards exist but none
                        // qualified, only a generic server-error dialog is shown.
                        if (walletCards.isEmpty() || tokenId != null) {
                            dispatchAction(
                                action = NavigateToGooglePay(
                                    flow = GooglePayFlowType.AddCard(tokenId = tokenId)
                                )
                            )
                        } else {
                            dispatchAction(
                                action = ShowErrorDialog(
                                    DialogContent.Error(
                                        content = StringOrResValue.ResValue(R.string.api_error_internal_server_error)
                                    )
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.ErrorLogger.d(e)
                dispatchAction(
                    action = ShowErrorDialog(
                        DialogContent.Error(
                            errorCode = 905
                        )
                    )
                )
            }
        }
    }
}
