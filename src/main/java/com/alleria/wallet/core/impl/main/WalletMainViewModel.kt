/*
 * Drives the wallet home screen by keeping a WalletMainStateHolder as the source of truth and
 * publishing a WalletMainViewState built from it. Every WalletMainAction goes through onAction,
 * which launches its own coroutine on the injected dispatcher. On the first load the screen is
 * reset to its loading layout, and then card loading and a full refresh run side by side. The
 * refresh fetches the card account, organization settings and rewards in parallel, then either
 * navigates away (closed or locked account) or updates both states and reloads the selected tab's
 * rows. The cards row merges Braze cards with backend activity cards, and only once the backend
 * cards are known.
 */
package com.alleria.wallet.core.impl.main

import app.repository.WalletAccountRepository
import actions.TourType
import app.galvelia.ids.ActivityCardsLoader as GetActivityCards
import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthHandler
import app.repository.LocationPreferencesStore as LocationRepository
import app.rewards.model.ProgramType
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.braze.BrazeTracker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CashFlowRowItem
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.models.api.wallet.Transaction
import com.alleria.networking.api.models.Either
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.core.impl.coordinator.WalletStateUpdater
import com.alleria.wallet.core.impl.main.model.ContentMode
import config.AppConfiguration as AppConfigurationProvider
import app.theme.CardType
import app.ui5.ResultLoader
import app.ui.format.PersistedLazyScrollState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.pay.PayRepository
import app.repository.RewardsRepository
import session.EWASessionLifecycleClient
import session.QuickReplyOptionBuilder
import app.wallet4.ClosureReason
import app.wallet4.ClosureState
import timber.log.Timber
import app.tour.TourContentState
import app.auth.CardAccountRepository as GetCardAccountAndDisputeBalance
import app.auth.TransactionDependencies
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

/**
 * Every action and the separately launched transactions job run on the injected dispatcher inside
 * viewModelScope.
 */
internal class WalletMainViewModel(
    private val appConfiguration: AppConfigurationProvider,
    internal val eventTracker: EventTracker,
    internal val brazeTracker: BrazeTracker,
    private val getCardAccountAndDisputeBalance: GetCardAccountAndDisputeBalance,
    walletAccountRepository: WalletAccountRepository,
    private val locationRepository: LocationRepository,
    internal val activityCardsLoader: GetActivityCards,
    private val payRepository: PayRepository,
    private val rewardsRepository: RewardsRepository,
    private val authHandler: AuthHandler,
    internal val dependencies: TransactionDependencies,
    private val resultLoader: ResultLoader,
    private val sessionClient: EWASessionLifecycleClient,
    private val quickReplyBuilder: QuickReplyOptionBuilder,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<WalletMainStateHolder, WalletMainViewState>(
    savedStateHandle,
) {
    private var cashFlowJob: Job? = null
    /**
     * Holds the latest transactions load; fetchTransactions cancels it before launching another,
     * so at most one load started there stays active.
     */
    private var transactionsJob: Job? = null

    // False until the first view state is published; until then toViewState builds the loading
    // layout, afterwards it carries the current view state over.
    private var initialized = false

    init {
        // initialized is still false during this call, so any toViewState it triggers builds the
        // loading layout rather than copying a view state that does not exist yet.
        initialize()
        initialized = true
    }

    override fun createInitialState(): WalletMainStateHolder {
        // The screen input must be a WalletMainInput; any other type makes this cast throw.
        val input = input as WalletMainInput

        val hasOtherTabs = locationRepository.hasEwa()

        // Only the card account, the tab flag and the transactions mode come from outside; every
        // other field starts as null, false, zero or empty, so no rows or cards are cached yet.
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
     * The screen's first load (BaseFragment calls this when the view starts) reloads everything
     * from scratch, while a later one only refreshes.
     */
    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            onAction(InitialLoadAction)
        } else {
            // The argument differs from the one onInitialLoad passes; refresh reads isFirstLoad
            // and isPullToRefresh from the action, so this value decides how errors and the
            // overlay loader are shown.
            onAction(RefreshAction(3))
        }
    }

    fun onAction(action: WalletMainAction) {
        // Each action gets its own coroutine, so onAction returns at once and nested calls such as
        // those from onInitialLoad or refresh run concurrently rather than in order.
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
     * Once the screen shows, a new state holder only carries its card account and content mode
     * into the current view state; the rows follow through the explicit view state updates below.
     */
    override fun toViewState(state: WalletMainStateHolder): WalletMainViewState {
        if (!initialized) {
            return loadingViewState(state)
        }
        // accountPartiallyClosed is recomputed from the new card account each time; balance,
        // toolbar and row states stay as last published.
        val current = _viewState.value
        return current.copy(
            contentMode = state.contentMode,
            accountPartiallyClosed = state.cardAccount.isPendingClosure(),
            cardsRowViewState = current.cardsRowViewState.copy(cardAccount = state.cardAccount),
        )
    }

    /**
     * This builds the loading layout: full-screen loader on, transactions selected, and both row
     * lists in the loading state until data arrives.
     */
    private fun loadingViewState(state: WalletMainStateHolder): WalletMainViewState {
        // The loading layout never starts a tour.
        val tourData = TourContentState(tourType = TourType.NoTour)

        val card = state.cardAccount
        // previousBalance equals currentBalance here, so the first layout shows no balance change.
        return WalletMainViewState(
            showFullscreenLoader = true,
            showOverlayLoader = false,
            isRefreshing = false,
            showCashFlow = false,
            contentMode = ContentMode.TransactionsContent,
            tourState = tourData,
            accountPartiallyClosed = card.isPendingClosure(),
            lazyColumnScrollStateData = PersistedLazyScrollState(0, 0),
            toolbarRowViewState = calculateToolbarState(card),
            balanceRowViewState = WalletBalanceRowViewState(
                currentBalance = card.getAvailableBalance(),
                previousBalance = card.getAvailableBalance(),
                shouldOffsetBalance = appConfiguration.brand != CardType.Ushg && appConfiguration.brand != CardType.InstacartCard,
                isBalanceNegativeFromDispute = card.getAvailableBalance() < BigDecimal.ZERO && card.disputeBalanceInCents > 0,
            ),
            cardsRowViewState = WalletCardsRowViewState(
                cardAccount = card,
                isCardLocked = card.isSuspendedCard(),
                activityCards = null,
                lazyRowScrollStateData = PersistedLazyScrollState(0, 0),
            ),
            transactionRowsViewState = WalletTransactionRowsViewState(persistentListOf<Any>(), true),
            cashFlowRowsViewState = WalletCashFlowRowsViewState(2131952944, persistentListOf()),
            isCashFlowLoading = false,
        )
    }

    private fun calculateToolbarState(card: CardAccount): WalletToolbarRowViewState {
        // With an ACH account number ending in 6789 the toolbar shows three bullets, then 6789 and
        // a trailing space; takeLast keeps the whole number if it has fewer than four characters,
        // and no ACH data gives null.
        return WalletToolbarRowViewState(
            coBrandLogoUrl = null,
            maskedAccountNumber = card.ach?.let { "\u2022\u2022\u2022 ${it.accountNumber.takeLast(4)} " },
        )
    }

    private suspend fun fetchCashFlow(fetchData: FetchCashFlowAction) {
        // Only loads that are not pull-to-refresh turn on the inline cash-flow loader.
        if (!fetchData.isPullToRefresh) {
            updateViewState { copy(isCashFlowLoading = true) }
        }

        try {
            // A success replaces the rows with the loaded items, while a failure is logged and
            // replaced by a single error row.
            when (val result = resultLoader.loadCashFlow(authHandler.getUserId())) {
                is Success -> updateCashFlowRows(children = result.value)
                is Failure -> {
                    Timber.logError(result.error)
                    updateCashFlowRows(children = listOf(CashFlowRowItem.CashFlowErrorState))
                }
            }
        } catch (error: Exception) {
            // Thrown exceptions end the same way as a failed result: the rows become one error row
            // and the loader is cleared.
            val unknownError = UnknownError(error, 905, DialogContent.Error(responseCode = 905))
            Timber.d(error)
            updateCashFlowRows(children = listOf(CashFlowRowItem.CashFlowErrorState))
            Either.failure(unknownError)
        }
    }

    private suspend fun updateCashFlowRows(children: List<CashFlowRowItem>) {
        // The rows are cached in the state holder too, because handleContentControlClick decides
        // from that cache whether to fetch.
        updateState { copy(cashFlowRowItems = children) }
        updateViewState {
            copy(
                isCashFlowLoading = false,
                cashFlowRowsViewState = cashFlowRowsViewState.copy(cashFlowRowItems = children.toImmutableList()),
            )
        }
    }

    private suspend fun fetchTransactions(fetchData: FetchTransactionsAction) {
        // This snapshot both decides whether to skip and is handed to the launched coroutine as
        // its starting page.
        val currentPage = getState()
        // A load-more request is dropped while a load runs, when no more pages exist, or when the
        // last row is NoTransactions; a fresh load is dropped only while a load runs.
        val skipLoading = if (fetchData.isLoadingMore) {
            currentPage.transactionsLoading ||
                currentPage.noMoreTransactionsAvailable ||
                currentPage.transactionRowItems.lastOrNull() is TransactionRowItem.NoTransactions
        } else {
            currentPage.transactionsLoading
        }
        if (skipLoading) {
            return
        }
        transactionsJob?.cancel()
        // The work runs as its own job so a later call can cancel it; this method returns without
        // waiting for it.
        transactionsJob = viewModelScope.launch(dispatcher) {
            WalletMainStateUpdateCoroutine(this@WalletMainViewModel, fetchData, currentPage)()
        }
    }

    private suspend fun updateBrazeCards(action: UpdateBrazeCardsAction) {
        // The Braze cards must be stored first because combinedCards reads them back from the
        // state.
        updateState { copy(brazeCards = action.brazeCards) }
        val cards = combinedCards()
        // While the backend cards are not loaded this stays null, so Braze cards alone are not
        // shown.
        updateViewState { copy(cardsRowViewState = cardsRowViewState.copy(activityCards = cards?.toImmutableList())) }
    }

    private suspend fun handleContentControlClick(clickData: HandleContentControlClick) {
        // State and view state both change so the next toViewState and the refresh branch see the
        // same mode.
        updateState { copy(contentMode = clickData.contentMode) }
        updateViewState { copy(contentMode = clickData.contentMode) }

        when (clickData.contentMode) {
            is ContentMode.TransactionsContent -> {
                eventTracker.trackEvent("wallet:walletHome|root:transactions.tap")
            }

            is ContentMode.CashFlowContent -> {
                eventTracker.trackEvent("wallet:walletHome|root:cashFlow.tap")
                val holder = getState()

                // An error row makes the list non-empty, so switching tabs does not retry a failed
                // cash-flow load; only an empty cache, as after onInitialLoad, triggers a fetch.
                if (holder.cashFlowRowItems.isEmpty()) {
                    // false means not pull-to-refresh, so the inline loader is shown.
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

        // Reorder data is passed only when both a usable card id and the last four digits exist;
        // otherwise the destination gets null.
        val cardId = card.findUsableCard()?.id
        val lastFour = card.getCardLastFour()
        val cardData = if (cardId != null && lastFour != null) {
            TorteZoFlowType.ReorderCard(card.billingAddress, cardId, lastFour)
        } else {
            null
        }
        sendEvent(
            SendOutput(
                NavigateToGroupedDepositTransactions(
                    clickData.transactions as List<Transaction>,
                    cardData,
                ),
            ),
        )
    }

    private fun groupDateString(clickData: HandleGroupedDepositsClickAction): String {
        // Reads the first transaction's date, so the list must not be empty; the pattern gives
        // month and day without leading zeros and a two-digit year.
        val date = (clickData.transactions as List<Transaction>)[0].dateTime
        return date.format(DateTimeFormatter.ofPattern("M/d/yy"))
    }

    private suspend fun onInitialLoad() {
        // Clearing the cached cash-flow rows makes the next switch to the cash-flow tab fetch
        // again.
        updateState { copy(contentMode = ContentMode.TransactionsContent, cashFlowRowItems = emptyList()) }
        // The loading layout is rebuilt from a fresh initial state, so it uses the input's card
        // account rather than the one in the current state.
        updateViewState { loadingViewState(createInitialState()) }

        if (quickReplyBuilder.shouldShowNotificationPermission()) {
            sendEffect(SendOutput(NavigateToNotificationPermissionBottomSheet))
        }
        // Card loading and the refresh run in parallel and both fetch the card account; whichever
        // finishes last writes its account into the state.
        onAction(LoadCardsAction)
        // The first load reports its errors on the full-screen error page.
        onAction(RefreshAction(2))
    }

    private suspend fun refresh(action: RefreshAction) {
        // The overlay loader is shown only for pull-to-refresh; the error paths of later loads
        // turn it off.
        updateViewState { copy(showOverlayLoader = action.isPullToRefresh) }
        val locationId = locationRepository.getLocationId()

        try {
            // coroutineScope waits for all three calls; an exception in one cancels the others and
            // reaches the catch below.
            val results = coroutineScope {
                val cardAccount = async { getCardAccountAndDisputeBalance() }
                val organizationSettings = async { payRepository.getOrganizationSettings(locationId) }
                // getRewards returns a plain value, so it is wrapped to be checked the same way as
                // the other two results.
                val rewards = async { Either.success(rewardsRepository.getRewards()) }
                Triple(cardAccount.await(), organizationSettings.await(), rewards.await())
            }
            val cardAccountResult = results.first
            val organizationSettingsResult = results.second
            val rewardsResult = results.third

            // State changes only when all three calls succeeded.
            if (cardAccountResult is Success && organizationSettingsResult is Success && rewardsResult is Success) {
                val data = Triple(cardAccountResult.value, organizationSettingsResult.value, rewardsResult.value)
                val cardAccount = data.first
                val organizationSettings = data.second
                val rewards = data.third

                // An account closed at the user's request navigates to the closed screen with its
                // last modification shown as month/day in US format, and the state is left as it
                // was.
                if (cardAccount.walletState == ClosureState.CLOSED &&
                    cardAccount.reasonCode == ClosureReason.USER_REQUESTED
                ) {
                    val closedDate = cardAccount.lastModifiedTime.format(
                        DateTimeFormatter.ofPattern("M/d").withLocale(Locale.US),
                    )
                    sendEvent(SendOutput(NavigateToAccountClosed(closedDate)))
                } else {
                    val statusMessage = cardAccount.statusMessage
                    // A locked account only navigates away when it carries a status message
                    if (cardAccount.status == "ACTIVE" || cardAccount.isPendingClosure() || statusMessage == null) {
                        updateState {
                            copy(
                                orgHasAutoEmail = organizationSettings.directDepositFormAutoEmail,
                                isEwaEnabledForMinor = organizationSettings.isEwaEnabledForMinor,
                                isEwaEnabledForPaycard = organizationSettings.isEwaEnabledForPaycard,
                                cardAccount = cardAccount,
                                rewardPrograms = rewards.filterIsInstance<ProgramType>(),
                            )
                        }
                        // WalletStateUpdater builds the new view state from the settings, the
                        // account and the current view state.
                        updateViewState { WalletStateUpdater(organizationSettings, cardAccount)(this) as WalletMainViewState }

                        // The transactions tab always reloads from the first page (not load-more);
                        // the cash-flow tab refetches only on pull-to-refresh and otherwise keeps
                        // its cached rows.
                        when (getState().contentMode) {
                            is ContentMode.TransactionsContent -> onAction(FetchTransactionsAction(false))
                            is ContentMode.CashFlowContent -> if (action.isPullToRefresh) {
                                onAction(FetchCashFlowAction(true))
                            }
                        }
                    } else {
                        sendEvent(SendOutput(NavigateToAccountLocked(statusMessage)))
                    }
                }
                Either.success(data)
            } else {
                // The first failure in the order card account, organization settings, rewards is
                // the one reported.
                val error = when {
                    cardAccountResult is Failure -> cardAccountResult.error
                    organizationSettingsResult is Failure -> organizationSettingsResult.error
                    rewardsResult is Failure -> rewardsResult.error
                    else -> return
                }
                Timber.logError(error)
                // The first load navigates to the generic error page; later loads show a dialog
                // and hide the overlay loader so the screen stays usable.
                if (action.isFirstLoad) {
                    sendEvent(SendOutput(NavigateToGenericError(error.dialogContent)))
                } else {
                    sendEvent(ShowErrorDialog(error.dialogContent))
                    updateViewState { copy(showOverlayLoader = false) }
                }
            }
        } catch (error: Exception) {
            // Thrown exceptions take the same two paths, using an error dialog with the code 905.
            val dialog = DialogContent.Error(responseCode = 905)
            val unknownError = UnknownError(error, 905, dialog)
            Timber.d(error)
            if (action.isFirstLoad) {
                sendEvent(SendOutput(NavigateToGenericError(dialog)))
            } else {
                sendEvent(ShowErrorDialog(dialog))
                updateViewState { copy(showOverlayLoader = false) }
            }
            Either.failure(unknownError)
        }
    }

    private suspend fun loadCards() {
        try {
            // Both calls run in parallel and both must succeed before the state changes.
            val results = coroutineScope {
                val cardAccount = async { getCardAccountAndDisputeBalance() }
                val activityCards = async { Either.success(activityCardsLoader.getActivityCards()) }
                Pair(cardAccount.await(), activityCards.await())
            }
            val cardAccountResult = results.first
            val activityCardsResult = results.second

            if (cardAccountResult is Success && activityCardsResult is Success) {
                val data = Pair(cardAccountResult.value, activityCardsResult.value)
                val cardAccount = cardAccountResult.value
                val activityCards = activityCardsResult.value
                // combinedCards reads backendCards from the state, so this update has to come
                // before it.
                updateState { copy(cardAccount = cardAccount, backendCards = activityCards) }

                val cards = combinedCards()?.toImmutableList()
                updateViewState {
                    copy(cardsRowViewState = cardsRowViewState.copy(cardAccount = cardAccount, activityCards = cards))
                }
                Either.success(data)
            } else {
                // Errors here only show a dialog, even during the first load, with the card
                // account error reported first.
                val error = when {
                    cardAccountResult is Failure -> cardAccountResult.error
                    activityCardsResult is Failure -> activityCardsResult.error
                    else -> return
                }
                Timber.logError(error)
                sendEvent(ShowErrorDialog(error.dialogContent))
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
    private suspend fun combinedCards(): List<ActivityCard>? {
        val holder = getState()
        // Only ActivityCard entries are kept; without backend cards the whole result is null.
        val activityCards = holder.backendCards?.filterIsInstance<ActivityCard>() ?: return null
        val brazeCards = holder.brazeCards
        // Pinned Braze cards go on top, the others at the bottom.
        val topCards = brazeCards?.pinnedCards ?: emptyList()
        val bottomCards = brazeCards?.unpinnedCards ?: emptyList()
        // With one pinned Braze card, three activity cards and two unpinned ones, the result holds
        // six cards in that order.
        return listOf(topCards, activityCards, bottomCards).flatten()
    }
}
