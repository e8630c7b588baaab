/*
 * Routes wallet home actions either to the view model's loading path or to a coroutine that tracks
 * analytics, emits navigation output or rewrites state. Screen actions either change the view
 * state directly or update the stored backend and Braze card lists. When the lists change,
 * showActivityCards rebuilds the cards row from them. State holds the raw lists and the view state
 * holds only the merged row, so the lists are written first and the row is rebuilt after.
 */
package com.alleria.wallet.core.impl.main

import actions.TourType
import androidx.lifecycle.viewModelScope
import app.tour.TourContentState
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.wallet.card.api.reissue.TorteZoFlowType.ReorderCard
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Every WalletMainAction lands on exactly one branch; some branches only emit navigation output,
 * others only rewrite the view state and some do both. The loading actions go to
 * [WalletMainViewModel.onAction]; the others run here in the view model's scope.
 */
internal fun WalletMainViewModel.handleAction(action: WalletMainAction) {
    // handleScreenAction suspends, so it needs a launched coroutine, while onAction is called
    // directly.
    when (action) {
        is RefreshAction, is FetchTransactionsAction, is FetchCashFlowAction, is UpdateBrazeCardsAction,
        is HandleContentControlClick, is HandleGroupedDepositsClickAction, is InitialLoadAction,
        is LoadCardsAction -> onAction(action)
        else -> viewModelScope.launch { handleScreenAction(action) }
    }
}

/**
 * Loading actions are not passed here by handleAction, and any action not matched below falls
 * through to the final else and does nothing.
 */
private suspend fun WalletMainViewModel.handleScreenAction(action: WalletMainAction) {
    when (action) {
        // The screen's effects go through the base view model's effect flow, which the fragment
        // collects only while started, so a pause has nothing of its own to cancel.
        is HandleOnPauseAction -> Unit
        is CloseClickedAction -> {
            // The card account is read when the click happens; when it has no ach data, no output
            // is sent.
            val cardAccount = currentState().cardAccount
            cardAccount.ach?.let { ach ->
                sendEffect(
                    SendOutput(
                        NavigateToAccountNumbers(
                            ach,
                            cardAccount.bankInfo
                        )
                    )
                )
            }
        }
        is HandleBalanceInfoClick -> {
            // The event is tracked before the tour state carried by the action replaces the
            // current one.
            eventTracker.trackEvent("wallet:walletHome|root:balanceInfo.tap")
            updateViewState { copy(tourState = action.tourState) }
        }
        is HandleCashFlowInfoClick -> {
            eventTracker.trackEvent("wallet:walletHome|cashFlow:lastUpdatedInfo.tap")
            // The same event name goes to both the event tracker and Braze.
            brazeTracker.logCustomEvent("wallet:walletHome|cashFlow:lastUpdatedInfo.tap")
            updateViewState { copy(tourState = action.tourState) }
        }
        is CardControlsClickedAction ->
            sendEffect(SendOutput(NavigateToCardControlsSheet))
        is HandleActivityCardClick -> {
            sendEffect(SendOutput(ActivityCardClicked(action.activityCard)))
        }
        is AddFundsClickedAction -> {
            eventTracker.trackEvent("wallet:walletHome|root:addFunds.tap")
            sendEffect(SendOutput(NavigateToAddFundsSheet))
        }
        is MoveFundsClickedAction -> {
            eventTracker.trackEvent("wallet:walletHome|root:moveFunds.tap")
            sendEffect(SendOutput(NavigateToMoveFundsSheet))
        }
        is GalriViaAction ->
            sendEffect(
                SendOutput(
                    NavigateToSavings(
                        currentState().cardAccount,
                        false
                    )
                )
            )
        is HandleTransactionClick -> {
            val cardAccount =
                currentState().cardAccount
            // ReorderCard is built only when both the usable card's id and its last four digits
            // are present; if either is null, transaction details get null instead.
            val cardId = cardAccount.findUsableCard()?.id
            val cardLastFour = cardAccount.getCardLastFour()
            sendEffect(
                SendOutput(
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
            sendEffect(SendOutput(NavigateToEwaTab))
        }
        is HandleTourClick -> {
            updateViewState { copy(tourState = action.tourState) }
        }
        is EditProfileSaveAction -> {
            // Saving the profile clears any open tour by setting NoTour.
            updateViewState { copy(tourState = TourContentState(TourType.NoTour)) }
        }
        is UpdateLazyRowScrollStateData -> {
            // Only the row's scroll data changes; the other cardsRowViewState fields are kept by
            // copy.
            updateViewState {
                copy(
                    cardsRowViewState = cardsRowViewState.copy(
                        lazyRowScrollStateData = action.scrollStateData
                    )
                )
            }
        }
        is UpdateLazyColumnScrollStateData -> {
            updateViewState {
                copy(
                    lazyColumnScrollStateData = action.scrollStateData
                )
            }
        }
        is HandleActivityCardsCollected -> {
            // The collected lists replace the stored ones; the cards row shows Braze pinned cards,
            // then the backend cards, then the other Braze cards.
            updateState { copy(backendCards = action.backendCards, brazeCards = action.brazeCards) }
            // This runs after updateState, so the rebuilt row reads the lists just stored.
            showActivityCards()
        }
        is RemoveActivityCardAction -> {
            // The card whose action matches the removed key leaves the stored list and the row.
            val backendCards = currentState().backendCards
            // Cards are matched by the enum name of their action type. Entries that are not
            // ActivityCard give null and are kept, and a null list stays null.
            updateState {
                copy(
                    backendCards = backendCards?.filterNot {
                        (it as? ActivityCard)?.action?.type?.name == action.key.name
                    }
                )
            }
            showActivityCards()
        }
        else -> Unit
    }
}

/**
 * Leaves the row untouched when no backend list is stored, and a missing Braze list adds nothing.
 * For example, 1 pinned, 2 backend and 1 unpinned card give a row of 4.
 */
private fun WalletMainViewModel.showActivityCards() {
    val holder = currentState()
    // Entries that are not ActivityCard stay in state but are left out of the row.
    val activityCards = holder.backendCards?.filterIsInstance<ActivityCard>() ?: return
    val cards = (holder.brazeCards?.pinnedCards.orEmpty() + activityCards + holder.brazeCards?.unpinnedCards.orEmpty())
    updateViewState { copy(cardsRowViewState = cardsRowViewState.copy(activityCards = cards.toImmutableList())) }
}
