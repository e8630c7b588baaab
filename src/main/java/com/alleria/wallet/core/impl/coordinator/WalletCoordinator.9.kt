package com.alleria.wallet.core.impl.coordinator

import account.AccountStore
import account.FundsRepository
import analytics.EventLogger
import branding.BrandProvider
import app.theme.CardType
import brandingimpl.BrandProviderImpl
import card.CardRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput
import com.alleria.wallet.managefunds.api.addfunds.AddFundsRowType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.logging.Logger
import app.passcode.PasscodeVerificationHandler
import app.models.UnknownError
import app.logging.logError
import app.mvi.BaseViewModel
import wallet.WalletRepository
import app.wallet4.AccountKind

class WalletCoordinator(val brand: BrandProvider,
                        val fundsRepository: FundsRepository, val cardRepository: CardRepository, val walletRepository: WalletRepository,
                        val accountStore: AccountStore, val eventLogger: EventLogger) : BaseViewModel(), PasscodeVerificationHandler {
    // block for emitting actions/effects (one-time events)
    suspend fun showLoading() = sendEffect(WalletCoordinatorAction.ShowLoading)
    suspend fun showLoadingWithError() = sendEffect(WalletCoordinatorAction.ShowError)
    /**
     * Builds the add-funds sheet input for the current card account's kind and emits it as a
     * navigation effect, or emits an error dialog when a request fails.
     */
    suspend fun loadAddFundsState() {
        showLoading()
        val holder = getState()
        // Returns with no further effect when the state has no card account or that account has no
        // current balance.
        val cardAccount = holder.cardAccount ?: return
        val currentBalance = cardAccount.currentBalance ?: return
        val isValsaVexEnabled = eventLogger.isValsaVexEnabled()
        try {
            // payout limits and the EBT card account are fetched in parallel
            val (payoutLimitsResult, ebtCardAccountResult) = coroutineScope {
                // Inside coroutineScope, an exception thrown by either request cancels the other
                // and is rethrown here, where the catch below handles it.
                val payoutLimits = async { fundsRepository.getPayoutLimits() }
                val ebtCardAccountRequest = async { fundsRepository.getEbtCardAccount(isValsaVexEnabled) }
                payoutLimits.await() to ebtCardAccountRequest.await()
            }
            // Both results must succeed to continue. Payout limits are checked first, so when both
            // fail, the payout-limits error is the one logged and shown.
            val (payoutLimitsNetwork, ebtCardAccount) = when (payoutLimitsResult) {
                is Either.Success -> when (ebtCardAccountResult) {
                    is Either.Success -> payoutLimitsResult.data to ebtCardAccountResult.data
                    is Either.Failure -> {
                        Logger.logError(ebtCardAccountResult.error)
                        showLoadingWithError()
                        sendEffect(
                            WalletCoordinatorAction.ShowErrorDialog(
                                ebtCardAccountResult.error.getDialogContent()))
                        return
                    }
                }
                is Either.Failure -> {
                    Logger.logError(payoutLimitsResult.error)
                    showLoadingWithError()
                    sendEffect(
                        WalletCoordinatorAction.ShowErrorDialog(
                            payoutLimitsResult.error.getDialogContent()))
                    return
                }
            }
            val hasEwaFeature = accountStore.hasEwa()
            // The fetched EBT card account is kept in state before the sheet input is built; it
            // may be null.
            updateState { it.copy(ebtCardAccount = ebtCardAccount) }
            val input: AddFundsBottomSheetInput = when (cardAccount.walletAccountType) {
                AccountKind.PAYCARD -> {
                    AddFundsBottomSheetInput.Paycard(
                        payoutLimitsNetwork, hasEwaFeature, currentBalance,
                        holder.isEwaEnabledForPaycard)
                }
                AccountKind.MINOR -> {
                    AddFundsBottomSheetInput.Minor(
                        payoutLimitsNetwork, hasEwaFeature, currentBalance,
                        holder.isEwaEnabledForMinor, (brand as BrandProviderImpl).cardType != CardType.UberProCard, isValsaVexEnabled)
                }
                AccountKind.STANDARD -> {
                    // The EBT cash row is passed only when EBT cash is enabled, otherwise null.
                    // Its remaining transfer count falls back to 0 when there is no EBT account or
                    // no usage data.
                    AddFundsBottomSheetInput.Standard(
                        payoutLimitsNetwork, hasEwaFeature, currentBalance,
                        (brand as BrandProviderImpl).cardType != CardType.UberProCard,
                        AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues(ebtCardAccount != null, ebtCardAccount?.transfersUsage?.remaining() ?: 0)
                                .takeIf { isValsaVexEnabled },
                        cardAccount.isRestricted,
                        getState().orgName ?: "")
                }
            }
            showLoadingWithError()
            sendEffect(WalletCoordinatorAction.NavigateToAddFunds(input))
        } catch (e: Exception) {
            // Any exception in the block, including one from either request, is reported as an
            // unknown error with code 905.
            val error = UnknownError(
                e,
                errorCode = 905,
                dialogContent = DialogContent.Error(responseCode = 905))
            Logger.d(e)
            showLoadingWithError()
            sendEffect(
                WalletCoordinatorAction.ShowErrorDialog(
                    error.getDialogContent()))
        }
    }
}
