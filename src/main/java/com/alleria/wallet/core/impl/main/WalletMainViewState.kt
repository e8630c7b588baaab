/*
 * Holds the whole state the wallet main screen renders: the fullscreen, overlay and refresh flags,
 * whether cash flow shows, the active content mode and tour state, the saved column scroll
 * position, and one view state for each row group. Being a data class, it is changed by making
 * copies. Only isCashFlowLoading has a default, so callers must supply every other field when they
 * build it.
 */
package com.alleria.wallet.core.impl.main

import app.parcel8.NavigableParcelable
import app.ui.dispatch.WalletBalanceRowViewState
import app.ui.dispatch.WalletCardsRowViewState
import app.ui.dispatch.WalletCashFlowRowsViewState
import app.ui.dispatch.WalletToolbarRowViewState
import app.ui.dispatch.WalletTransactionRowsViewState
import app.ui.format.PersistedLazyScrollState
import app.dialog.state.ViewState
import app.tour.TourContentState

data class WalletMainViewState(
    val showFullscreenLoader: Boolean,
    val showOverlayLoader: Boolean,
    val isRefreshing: Boolean,
    val showCashFlow: Boolean,
    val contentMode: NavigableParcelable,
    val tourState: TourContentState,
    val accountPartiallyClosed: Boolean,
    val lazyColumnScrollStateData: PersistedLazyScrollState,
    val toolbarRowViewState: WalletToolbarRowViewState,
    val balanceRowViewState: WalletBalanceRowViewState,
    val cardsRowViewState: WalletCardsRowViewState,
    val transactionRowsViewState: WalletTransactionRowsViewState,
    val cashFlowRowsViewState: WalletCashFlowRowsViewState,
    // The inline cash flow loader, raised while cash flow loads outside a pull to refresh.
    val isCashFlowLoading: Boolean = false,
) : ViewState
