package com.alleria.wallet.core.impl.main

import app.repository.WalletAccountRepository
import actions.TourType
import activity.GetActivityCards
import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthHandler
import app.braze.BrazeTracker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CashFlowRowItem
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.networking.api.models.Either
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.core.impl.coordinator.WalletStateUpdater
import com.alleria.wallet.core.impl.main.model.ContentMode
import config.AppConfigurationProvider
import app.theme.CardType
import app.ui5.ResultLoader
import data.toCardRows
import app.ui.format.PersistedLazyScrollState
import formatting.lastFour
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import location.LocationRepository
import com.alleria.networking.api.models.Failure
import app.models.NTuple2
import app.models.NTuple3
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.pay.PayRepository
import app.repository.RewardsRepository
import rows.RowsState
import session.EWASessionLifecycleClient
import session.QuickReplyOptionBuilder
import app.wallet4.ClosureReason
import app.wallet4.ClosureState
import timber.log.Timber
import app.tour.TourContentState
import app.auth.CardAccountRepository as GetCardAccountAndDisputeBalance
import usecase.GetTransactionCells
import util.append
import app.logging.logError
import app.ui.dispatch.WalletBalanceRowViewState
import app.ui.dispatch.WalletCardsRowViewState
import app.ui.dispatch.WalletCashFlowRowsViewState
import app.ui.dispatch.WalletToolbarRowViewState
import app.ui.dispatch.WalletTransactionRowsViewState
import java.math.BigDecimal
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class WalletMainViewModel(
    private val appConfiguration: AppConfigurationProvider,
    private val eventTracker: EventTracker,
    private val brazeTracker: BrazeTracker,
    private val getCardAccountAndDisputeBalance: GetCardAccountAndDisputeBalance,
    walletAccountRepository: WalletAccountRepository,
    private val locationRepository: LocationRepository,
    private val getActivityCards: GetActivityCards,
    private val payRepository: PayRepository,
    private val rewardsRepository: RewardsRepository,
    private val authHandler: AuthHandler,
    private val getTransactionCells: GetTransactionCells,
    private val resultLoader: ResultLoader,
    private val sessionClient: EWASessionLifecycleClient,
    private val quickReplyBuilder: QuickReplyOptionBuilder,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<WalletMainStateHolder, WalletMainViewState>(
    savedStateHandle,
) {
    private var cashFlowJob: Job? = null
    private var transactionsJob: Job? = null

    init {
        initialize()
    }

    override fun createInitialState(): WalletMainStateHolder {
        val input = input as WalletMainInput

        val hasOtherTabs = locationRepository.hasOtherTabs()

        return WalletMainStateHolder(
            input.cardAccount,
            hasOtherTabs,
            ContentMode.TransactionsContent,
            null,
            null,
            null,
            false,
            0,
            emptyList(),
            false,
            emptyList(),
            false,
            false,
            false,
            null,
        )
    }

    /**
     * A handled back press reloads everything from scratch, while an unhandled one only refreshes.
     */
    fun onBackPressed(isHandled: Boolean) {
        if (isHandled) {
            onAction(InitialLoadAction)
        } else {
            onAction(RefreshAction())
        }
    }

    fun onAction(action: WalletMainAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is FetchCashFlowAction -> fetchCashFlow(action)
                is FetchTransactionsAction -> fetchTransactions(action)
                is UpdateBrazeCardsAction -> updateBrazeCards(action)
                is HandleContentControlClick -> handleContentControlClick(action)
                is HandleGroupedDepositsClickAction -> handleGroupedDepositsClick(action)
                is InitialLoadAction -> onInitialLoad()
                is RefreshAction -> refresh(action)
                is LoadCardsAction -> loadCards()
            }
        }
    }

    /**
     * This builds the loading layout: full-screen loader on, transactions selected, and both row
     * lists in the Loading state until data arrives.
     */
    override fun toViewState(state: WalletMainStateHolder): WalletMainViewState {
        val tourData = TourContentState(type = TourType.NoTour)

        val card = state.cardAccount
        return WalletMainViewState(
            fetchAccountClosedContent = true,
            isCashFlowLoading = false,
            showOverlayLoader = false,
            showFullscreenLoader = true,
            selectedMode = ContentMode.TransactionsContent,
            tourContentState = tourData,
            isPendingClosure = card.isPendingClosure,
            scrollPosition = PersistedLazyScrollState(0, 0),
            toolbarRowViewState = calculateToolbarState(card),
            walletBalanceRowViewState = WalletBalanceRowViewState(
                availableBalance = card.getAvailableBalance(),
                totalBalance = card.getAvailableBalance(),
                showTotalBalance = appConfiguration.brand != CardType.Ushg && appConfiguration.brand != CardType.InstacartCard,
                showDisputeBalance = card.getAvailableBalance() < BigDecimal.ZERO && card.disputeBalanceInCents > 0,
            ),
            walletCardsRowViewState = WalletCardsRowViewState(
                cardAccount = card,
                isUnSupportedCardProduct = card.isUnsupportedCardProduct,
                cards = null,
                scrollPosition = PersistedLazyScrollState(0, 0),
            ),
            transactionRowsViewState = WalletTransactionRowsViewState(RowsState.Loading, false),
            walletCashFlowRowsViewState = WalletCashFlowRowsViewState(2131952944, RowsState.Loading),
        )
    }

    private fun calculateToolbarState(card: CardAccount): WalletToolbarRowViewState {
        return WalletToolbarRowViewState(
            iconUrl = null,
            cardName = card.ach?.let { "\u2022\u2022\u2022 ${it.accountNumber.lastFour()} " },
        )
    }

    private suspend fun fetchCashFlow(fetchData: FetchCashFlowAction) {
        // A pull to refresh shows its own indicator, so the inline cash flow loader is raised only
        // for other fetches.
        if (!fetchData.isPullToRefresh) {
            updateViewState { copy(isCashFlowLoading = true) }
        }

        try {
            // A Failure result and a thrown exception both end in a single CashFlowErrorState row,
            // so the list never stays in its loading state.
            when (val result = resultLoader.loadCashFlow(authHandler.getUserId())) {
                is Success -> updateCashFlowRows(children = result.value)
                is Failure -> {
                    Timber.logError(result.error)
                    updateCashFlowRows(children = listOf(CashFlowRowItem.CashFlowErrorState))
                }
            }
        } catch (error: Exception) {
            val unknownError = UnknownError(error, 905, DialogContent.Error(responseCode = 905))
            Timber.d(error)
            updateCashFlowRows(children = listOf(CashFlowRowItem.CashFlowErrorState))
            Either.failure(unknownError)
        }
    }

    private suspend fun updateCashFlowRows(children: List<CashFlowRowItem>) {
        updateState { copy(apiCashFlow = children) }
        updateViewState { copy(walletCashFlowRowsViewState = walletCashFlowRowsViewState.copy(rows = children)) }
    }

    private suspend fun fetchTransactions(fetchData: FetchTransactionsAction) {
        val currentPage = getState()
        // Loading more is skipped while a load runs, when no pages remain, or when the list
        // already ends in the NoTransactions row; a first-page load is skipped only while one is
        // running.
        val skipLoading = if (fetchData.isLoadingMore) {
            currentPage.isLoadingTransactions ||
                currentPage.noMoreTransactions ||
                currentPage.transactionsRowItems.lastOrNull() is TransactionRowItem.NoTransactions
        } else {
            currentPage.isLoadingTransactions
        }
        if (skipLoading) {
            return
        }
        // Any earlier transactions job is cancelled before a new one starts, so at most one job
        // tracked here writes transaction pages.
        transactionsJob?.cancel()
        transactionsJob = viewModelScope.launch(dispatcher) {
            // The page state captured above is passed in, so the use case works from the snapshot
            // taken before the launch.
            getTransactionCells(currentPage, fetchData.isLoadingMore)
        }
    }

    private suspend fun updateBrazeCards(action: UpdateBrazeCardsAction) {
        // The cards are stored before combining because combinedCards reads them back from state.
        updateState { copy(brazeCards = action.brazeCards) }
        val cards = combinedCards()
        updateViewState { copy(walletCardsRowViewState = walletCardsRowViewState.copy(cards = cards)) }
    }

    private suspend fun handleContentControlClick(clickData: HandleContentControlClick) {
        updateState { copy(selectedContentMode = clickData.contentMode) }
        updateViewState { copy(selectedMode = clickData.contentMode) }

        when (clickData.contentMode) {
            is ContentMode.TransactionsContent -> {
                eventTracker.trackEvent("wallet:walletHome|root:transactions.tap")
            }

            is ContentMode.CashFlowContent -> {
                eventTracker.trackEvent("wallet:walletHome|root:cashFlow.tap")
                val holder = getState()

                // Cash flow is fetched lazily, the first time its tab is opened while the stored
                // list is still empty.
                if (holder.apiCashFlow.isEmpty()) {
                    onAction(FetchCashFlowAction(false))
                }
            }
        }
    }

    private suspend fun handleGroupedDepositsClick(clickData: HandleGroupedDepositsClickAction) {
        val card = getState().cardAccount
        eventTracker.sendEvent(
            "wallet:walletHome|transactions:group.tap",
            mapOf("date" to groupDateString(clickData)),
        )

        val cardId = card.findUsableCard()?.id
        val lastFour = card.cardLastFour
        // A reorder flow is offered only when both a usable card id and the last four digits are
        // known; otherwise null is passed on.
        val cardData = if (cardId != null && lastFour != null) {
            TorteZoFlowType.ReorderCard(card.billingAddress, cardId, lastFour)
        } else {
            null
        }
        sendEvent(
            SendOutput(
                WalletMainOutput.NavigateToGroupedDepositTransactions(
                    clickData.transactions,
                    cardData,
                ),
            ),
        )
    }

    private fun groupDateString(clickData: HandleGroupedDepositsClickAction): String {
        // The event date comes from the first transaction of the group, so an empty group throws
        // here; the output is "M/d/yy", for example "3/5/24".
        val date = ZonedDateTime.parse(clickData.transactions[0].date)
        return date.format(DateTimeFormatter.ofPattern("M/d/yy"))
    }

    /**
     * The view state is reset from a freshly built initial state before the loads, so data left
     * over from an earlier session is replaced by the loading layout.
     */
    private suspend fun onInitialLoad() {
        updateViewState { toViewState(createInitialState()) }

        if (quickReplyBuilder.shouldShowNotificationPermission()) {
            sendEffect(SendOutput(WalletMainOutput.NavigateToNotificationPermissionBottomSheet))
        }
        // Cards and the refresh run as separate launched actions and finish in any order; both
        // write the card account into state.
        onAction(LoadCardsAction)
        onAction(RefreshAction(showFullScreenError = true))
    }

    private suspend fun refresh(action: RefreshAction) {
        updateViewState { copy(showOverlayLoader = action.isPullToRefresh) }
        val locationId = locationRepository.preferences().id

        try {
            // The three requests run concurrently inside one coroutineScope; an exception thrown
            // by any of them cancels the others and lands in the catch below.
            val results = coroutineScope {
                val cardAccount = async { getCardAccountAndDisputeBalance() }
                val organizationSettings = async { payRepository.getOrganizationSettings(locationId) }
                val rewards = async { rewardsRepository.getRewards() }
                NTuple3(cardAccount.await(), organizationSettings.await(), rewards.await())
            }
            val cardAccountResult = results.first
            val organizationSettingsResult = results.second
            val rewardsResult = results.third

            // All three results must succeed before any state is written, so a single failure
            // leaves the previous card account, settings and rewards in place.
            if (cardAccountResult is Success && organizationSettingsResult is Success && rewardsResult is Success) {
                val data = NTuple2(cardAccountResult.value, organizationSettingsResult.value)
                    .append(rewardsResult.value)
                val cardAccount = data.first
                val organizationSettings = data.second
                val rewards = data.third

                // Only a user-requested closure leaves for the closed screen; a closure for any
                // other reason falls through to the status checks below.
                if (cardAccount.closureState == ClosureState.CLOSED &&
                    cardAccount.closureReason == ClosureReason.USER_REQUESTED
                ) {
                    // The closed date is formatted with a fixed US locale and no year, so a close
                    // on the fifth of March shows as "3/5".
                    val closedDate = cardAccount.closedAt.format(
                        DateTimeFormatter.ofPattern("M/d").withLocale(Locale.US),
                    )
                    sendEvent(SendOutput(WalletMainOutput.NavigateToAccountClosed(closedDate)))
                } else {
                    val statusMessage = cardAccount.statusMessage
                    // A locked account only navigates away when it carries a status message
                    if (cardAccount.status == "ACTIVE" || cardAccount.isPendingClosure || statusMessage == null) {
                        updateState {
                            copy(
                                organizationSettings = organizationSettings,
                                cardAccount = cardAccount,
                                rewards = rewards,
                            )
                        }
                        reduceViewState(WalletStateUpdater(organizationSettings, cardAccount))

                        // After a refresh only the visible tab reloads; cash flow refetches only
                        // on pull to refresh, since switching to that tab fetches it when the list
                        // is empty.
                        when (getState().selectedContentMode) {
                            is ContentMode.TransactionsContent -> onAction(FetchTransactionsAction(false))
                            is ContentMode.CashFlowContent -> if (action.isPullToRefresh) {
                                onAction(FetchCashFlowAction(true))
                            }
                        }
                    } else {
                        sendEvent(SendOutput(WalletMainOutput.NavigateToAccountLocked(statusMessage)))
                    }
                }
                Either.success(data)
            } else {
                // Only the first failure is reported, checked in the order card account,
                // organization settings, rewards; the else branch returns without showing any
                // error.
                val error = when {
                    cardAccountResult is Failure -> cardAccountResult.error
                    organizationSettingsResult is Failure -> organizationSettingsResult.error
                    rewardsResult is Failure -> rewardsResult.error
                    else -> return
                }
                Timber.logError(error)
                // The initial load asks for the full-screen error; other refreshes show a dialog
                // and clear the overlay loader themselves, because the success path never clears
                // it here.
                if (action.showFullScreenError) {
                    sendEvent(SendOutput(WalletMainOutput.NavigateToGenericError(error.toDialogContent())))
                } else {
                    sendEvent(ShowErrorDialog(error.toDialogContent()))
                    updateViewState { copy(showOverlayLoader = false) }
                }
            }
        } catch (error: Exception) {
            val dialog = DialogContent.Error(responseCode = 905)
            val unknownError = UnknownError(error, 905, dialog)
            Timber.d(error)
            if (action.showFullScreenError) {
                sendEvent(SendOutput(WalletMainOutput.NavigateToGenericError(dialog)))
            } else {
                sendEvent(ShowErrorDialog(dialog))
                updateViewState { copy(showOverlayLoader = false) }
            }
            Either.failure(unknownError)
        }
    }

    private suspend fun loadCards() {
        try {
            val results = coroutineScope {
                val cardAccount = async { getCardAccountAndDisputeBalance() }
                val activityCards = async { getActivityCards() }
                NTuple2(cardAccount.await(), activityCards.await())
            }
            val cardAccountResult = results.first
            val activityCardsResult = results.second

            if (cardAccountResult is Success && activityCardsResult is Success) {
                val data = NTuple2(cardAccountResult.value, activityCardsResult.value)
                val cardAccount = cardAccountResult.value
                val activityCards = activityCardsResult.value
                updateState { copy(cardAccount = cardAccount, activityCards = activityCards) }

                // Braze cards go around the activity cards; until activity cards load,
                // combinedCards returns null and the cards row stays empty.
                val cards = combinedCards()?.toCardRows()
                updateViewState {
                    copy(walletCardsRowViewState = walletCardsRowViewState.copy(cardAccount = cardAccount, cards = cards))
                }
                Either.success(data)
            } else {
                val error = when {
                    cardAccountResult is Failure -> cardAccountResult.error
                    activityCardsResult is Failure -> activityCardsResult.error
                    else -> return
                }
                Timber.logError(error)
                sendEvent(ShowErrorDialog(error.toDialogContent()))
            }
        } catch (error: Exception) {
            val dialog = DialogContent.Error(responseCode = 905)
            val unknownError = UnknownError(error, 905, dialog)
            Timber.d(error)
            sendEvent(ShowErrorDialog(dialog))
            Either.failure(unknownError)
        }
    }

    // Braze cards around the activity cards; null until the activity cards are loaded
    private suspend fun combinedCards(): List<Any>? {
        val holder = getState()
        // Returns null until activity cards are loaded, even when Braze cards are present; a
        // missing top or bottom list counts as empty.
        val activityCards = holder.activityCards ?: return null
        val brazeCards = holder.brazeCards
        val topCards = brazeCards?.topCards ?: emptyList()
        val bottomCards = brazeCards?.bottomCards ?: emptyList()
        // Order is top Braze cards, then activity cards, then bottom Braze cards; with 1, 3 and 2
        // cards the result holds 6 items.
        return listOf(topCards, activityCards, bottomCards).flatten()
    }
}
