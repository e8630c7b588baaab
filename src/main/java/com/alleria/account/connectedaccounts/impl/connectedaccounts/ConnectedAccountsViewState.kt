/*
 * Immutable snapshot the connected-accounts screen renders: loader flags, bank items, card detail
 * text and icon, the bottom-sheet mode and the ValsaVex switch.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import app.dialog.state.ViewState

internal data class ConnectedAccountsViewState(
    val showFullScreenLoader: Boolean,
    val bankAccounts: List<Any>,
    val debitCardDetails: String?,
    val valsaVexCardDetails: String?,
    val cardIcon: Int?,
    val showOverlayLoader: Boolean,
    val bottomSheetMode: ConnectedAccountsActions?,
    val isValsaVexEnabled: Boolean
) : ViewState
