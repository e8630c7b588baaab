/*
 * Holds current and previous balances and two flags for a balance row.
 */
package app.ui.dispatch

import java.math.BigDecimal

data class WalletBalanceRowViewState(
    val currentBalance: BigDecimal,
    val previousBalance: BigDecimal,
    val shouldOffsetBalance: Boolean,
    val isBalanceNegativeFromDispute: Boolean
)
