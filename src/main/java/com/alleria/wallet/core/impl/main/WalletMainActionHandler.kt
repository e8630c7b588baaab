package com.alleria.wallet.core.impl.main

import androidx.lifecycle.viewModelScope
import com.alleria.wallet.card.api.reissue.TorteZoFlowType.ReorderCard
import kotlinx.coroutines.launch
import tourmodel.LoadSettingsTour
import tourui.TourState

/**
 * Every WalletMainAction lands on exactly one branch; some branches only emit navigation output,
 * others only rewrite the view state and some do both.
 */
private suspend fun WalletMainViewModel.handleAction(action: WalletMainAction) {
    when (action) {
        is BackAction -> handleBack()
        is RefreshAction -> handleRefresh(action)
        is HandleOnPauseAction -> navigateChannel?.cancel(null)
        is FetchTransactionsAction -> handleFetchTransactions(action)
        is FetchCashFlowAction -> handleFetchCashFlow(action)
        is CloseClickedAction -> {
            // Nothing is emitted when the account has no ACH details, so the click does nothing in
            // that case.
            val cardAccount = currentStateHolder().cardAccount
            cardAccount.ach?.let { ach ->
                emitOutput(
                    WalletMainEffect.SendOutput(
                        NavigateToAccountNumbers(
                            ach,
                            cardAccount.bankInfo
                        )
                    )
                )
            }
        }
        is HandleBalanceInfoClick -> {
            // The tracking call comes before the state change, so the tap is logged even if
            // emitting the new state suspends.
            eventTracker.trackEvent("wallet:walletHome|root:balanceInfo.tap")
            _viewState.emit(
                viewStateFlow().value.copy(
                    tourState = action.tourState
                )
            )
        }
        is HandleCashFlowInfoClick -> {
            eventTracker.trackEvent("wallet:walletHome|cashFlow:lastUpdatedInfo.tap")
            brazeUserProfileUpdater.brazeApi.logCustomEvent("wallet:walletHome|cashFlow:lastUpdatedInfo.tap")
            _viewState.emit(
                viewStateFlow().value.copy(
                    tourState = action.tourState
                )
            )
        }
        is SummaryShownAction -> {
            // The state is read once, so shownValue and the rest of the copy come from the same
            // snapshot.
            val currentState = viewStateFlow().value
            _viewState.emit(
                currentState.copy(
                    summaryViewState = currentState.summaryViewState.copy(
                        shownValue = currentState.summaryViewState.latestValue
                    )
                )
            )
        }
        is CardControlsClickedAction ->
            emitOutput(WalletMainEffect.SendOutput(NavigateToCardControlsSheet))
        is HandleActivityCardClick -> {
            emitOutput(WalletMainEffect.SendOutput(ActivityCardClicked(action.activityCard)))
        }
        is AddFundsClickedAction -> {
            eventTracker.trackEvent("wallet:walletHome|root:addFunds.tap")
            emitOutput(WalletMainEffect.SendOutput(NavigateToAddFundsSheet))
        }
        is MoveFundsClickedAction -> {
            eventTracker.trackEvent("wallet:walletHome|root:moveFunds.tap")
            emitOutput(WalletMainEffect.SendOutput(NavigateToMoveFundsSheet))
        }
        is GalriViaAction ->
            emitOutput(
                WalletMainEffect.SendOutput(
                    NavigateToSavings(
                        currentStateHolder().cardAccount,
                        false
                    )
                )
            )
        is HandleContentControlClick -> handleContentControlClick(action)
        is HandleGroupedDepositsClickAction -> handleGroupedDepositsClick(action)
        is BackClickedAction -> {
            val cardAccount =
                currentStateHolder().cardAccount
            // A reorder option is built only when both the usable card id and its last four digits
            // exist; otherwise the details screen gets null.
            val cardId = cardAccount.findUsableCard()?.id
            val cardLastFour = cardAccount.getCardLastFour()
            emitOutput(
                WalletMainEffect.SendOutput(
                    NavigateToTransactionDetails(
                        action.transaction,
                        if (cardId != null && cardLastFour != null) {
                            ReorderCard(
                                cardAccount.billingAddress,
                                cardId,
                                cardLastFour
                            )
                        } else {
                            null
                        }
                    )
                )
            )
        }
        is OpenValnoDexAction -> {
            eventTracker.trackEvent("wallet:walletHome|cashFlow:instantPayCell.tap")
            emitOutput(WalletMainEffect.SendOutput(NavigateToEwaTab))
        }
        is HandleTourClick -> {
            _viewState.emit(
                viewStateFlow().value.copy(
                    tourState = action.tourState
                )
            )
        }
        is EditProfileSaveAction -> {
            // Saving the profile always clears any running tour by setting NoTour.
            _viewState.emit(
                viewStateFlow().value.copy(
                    tourState = TourState(LoadSettingsTour.NoTour)
                )
            )
        }
        is UpdateLazyRowScrollStateData -> {
            // Only the row's scroll data is replaced; the other cardsRowViewState fields are
            // carried over from the current state.
            val currentState = viewStateFlow().value
            _viewState.emit(
                currentState.copy(
                    cardsRowViewState = currentState.cardsRowViewState.copy(
                        lazyRowScrollStateData = action.scrollStateData
                    )
                )
            )
        }
        is UpdateLazyColumnScrollStateData -> {
            val currentState = viewStateFlow().value
            _viewState.emit(
                currentState.copy(
                    lazyColumnScrollStateData = action.scrollStateData
                )
            )
        }
        is HandleActivityCardsCollected -> handleActivityCardsCollected(action)
        is CardReorderHolder -> {
            // The null check keeps repeated CardReorderHolder actions from starting a second
            // wallet collector; once collectJob is set, later actions do nothing here.
            if (collectJob == null) {
                collectJob =
                    viewModelScope.launch(backgroundContext) {
                        // collectWalletFlow runs on backgroundContext inside viewModelScope, so it
                        // ends when the view model is cleared.
                        collectWalletFlow()
                    }
            }
        }
        is RemoveActivityCardAction -> removeActivityCard(action)
        is LoadSettingsContinuation -> handleLoadSettings()
    }
}
