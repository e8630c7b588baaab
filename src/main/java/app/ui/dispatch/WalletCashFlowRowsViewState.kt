package app.ui.dispatch

import ao.SizedList

/**
 * Cash flow rows plus the string resource used for the feature name.
 */
internal data class WalletCashFlowRowsViewState(
    val ewaFeatureNameRes: Int,
    val cashFlowRowItems: SizedList<CashFlowRowItem>,
)
