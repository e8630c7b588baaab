/*
 * Pairs a string resource id with the cash-flow row items to show.
 */
package app.ui.dispatch

import com.alleria.models.api.wallet.CashFlowRowItem
import kotlinx.collections.immutable.ImmutableList

data class WalletCashFlowRowsViewState(
    val ewaFeatureNameRes: Int,
    val cashFlowRowItems: ImmutableList<CashFlowRowItem>,
)
