package com.alleria.wallet.core.impl.coordinator

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import atm.AtmLimitsClickedAction
import com.alleria.models.api.wallet.TransferType
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.core.impl.main.WalletMainOutput
import com.alleria.wallet.core.impl.main.WalletMainUiEvent
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalInput
import javax.inject.Inject
import app.mvi.BaseViewModel
import app.passcode.PasscodeVerificationHandler
import payload.TransactionPayload
import app.remoteconfig.RemoteConfigManager
import app.repository.OtcWithdrawalRepository

/**
 * Screen coordinator for the wallet: turns outputs from the main wallet screen and the move-funds
 * sheet into navigation, events and state updates. Passcode verification is delegated to the
 * injected handler.
 */
internal class WalletCoordinator @Inject constructor(
    override val analytics: EventTracker,
    override val analyticsTracker: AtmLimitsClickedAction,
    private val otcWithdrawalRepository: OtcWithdrawalRepository,
    override val savedStateHandle: SavedStateHandle,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    override val eventLogger: RemoteConfigManager,
) : BaseViewModel(), PasscodeVerificationHandler by passcodeVerificationHandler {

    /**
     * Maps each main-screen output to one action. Outputs with no branch here go to
     * handleUnhandledOutput.
     */
    private suspend fun handleMainOutput(output: WalletMainUiEvent) {
        when (output) {
            is WalletMainOutput.NavigateToGroupedDepositTransactions -> {
                // The grouped deposit output is kept in state before navigating, so it is still
                // available once the deposit transactions screen is showing.
                updateState { copy(groupedDepositItem = output) }
                navigate(NavigateToDepositTransactionsFragment(output.transactions))
            }

            is WalletMainOutput.NavigateToGenericError -> {
                navigate(NavigateToErrorFragment(output.dialogContent))
            }

            is WalletMainOutput.ActivityCardClicked -> {
                sendEvent(HandleActivityCardClicked(output.activityCard))
            }

            is WalletMainOutput.NavigateToAccountLocked -> {
                showStatusMessage(output.statusMessage)
            }

            is WalletMainOutput.NavigateToNotificationPermissionBottomSheet -> {
                navigate(PasscodeEntryState)
            }

            is WalletMainOutput.NavigateToAccountNumbers -> {
                navigate(NavigateToAccountNumbers(output.ach, output.bankPartner))
            }

            is WalletMainOutput.NavigateToEwaTab -> {
                navigate(RepositoryAAContinuation)
            }

            is WalletMainOutput.NavigateToMoveFundsSheet -> {
                sendEvent(Input.MoveFundsClicked)
            }

            is WalletMainOutput.NavigateToAddFundsSheet -> {
                sendEvent(Input.AddFundsClicked)
            }

            is WalletMainOutput.NavigateToAccountClosed -> {
                navigate(NavigateToAccountClosed(output.dateString))
            }

            is WalletMainOutput.NavigateToCardControlsSheet -> {
                sendEvent(Input.ShowCardFreezeClicked)
            }

            is WalletMainOutput.ShowCardActivationWarningDialog -> {
                navigate(CardActivationWarningAction(output.barcode))
            }

            is WalletMainOutput.NavigateToCardActivation -> {
                navigate(NavigateToCardActivation(output.activationType))
            }

            is WalletMainOutput.NavigateToTorteZo -> {
                updateState { copy(cardAccount = cardAccount) }
                navigate(NavigateToTorteZoCoordinator(output.input))
            }

            is WalletMainOutput.NavigateToTransactionDetails -> {
                val transaction = output.transaction
                // The reorder-card flow type comes from coordinator state, not from the output, so
                // the details screen gets whatever value was stored last.
                val state = currentState()
                navigate(
                    NavigateToTransactionDetails(
                        transaction = transaction,
                        reorderCardFlowType = state.transactionDetailsReorderCardFlowType
                    )
                )
            }

            is WalletMainOutput.NavigateToSavings -> {
                // Opening savings from the main screen always starts outside search mode.
                navigate(NavigateToSavings(cardAccount = output.cardAccount, isSearchingSavings = false))
            }

            else -> {
                handleUnhandledOutput()
            }
        }

    }

    /**
     * Every branch needs both the card account and the transfer types, so when either is still
     * null the output is dropped with no navigation and no fallback.
     */
    private suspend fun handleMoveFundsOutput(output: TransactionPayload) {
        // MoveFunds output handling
        val state = currentState()
        val account = state.cardAccount
        val types = state.transferTypes

        if (account == null || types == null) {
            return
        }
        when (output) {
            MoveFundsBottomSheetOutput.AchClicked -> {
                // ACH and instant debit share one withdraw path and differ only in the transfer
                // type passed in.
                navigateToWithdraw(types, this, account, TransferType.TRANSFER_ACH)
            }

            MoveFundsBottomSheetOutput.DebitCardClicked -> {
                navigateToWithdraw(types, this, account, TransferType.TRANSFER_DEBIT_INSTANT)
            }

            MoveFundsBottomSheetOutput.ZalroTecClicked -> {
                navigate(LoginContinuation)
            }

            MoveFundsBottomSheetOutput.SavingsClicked -> {
                navigate(NavigateToSavings(cardAccount = account, isSearchingSavings = false))
            }

            is MoveFundsBottomSheetOutput.BillPayClicked -> {
                navigate(NavigateToBillPay(BillPayGuideInput(cardAccount = account)))
            }

            is MoveFundsBottomSheetOutput.OtcWithdrawalClicked -> {
                // The remaining-withdrawal count and reset time are taken straight from the
                // clicked output, so this handler does no lookup for them.
                navigate(
                    NavigateToOtcWithdrawal(
                        otcWithdrawalInput = OtcWithdrawalInput(
                            output.withdrawalsRemaining,
                            output.withdrawalResetTime
                        )
                    )
                )
            }

            is MoveFundsBottomSheetOutput.AccountUpgradeClicked -> {
                navigate(ProfileViewModel)
            }

            else -> {
                handleUnhandledOutput()
            }
        }
    }

    private suspend fun startTorteZo() {
        val state = currentState()
        // Each missing piece (account, usable card id, last four digits) ends the reissue
        // silently; a null billing address does not, and is passed through as null.
        val account = state.cardAccount ?: return
        val cardId = account.findUsableCard()?.id ?: return
        val cardLastFour = state.cardAccount?.getCardLastFour() ?: return
        val reissueReason = state.replacementCardReason
        val billingAddress = state.cardAccount?.billingAddress

        updateState { copy(cardAccount = cardAccount) }
        // Always starts as a reorder with its bottom sheet shown and outside card activation,
        // whatever reason is stored in state.
        val torteZoCoordinatorInput = TorteZoCoordinatorInput(
            TorteZoFlowType.ReorderCard(
                billingAddress = billingAddress,
                cardId = cardId,
                cardLastFour = cardLastFour,
                reorderCardReason = reissueReason,
                shouldShowReorderCardBottomSheet = true
            ),
            isCardActivationFlow = false
        )

        // Navigation runs after the state update above, so the reissue screen opens on the updated
        // state.
        navigate(NavigateToTorteZoCoordinator(torteZoCoordinatorInput))
    }

}
